/*
 * Handles clicks on the main screen's provisioning buttons: MainActivity first gets ready for
 * Wi-Fi, and a config screen opens only if that succeeds.
 */
package ui;

import android.content.Intent;
import android.view.View;

import au.com.pribetia.wirelesstiming.app.MainActivity;
import au.com.pribetia.wirelesstiming.wifi.BeamatouchConfigActivity;
import au.com.pribetia.wirelesstiming.wifi.TrinityConfigActivity;

/**
 * Kind 0 opens the Trinity screen, 1 the Beamatouch screen, once the permissions are held.
 */
public final class ProvisionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ProvisionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // When this returns false nothing opens; MainActivityTest shows that a permission request
        // or a rationale dialog comes instead.
        if (activity.prepareForWifi()) {
            // Any kind but 0 opens the Beamatouch screen, not just 1.
            activity.startActivity(new Intent(activity, kind == 0 ? TrinityConfigActivity.class : BeamatouchConfigActivity.class));
        }
    }
}
