/*
 * Shared screen for configuring a device over its Wi‑Fi network. onCreate binds the form, keeps
 * the fields disabled until a read fills them, and gives the four buttons ActionClickListener ids
 * 0 to 3. While resumed it follows Wi‑Fi changes, through WifiStateReceiver below API 31 or
 * WifiNetworkCallback from 31 on. Each listener stores the current WifiInfo and calls
 * configureDeviceName, which enables the connect button only when the SSID starts with the
 * subclass prefix. Subclasses do the reads and writes on the single-thread executor and post field
 * and dialog updates back with runOnUiThread.
 */
package au.com.pribetia.wirelesstiming.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import au.com.pribetia.wirelesstiming.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseConfigActivity extends AppCompatActivity {
    public static final String LOG_TAG = "WT.".concat(BaseConfigActivity.class.getSimpleName());
    /**
     * Bound to the main looper so WifiNetworkCallback can post configureDeviceName onto the UI
     * thread.
     */
    public final Handler mainHandler;
    public final ConfigTextWatcher configWatcher;
    /**
     * A single worker thread, so a read and a write submitted back to back run one after the other
     * and never overlap.
     */
    public final ExecutorService executor;
    public TextView deviceNameView;
    public EditText ssidField;
    public EditText passwordField;
    public EditText portField;
    public Button connectButton;
    public TextView hintView;
    public Button sendButton;
    public AlertDialog messageDialog;
    public AlertDialog errorDialog;
    /**
     * The last known connection, written by whichever Wi‑Fi listener is active and read by
     * configureDeviceName. A null value means no active connection.
     */
    public WifiInfo wifiInfo;
    public WifiStateReceiver wifiReceiver;
    public WifiNetworkCallback networkCallback;

    public BaseConfigActivity() {
        super();
        mainHandler = new Handler(Looper.getMainLooper());
        configWatcher = new ConfigTextWatcher(this);
        executor = Executors.newSingleThreadExecutor();
    }

    public abstract int getLayoutResId();

    public abstract String getDeviceNamePrefix();

    public abstract void readDeviceConfig();

    public abstract void writeDeviceConfig();


    /**
     * Touches views, so it must run on the UI thread. Example: the SSID "Trinity-07" loses its
     * quotes, starts with the prefix "Trinity", enables connect and hides the hint.
     */
    public final void configureDeviceName() {
        Log.d(LOG_TAG, "#configureDeviceName - start");

        WifiInfo info = wifiInfo;
        final String deviceName;
        if (info == null) {
            Log.d(LOG_TAG, "No active wifi connection");
            deviceName = getString(2131558478);
        } else {
            Log.d(LOG_TAG, "WifiSignal=" + info.getRssi() + "db for SSID=" + info.getSSID() + " BSSID=" + info.getBSSID());
            // getSSID can return the name wrapped in double quotes, and those quotes would stop
            // the prefix test from matching.
            deviceName = info.getSSID().replace("\"", "");
        }

        boolean connectable = deviceName.startsWith(getDeviceNamePrefix());
        connectButton.setEnabled(connectable);
        deviceNameView.setText(deviceName);
        deviceNameView.setTextAppearance(connectable ? 2131624292 : 2131624293);

        if (connectable) {
            hintView.setVisibility(View.INVISIBLE);
        } else {
            // Android reports "<unknown ssid>" when the name is not available to the app. That
            // marker gets one hint, and any other name without the prefix gets the other.
            hintView.setText(deviceName.equals("<unknown ssid>") ? 2131558476 : 2131558472);
            hintView.setVisibility(View.VISIBLE);
        }

        Log.d(LOG_TAG, "Setting connected deviceName to SSID=" + deviceName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must contain every id looked up below, or findViewById returns null
        // and the calls on it fail.
        setContentView(getLayoutResId());

        deviceNameView = findViewById(R.id.connected_device_name);
        deviceNameView.setText(getString(2131558478));
        ssidField = findViewById(R.id.device_ssid);
        passwordField = findViewById(R.id.device_password);
        portField = findViewById(R.id.device_multiCastPort);

        // The watchers are attached before the fields are filled, so any text change enables the
        // send button. Subclasses detach them while filling the fields from the device.
        ssidField.addTextChangedListener(configWatcher);
        passwordField.addTextChangedListener(configWatcher);
        portField.addTextChangedListener(configWatcher);

        // The fields stay disabled until a subclass's populateFields enables them after a read.
        ssidField.setEnabled(false);
        passwordField.setEnabled(false);
        portField.setEnabled(false);

        Button wifiSettingsButton = findViewById(R.id.wifi_settings_button);
        wifiSettingsButton.setOnClickListener(new ActionClickListener(this, 0));

        connectButton = findViewById(R.id.configure_button);
        connectButton.setOnClickListener(new ActionClickListener(this, 1));

        hintView = findViewById(R.id.hint);
        hintView.setVisibility(View.INVISIBLE);

        sendButton = findViewById(R.id.update_button);
        // The send button stays off until ConfigTextWatcher sees a change.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new ActionClickListener(this, 2));

        Button cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new ActionClickListener(this, 3));

        // Only one of wifiReceiver and networkCallback is created, matching the same version
        // checks in onPause and onResume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S /*31*/) {
            wifiReceiver = new WifiStateReceiver(0, this);
        } else {
            networkCallback = new WifiNetworkCallback(this);
        }

        Log.d(LOG_TAG, "#onCreate - finish");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After shutdown, tasks already queued or running still finish, but new submissions are
        // rejected.
        executor.shutdown();
        Log.d(LOG_TAG, "#onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(LOG_TAG, "#onPause - start");
        // Mirrors onResume, so a Wi‑Fi listener is registered only while the screen is in the
        // foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S /*31*/) {
            unregisterReceiver(wifiReceiver);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        Log.d(LOG_TAG, "#onPause - finish");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "#onResume - start");

        // Register a listener for WifiSSID changes (and retrieve the latest value)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S /*31*/) {
            Log.d(LOG_TAG, "#registerWifiSSIDListener_usingBroadcastReceiver - start");

            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(wifiReceiver, filter);

        } else {
            Log.d(LOG_TAG, "#registerWifiSSIDlistener_usingConnectivityMgr - start");

            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager only produces a toast. No callback is registered and
            // wifiInfo keeps its last value.
            if (connectivityManager == null) {
                Log.w(LOG_TAG, "Could not resolve ConnectivityManager");
                Toast.makeText(this, 2131558449, Toast.LENGTH_LONG).show();
            } else {

                Log.d(LOG_TAG, "Retrieving WifiInfo from NetworkCallback");
                NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
                // Matching Wi‑Fi networks report through onCapabilitiesChanged, which updates
                // wifiInfo and schedules configureDeviceName.
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            }
        }

        // Set the initial device name label
        configureDeviceName();

        Log.d(LOG_TAG, "#onResume - finish");
    }

    /**
     * Dismisses both dialogs and clears both references, so the next show builds new ones.
     */
    public final void dismissDialogs() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Any earlier error dialog is dismissed first, so at most one error shows at a time.
     */
    public final void showErrorMessage(String message) {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(2131558453);
        builder.setMessage(message);
        errorDialog = builder.create();

        errorDialog.show();
    }

    /**
     * Walks the cause chain and writes one message per line. Example: an exception wrapping a
     * cause with the message "timeout" gives the outer message, then "timeout". A null message
     * appears as "null".
     */
    public final void showErrorFromThrowable(Throwable e) {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(2131558453);
        StringBuilder sb = new StringBuilder();
        Throwable cause = e;
        while (cause != null) {
            sb.append(cause.getMessage()).append("\n");
            cause = cause.getCause();
        }
        builder.setMessage(sb.toString());
        errorDialog = builder.create();

        errorDialog.show();
    }

    /**
     * The dialog is built on the first call and shown again on later calls until dismissDialogs
     * clears it.
     */
    public final void showInfoDialog(int textResId) {
        if (messageDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(textResId);
            builder.setView(2131427361);
            messageDialog = builder.create();
        }
        messageDialog.show();
    }


}
