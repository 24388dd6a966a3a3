/*
 * Robolectric tests of the Trinity and Beamatouch config screens against a DeviceStandIn HTTP
 * server. A Wi-Fi join is faked by handing new capabilities to every registered network callback;
 * a click is followed by waiting on the screen's executor and idling the main looper, so the work
 * it starts and what that shows are done before the asserts. Tests cover the device label and
 * hint, config reads and writes, example values, and error dialogs.
 */
package au.com.pribetia.wirelesstiming.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import au.com.pribetia.wirelesstiming.AppTestBase;
import au.com.pribetia.wirelesstiming.R;

import com.sun.net.httpserver.HttpServer;

import device.DeviceStandIn;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

public class ConfigScreenTest extends AppTestBase {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that call startDevice; stopDevice checks server for null.
     */
    private DeviceStandIn device;
    private HttpServer server;

    private void startDevice(String config) throws Exception {
        device = new DeviceStandIn(config);
        // Port 0 picks a free port; device.url points the screens' requests at it.
        server = device.serve(0);
        System.setProperty("device.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopDevice() {
        if (server != null) {
            server.stop(0);
        }
        // Cleared after every test so no later one reaches a stopped server.
        System.clearProperty("device.url");
    }

    private static <T extends BaseConfigActivity> T open(Class<T> screen) {
        // setup runs the screen through create, start and resume, so its views are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static WifiInfo wifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        return info;
    }

    private void join(String ssid) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).setTransportInfo(wifi(ssid));
        // Every callback registered with the connectivity service gets the change as if network 1
        // had new Wi-Fi capabilities with this SSID.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(application.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities);
        }
        // Idling lets anything the callbacks posted to the main thread run before the caller
        // checks.
        idleMainLooper();
    }

    /** Clicks and waits for the read or write that the click starts, and for what it shows. */
    private static void clickAndWait(BaseConfigActivity activity, View button) throws Exception {
        // Clicking only enabled buttons keeps each test to what a user could do.
        assertTrue(button.isEnabled());
        button.performClick();
        // An empty task waited on for up to 20 seconds, so the click's read or write, queued
        // before it, has ended when the executor runs tasks in order; a timeout throws instead.
        activity.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        // Then whatever the work handed to the main thread is shown.
        idleMainLooper();
    }

    private static String errorText(BaseConfigActivity activity) {
        assertTrue(activity.errorDialog.isShowing());
        return ((TextView) activity.errorDialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theLabelConnectAndHintFollowTheJoinedWifi() {
        TrinityConfigActivity activity = open(TrinityConfigActivity.class);
        assertEquals(application.getString(R.string.no_wifi_connection), activity.deviceNameView.getText().toString());
        assertFalse(activity.connectButton.isEnabled());

        // A Trinity SSID on the Trinity screen enables connect and hides the hint.
        join("Trinity-07");
        assertEquals("Trinity-07", activity.deviceNameView.getText().toString());
        assertTrue(activity.connectButton.isEnabled());
        assertEquals(View.INVISIBLE, activity.hintView.getVisibility());
        int connectableColour = activity.deviceNameView.getCurrentTextColor();

        // A Beamatouch SSID here disables connect, shows the join hint and changes the label
        // colour.
        join("Beamatouch-2");
        assertFalse(activity.connectButton.isEnabled());
        assertEquals(View.VISIBLE, activity.hintView.getVisibility());
        assertEquals(application.getString(R.string.hint_join_device_wifi), activity.hintView.getText().toString());
        assertNotEquals(connectableColour, activity.deviceNameView.getCurrentTextColor());

        // This is the placeholder Android gives when the SSID may not be read, and it brings the
        // location hint.
        join("<unknown ssid>");
        assertEquals(application.getString(R.string.hint_location_needed), activity.hintView.getText().toString());
    }

    @Test
    public void belowApi31TheReceiverReadsTheWifiManager() {
        BeamatouchConfigActivity activity = open(BeamatouchConfigActivity.class);
        shadowOf(application.getSystemService(WifiManager.class)).setConnectionInfo(wifi("Beamatouch-3"));

        // Called by hand with a connectivity broadcast saying a network is up; the receiver then
        // takes the SSID from WifiManager.
        new WifiStateReceiver(0, activity).onReceive(application, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", false));
        assertEquals("Beamatouch-3", activity.deviceNameView.getText().toString());
        assertTrue(activity.connectButton.isEnabled());
    }

    @Test
    public void connectReadsTheTrinityConfigAndUpdateWritesTheEdit() throws Exception {
        startDevice("{\"ssid\":\"Track\",\"password\":\"pw\",\"multicast_port\":8020}");
        TrinityConfigActivity activity = open(TrinityConfigActivity.class);
        join("Trinity-07");
        // The fields are off until connect has read a config.
        assertFalse(activity.ssidField.isEnabled());

        clickAndWait(activity, activity.connectButton);
        assertEquals("Track", activity.ssidField.getText().toString());
        assertEquals("pw", activity.passwordField.getText().toString());
        assertEquals("8020", activity.portField.getText().toString());
        assertTrue(activity.portField.isEnabled());
        // Update stays off until a field changes, and no message dialog is left after the read.
        assertFalse(activity.sendButton.isEnabled());
        assertNull(activity.messageDialog);

        // Changing the port enables update; the write keeps the SSID read before and stores the
        // port as a number.
        activity.portField.setText("9000");
        clickAndWait(activity, activity.sendButton);
        JSONObject stored = new JSONObject(device.config());
        assertEquals("Track", stored.getString("ssid"));
        assertEquals(9000, stored.getInt("multicast_port"));
        // After a successful write update is off again and a toast confirms it.
        assertFalse(activity.sendButton.isEnabled());
        assertEquals(application.getString(R.string.device_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectReadsTheBeamatouchLaneAndUpdateWritesIt() throws Exception {
        startDevice("{\"ssid\":\"Track\",\"password\":\"pw\",\"multicast_port\":8020,\"lane_nr\":3}");
        BeamatouchConfigActivity activity = open(BeamatouchConfigActivity.class);
        join("Beamatouch-3");

        clickAndWait(activity, activity.connectButton);
        assertEquals("3", activity.laneNrField.getText().toString());
        assertTrue(activity.laneNrField.isEnabled());

        activity.laneNrField.setText("5");
        clickAndWait(activity, activity.sendButton);
        assertEquals(5, new JSONObject(device.config()).getInt("lane_nr"));
    }

    @Test
    public void textThatIsNotAConfigGivesExampleValuesAndAnEnabledUpdate() throws Exception {
        startDevice("not json");
        TrinityConfigActivity activity = open(TrinityConfigActivity.class);
        join("Trinity-07");

        clickAndWait(activity, activity.connectButton);
        // Unreadable text fills in the example values and shows config_not_read; update stays on
        // so the example can be sent.
        assertEquals("Example-Net-2.4GHz", activity.ssidField.getText().toString());
        assertEquals("8020", activity.portField.getText().toString());
        assertEquals(application.getString(R.string.config_not_read), errorText(activity));
        assertTrue(activity.sendButton.isEnabled());
    }

    @Test
    public void aStoppedDeviceEndsReadAndWriteInTheErrorDialog() throws Exception {
        startDevice("{}");
        // Stopped before the screen opens, so the session's first request, to prov-session, fails.
        server.stop(0);
        BeamatouchConfigActivity activity = open(BeamatouchConfigActivity.class);
        join("Beamatouch-3");

        clickAndWait(activity, activity.connectButton);
        assertTrue(errorText(activity).startsWith("Could not send request to prov-session"));
        assertNull(activity.messageDialog);

        activity.errorDialog.dismiss();
        // Valid numbers are filled in so update gets as far as the network and fails there like
        // connect.
        activity.portField.setText("8020");
        activity.laneNrField.setText("1");
        clickAndWait(activity, activity.sendButton);
        assertTrue(errorText(activity).startsWith("Could not send request to prov-session"));
        assertNull(activity.messageDialog);
    }

    @Test
    public void aNumberFieldThatIsNoNumberEndsUpdateInTheErrorDialog() throws Exception {
        startDevice("{}");
        TrinityConfigActivity trinity = open(TrinityConfigActivity.class);
        // No connect, so the port stays empty; typing the SSID is enough to enable update.
        trinity.ssidField.setText("Track");
        clickAndWait(trinity, trinity.sendButton);
        // The number parser's message for the empty port, plus a newline.
        assertEquals("For input string: \"\"\n", errorText(trinity));
        assertNull(trinity.messageDialog);

        BeamatouchConfigActivity beamatouch = open(BeamatouchConfigActivity.class);
        beamatouch.portField.setText("8020");
        beamatouch.laneNrField.setText("one");
        clickAndWait(beamatouch, beamatouch.sendButton);
        assertEquals("For input string: \"one\"\n", errorText(beamatouch));
        assertNull(beamatouch.messageDialog);
        // Neither failed update reached the device: its config is still {}.
        assertEquals("{}", device.config());
    }

    @Test
    public void wifiSettingsOpensTheSystemSettingsAndCancelCloses() {
        TrinityConfigActivity activity = open(TrinityConfigActivity.class);

        activity.findViewById(R.id.wifi_settings_button).performClick();
        // The Wi-Fi settings button starts the system Wi-Fi settings and leaves this screen open.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
