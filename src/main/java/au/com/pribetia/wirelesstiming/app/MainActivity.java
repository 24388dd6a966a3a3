/*
 * Hosts the launcher screen. onCreate attaches a ProvisionClickListener to each of the two
 * provisioning buttons, with index 0 for one and 1 for the other. prepareForWifi runs the
 * permission request held in permissionHelper and returns whether the permissions are granted.
 */
package au.com.pribetia.wirelesstiming.app;

import ui.ProvisionClickListener;

import app.permission.PermissionRequester;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import au.com.pribetia.wirelesstiming.R;

public final class MainActivity extends AppCompatActivity {

    /**
     * Created once per activity instance with the four location and network permissions, so every
     * call to prepareForWifi asks for the same set.
     */
    public final PermissionRequester permissionHelper;

    public MainActivity() {
        super();
        permissionHelper = new PermissionRequester(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);

        Button trinityButton = findViewById(R.id.provision_trinity_button);
        trinityButton.setOnClickListener(new ProvisionClickListener(this, 0));

        Button beamatouchButton = findViewById(R.id.provision_beamatouch_button);
        beamatouchButton.setOnClickListener(new ProvisionClickListener(this, 1));

        Log.d("WT.MainActivity", "#onCreate");
    }

    public final boolean prepareForWifi() {
        Log.d("WT.MainActivity", "#prepareForWifi 1");
        permissionHelper.requestPermission(this);
        Log.d("WT.MainActivity", "#prepareForWifi 2");

        // If the permissions are still missing after the first request, a second request is made
        // and its check becomes the return value. Otherwise true is returned straight away.
        if (!permissionHelper.hasPermission(this)) {
            Log.i("WT.MainActivity", "User has not yet given permissions for Fine Location Access which is required for Wifi Provisioning");

            // Give the user another prompt
            permissionHelper.requestPermission(this);

            return permissionHelper.hasPermission(this);
        }
        return true;
    }
}
