/*
 * Beamatouch version of the config screen, which adds a lane-number field to the base form.
 * readDeviceConfig and writeDeviceConfig run on the base executor. Each posts a
 * BeamatouchUiAction, makes a SecureSession POST to get-config-info or set-config-info, and sends
 * the results back through runOnUiThread. A config from a successful or unreadable read goes to
 * BeamatouchConfigAction, and other failures go to BeamatouchErrorAction.
 */
package au.com.pribetia.wirelesstiming.wifi;

import app.json.JsonAdapter;
import app.json.JsonDataException;
import app.session.RequestException;
import app.session.SecureSession;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import au.com.pribetia.wirelesstiming.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class BeamatouchConfigActivity extends BaseConfigActivity {
    private static final String LOG_TAG = "WT.BeamatouchConfigActivity";

    /**
     * Disabled like the base fields until a read fills it.
     */
    public EditText laneNrField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so the layout from getLayoutResId is in place before this
        // lookup.
        laneNrField = findViewById(R.id.device_laneNr);
        laneNrField.setEnabled(false);
    }

    @Override
    public final int getLayoutResId() {
        return 2131427357;
    }

    @Override
    public final String getDeviceNamePrefix() {
        // configureDeviceName enables connect only for SSIDs that start with this text, for
        // example Beamatouch-3.
        return "Beamatouch";
    }

    @Override
    public final void readDeviceConfig() {

        BeamatouchConfig config;
        runOnUiThread(new BeamatouchUiAction(this, 4));
        try {
            Log.d(LOG_TAG, "#onClick - Retrieving device info");
            SecureSession session = new SecureSession();
            byte[] responseBytes = session.post("get-config-info", "Ignored".getBytes());

            String responseString = new String(responseBytes, StandardCharsets.UTF_8);
            // The response carries the wifi password, so only its size is logged
            Log.d(LOG_TAG, "Retrieved device info : nrBytes=" + responseBytes.length + " returnedDataString#length=" + responseString.length());

            JsonAdapter<BeamatouchConfig> jsonAdapter = new JsonAdapter<>(BeamatouchConfig.class);
            // A body that doesn't match the class throws JsonDataException and goes to the
            // defaults branch, not to the generic failure branch.
            config = jsonAdapter.fromJson(responseString);
            Log.i(LOG_TAG, "Retrieved device config : " + config);

            runOnUiThread(new BeamatouchConfigAction(this, config, 0));
            runOnUiThread(new BeamatouchUiAction(this, 1));

        } catch (JsonDataException e) {

            // When JsonDataException is raised, the fields are filled with placeholder values so the
            // user can still edit and send them; laneNr keeps its default of 0.
            Log.e(LOG_TAG, "Could not convert deviceInfo to BeamatouchConfig class - applying defaults", e);

            config = new BeamatouchConfig();
            config.ssid = "Example-Net-2.4GHz";
            config.password = "YOUR_WIFI_PASSWORD";
            config.multicastPort = 8020;

            // The fallback config is posted with action id 1 instead of the 0 used for a parsed
            // config.
            runOnUiThread(new BeamatouchConfigAction(this, config, 1));
            runOnUiThread(new BeamatouchUiAction(this, 1));
            runOnUiThread(new BeamatouchUiAction(this, 5));
            runOnUiThread(new BeamatouchUiAction(this, 6));

        } catch (RuntimeException | RequestException | IOException e) {
            // Session, I/O and other runtime errors end here. The same UI action 1 as on success
            // is posted, then the error is reported with id 0.
            Log.e(LOG_TAG, "Failed to retrieve device info", e);
            runOnUiThread(new BeamatouchUiAction(this, 1));
            runOnUiThread(new BeamatouchErrorAction(this, e, 0));
        }
    }

    @Override
    public final void writeDeviceConfig() {

        runOnUiThread(new BeamatouchUiAction(this, 0));

        try {
            BeamatouchConfig config = new BeamatouchConfig();
            config.ssid = ssidField.getText().toString();
            config.password = passwordField.getText().toString();
            // parseInt throws NumberFormatException for empty or non-numeric text such as "80a0".
            // That exception is a RuntimeException, so the catch below reports it with id 1.
            config.multicastPort = Integer.parseInt(portField.getText().toString());
            config.laneNr = Integer.parseInt(laneNrField.getText().toString());

            Log.d(LOG_TAG, "Sending device info : " + config);
            JsonAdapter<BeamatouchConfig> jsonAdapter = new JsonAdapter<>(BeamatouchConfig.class);
            byte[] request = jsonAdapter.toJson(config);
            // The request carries the wifi password, so only its size is logged
            Log.i(LOG_TAG, "Sending device info : nrBytes=" + request.length);

            SecureSession session = new SecureSession();
            byte[] responseBytes = session.post("set-config-info", request);
            Log.d(LOG_TAG, "Retrieved device response : " + new String(responseBytes, StandardCharsets.UTF_8));

            // Reached only after post returns a response; the three UI actions then run in this
            // order.
            runOnUiThread(new BeamatouchUiAction(this, 1));
            runOnUiThread(new BeamatouchUiAction(this, 2));
            runOnUiThread(new BeamatouchUiAction(this, 3));

        } catch (RuntimeException | RequestException e) {
            Log.e(LOG_TAG, "Failed to update device", e);
            runOnUiThread(new BeamatouchErrorAction(this, e, 1));
        }
    }

    /**
     * The watchers are removed during setText so that filling from the device doesn't enable send;
     * only later edits by the user do. laneNrField first gets its watcher here, because the base
     * onCreate attaches watchers only to the three shared fields.
     */
    public final void populateFields(BeamatouchConfig config) {
        ssidField.removeTextChangedListener(configWatcher);
        passwordField.removeTextChangedListener(configWatcher);
        portField.removeTextChangedListener(configWatcher);
        laneNrField.removeTextChangedListener(configWatcher);

        ssidField.setText(config.ssid);
        passwordField.setText(config.password);
        portField.setText(Integer.toString(config.multicastPort));
        laneNrField.setText(Integer.toString(config.laneNr));

        ssidField.addTextChangedListener(configWatcher);
        passwordField.addTextChangedListener(configWatcher);
        portField.addTextChangedListener(configWatcher);
        laneNrField.addTextChangedListener(configWatcher);

        ssidField.setEnabled(true);
        passwordField.setEnabled(true);
        portField.setEnabled(true);
        laneNrField.setEnabled(true);
    }
}
