package au.com.pribetia.wirelesstiming.wifi;

import X.I_2;

/**
 * Config sent to and read from a Trinity device. The fields are package-private so the config
 * activity sets them directly.
 */
public final class TrinityConfig {
    @I_2("ssid")
    String ssid;
    @I_2("password")
    String password;
    @I_2("multicast_port")
    int multicastPort;

    public TrinityConfig() {
    }

    @Override
    public String toString() {
        // The password is masked so it never reaches the log
        return "TrinityConfig{wifi_ssid='" + ssid + "', wifi_password='***', multicast_port=" + multicastPort + "}";
    }
}
