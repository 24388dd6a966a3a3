/*
 * Plain holder for the network name, password and multicast port, each tied by JsonName to its
 * JSON key. The constructor sets nothing, so the strings start null and the port starts at 0.
 */
package au.com.pribetia.wirelesstiming.wifi;

import app.json.JsonName;

/**
 * Config sent to and read from a Trinity device. The fields are package-private so the config
 * activity sets them directly.
 */
public final class TrinityConfig {
    @JsonName("ssid")
    String ssid;
    @JsonName("password")
    String password;
    /**
     * The Java field name differs from its JSON key, which comes only from this annotation.
     */
    @JsonName("multicast_port")
    int multicastPort;

    public TrinityConfig() {
    }

    @Override
    public String toString() {
        // The password is masked so it never reaches the log
        return "TrinityConfig{wifi_ssid='" + ssid + "', wifi_password='***', multicast_port=" + multicastPort + "}";
    }
}
