/*
 * Trinity version of the config screen, using only the base form's SSID, password and port fields.
 * Reads and writes run on the base executor. Each first posts a TrinityUiAction, then makes a
 * SecureSession POST to get-config-info or set-config-info. Results, fallback values or errors go
 * back through runOnUiThread to TrinityConfigAction, TrinityUiAction or TrinityErrorAction.
 */
package au.com.pribetia.wirelesstiming.wifi;

import app.json.JsonAdapter;
import app.json.JsonDataException;
import app.session.RequestException;
import app.session.SecureSession;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TrinityConfigActivity extends BaseConfigActivity {
    private static final String LOG_TAG = "WT.TrinityConfigActivity";

    @Override
    public final int getLayoutResId() {
        return 2131427358;
    }

    @Override
    public final String getDeviceNamePrefix() {
        // configureDeviceName enables connect only when the SSID starts with this text.
        return "Trinity";
    }

    @Override
    public final void readDeviceConfig() {

        runOnUiThread(new TrinityUiAction(this, 4));
        TrinityConfig config;

        try {
            Log.d(LOG_TAG, "#onClick - Retrieving device info");
            SecureSession session = new SecureSession();

            byte[] responseBytes = session.post("get-config-info", "Ignored".getBytes());
            String responseString = new String(responseBytes, StandardCharsets.UTF_8);
            // The response carries the wifi password, so only its size is logged
            Log.d(LOG_TAG, "Retrieved device info : nrBytes=" + responseBytes.length + " returnedDataString#length=" + responseString.length());

            JsonAdapter<TrinityConfig> jsonAdapter = new JsonAdapter<>(TrinityConfig.class);
            // A mismatched body throws JsonDataException and takes the defaults branch. Parsed
            // configs are posted with action id 0 and fallback configs with id 1.
            config = jsonAdapter.fromJson(responseString);
            Log.i(LOG_TAG, "Retrieved device config : " + config);

            runOnUiThread(new TrinityConfigAction(this, config, 0));
            runOnUiThread(new TrinityUiAction(this, 1));

        } catch (JsonDataException e) {

            // On JsonDataException the placeholder values are shown instead, so the user can correct
            // them and send.
            Log.e(LOG_TAG, "Could not convert deviceInfo to TrinityConfig class - applying defaults", e);

            config = new TrinityConfig();
            config.ssid = "Example-Net-2.4GHz";
            config.password = "YOUR_WIFI_PASSWORD";
            config.multicastPort = 8020;

            runOnUiThread(new TrinityConfigAction(this, config, 1));
            runOnUiThread(new TrinityUiAction(this, 1));
            runOnUiThread(new TrinityUiAction(this, 5));
            runOnUiThread(new TrinityUiAction(this, 6));

        } catch (RuntimeException | RequestException | IOException e) {
            // Read failures are reported with error id 0 and write failures with id 1. A read
            // failure also posts UI action 1, as a successful read does.
            Log.e(LOG_TAG, "Failed to retrieve device info", e);
            runOnUiThread(new TrinityUiAction(this, 1));
            runOnUiThread(new TrinityErrorAction(this, e, 0));
        }
    }

    @Override
    public final void writeDeviceConfig() {

        runOnUiThread(new TrinityUiAction(this, 0));

        try {
            TrinityConfig config = new TrinityConfig();
            config.ssid = ssidField.getText().toString();
            config.password = passwordField.getText().toString();
            // Empty or non-numeric port text throws NumberFormatException, which the
            // RuntimeException catch reports with id 1.
            config.multicastPort = Integer.parseInt(portField.getText().toString());

            Log.d(LOG_TAG, "Sending device info : " + config);
            JsonAdapter<TrinityConfig> jsonAdapter = new JsonAdapter<>(TrinityConfig.class);
            byte[] request = jsonAdapter.toJson(config);
            // The request carries the wifi password, so only its size is logged
            Log.i(LOG_TAG, "Sending device info : nrBytes=" + request.length);

            SecureSession session = new SecureSession();

            byte[] responseBytes = session.post("set-config-info", request);
            Log.d(LOG_TAG, "Retrieved device response : " + new String(responseBytes, StandardCharsets.UTF_8));

            // Runs only once post has returned a response.
            runOnUiThread(new TrinityUiAction(this, 1));
            runOnUiThread(new TrinityUiAction(this, 2));
            runOnUiThread(new TrinityUiAction(this, 3));

        } catch (RuntimeException | RequestException e) {
            Log.e(LOG_TAG, "Failed to update device", e);
            runOnUiThread(new TrinityErrorAction(this, e, 1));
        }
    }

    /**
     * The watchers are detached while the device values are written, so send stays disabled until
     * the user edits a field. The fields are then enabled for editing.
     */
    public final void populateFields(TrinityConfig config) {
        ssidField.removeTextChangedListener(configWatcher);
        passwordField.removeTextChangedListener(configWatcher);
        portField.removeTextChangedListener(configWatcher);

        ssidField.setText(config.ssid);
        passwordField.setText(config.password);
        portField.setText(Integer.toString(config.multicastPort));

        ssidField.addTextChangedListener(configWatcher);
        passwordField.addTextChangedListener(configWatcher);
        portField.addTextChangedListener(configWatcher);

        ssidField.setEnabled(true);
        passwordField.setEnabled(true);
        portField.setEnabled(true);
    }
}
