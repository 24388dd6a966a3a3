package au.com.pribetia.wirelesstiming.wifi;

import X.I_2;

/**
 * Config sent to and read from a Beamatouch device. The fields are package-private so the config
 * activity sets them directly.
 */
public final class BeamatouchConfig {
    @I_2("ssid")
    String ssid;
    @I_2("password")
    String password;
    @I_2("multicast_port")
    int multicastPort;
    @I_2("lane_nr")
    int laneNr;

    public BeamatouchConfig() {
    }

    @Override
    public String toString() {
        // The password is masked so it never reaches the log
        return "BeamatouchConfig{wifi_ssid='" + ssid + "', wifi_password='***', multicast_port=" + multicastPort + ", laneNr=" + laneNr + "}";
    }

    public BeamatouchConfig(@I_2("ssid") String ssid, @I_2("password") String password, @I_2("multicast_port") int multicastPort, @I_2("lane_nr") int laneNr) {
        this.ssid = ssid;
        this.password = password;
        this.multicastPort = multicastPort;
        this.laneNr = laneNr;
    }
}
