/*
 * Used from API 31 on to record the Wi‑Fi connection from each capabilities change into the
 * activity and to schedule configureDeviceName on the main thread.
 */
package au.com.pribetia.wirelesstiming.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.util.Log;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final BaseConfigActivity activity;

    public WifiNetworkCallback(BaseConfigActivity activity) {
        // Location info included, so the SSID is reported
        super(FLAG_INCLUDE_LOCATION_INFO);
        this.activity = activity;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Log.d(BaseConfigActivity.LOG_TAG, "NetworkCapabilities=" + networkCapabilities);
        // The request in onResume matches only Wi‑Fi transport, and the cast relies on that.
        activity.wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
        Log.d(BaseConfigActivity.LOG_TAG, "TransportInfo=" + activity.wifiInfo);

        // Task id 2 falls to ActivityTask's default branch, which is configureDeviceName. Posting
        // to mainHandler keeps the view updates on the UI thread.
        activity.mainHandler.post(new ActivityTask(activity, 2));
    }

    @Override
    public final void onAvailable(Network network) {
        // Empty implementation
    }
}
