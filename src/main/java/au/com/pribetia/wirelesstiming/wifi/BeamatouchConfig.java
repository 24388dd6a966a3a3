/*
 * Device settings exchanged as JSON, with each field tied to its key by @JsonName. The no-argument
 * constructor lets callers set fields one at a time, and the four-argument constructor tags its
 * parameters with the same keys.
 */
package au.com.pribetia.wirelesstiming.wifi;

import app.json.JsonName;

public final class BeamatouchConfig {
    @JsonName("ssid")
    String ssid;
    @JsonName("password")
    String password;
    @JsonName("multicast_port")
    int multicastPort;
    @JsonName("lane_nr")
    int laneNr;

    public BeamatouchConfig() {
    }

    @Override
    public String toString() {
        // The password is masked so it never reaches the log
        return "BeamatouchConfig{wifi_ssid='" + ssid + "', wifi_password='***', multicast_port=" + multicastPort + ", laneNr=" + laneNr + "}";
    }

    public BeamatouchConfig(@JsonName("ssid") String ssid, @JsonName("password") String password, @JsonName("multicast_port") int multicastPort, @JsonName("lane_nr") int laneNr) {
        this.ssid = ssid;
        this.password = password;
        this.multicastPort = multicastPort;
        this.laneNr = laneNr;
    }
}
