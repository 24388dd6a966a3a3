/*
 * Broadcast receiver whose work depends on kind. Kind 0, created by BaseConfigActivity below API
 * 31, reads the current connection from WifiManager on each connectivity broadcast. It stores that
 * connection in the owning activity and refreshes the device name. Any other kind casts owner to
 * z_2 and calls h().
 */
package au.com.pribetia.wirelesstiming.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.Toast;

import e.z_2;

public final class WifiStateReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind. If the pairing is wrong, onReceive throws
     * ClassCastException.
     */
    public final Object owner;

    public WifiStateReceiver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        switch (kind) {

            case 0: {
                Log.d(BaseConfigActivity.LOG_TAG, "#onReceive network change intent#extras#keySet=" + intent.getExtras().keySet());
                BaseConfigActivity owningActivity = (BaseConfigActivity) owner;
                // Cleared first, so when WifiManager can't be resolved, configureDeviceName shows
                // the no-connection name instead of an old SSID.
                owningActivity.wifiInfo = null;

                Log.d(BaseConfigActivity.LOG_TAG, "#retrieveWifiInfo_usingWifiManager - start");
                WifiManager manager = (WifiManager) owningActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (manager == null) {
                    Log.w(BaseConfigActivity.LOG_TAG, "Could not resolve WifiManager");
                    Toast.makeText(owningActivity, 2131558450, Toast.LENGTH_LONG).show();

                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) owningActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    // networkInfo is used only in the log line below.
                    NetworkInfo networkInfo = (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;

                    // getConnectionInfo is deprecated from API 31, but this receiver is registered
                    // only below that level.
                    @SuppressWarnings("deprecation")
                    WifiInfo wifiInfo = manager.getConnectionInfo();

                    Log.d(BaseConfigActivity.LOG_TAG, "#retrieveWifiInfo" + '\n' + " networkInfo=" + networkInfo + '\n' + " wifiInfo=" + wifiInfo);
                    // A missing SSID is only logged. The WifiInfo is stored either way.
                    if ((wifiInfo == null) || (wifiInfo.getSSID() == null)) {
                        Log.w(BaseConfigActivity.LOG_TAG, "Could not resolve wifi SSID : " + wifiInfo);
                    } else {
                        Log.d(BaseConfigActivity.LOG_TAG, "#retrieveWifiInfo_usingWifiManager WifiSignal=" + wifiInfo.getRssi() + "db for SSID=" + wifiInfo.getSSID() + " BSSID=" + wifiInfo.getBSSID());
                    }

                    owningActivity.wifiInfo = wifiInfo;
                }
                // Runs on every broadcast, including when WifiManager is missing.
                owningActivity.configureDeviceName();

                break;
            }
            default: {
                ((z_2) owner).h();
                break;
            }
        }
    }
}
