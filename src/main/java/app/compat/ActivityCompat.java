/*
 * Thin wrapper over Activity.requestPermissions, a platform call from API level 23; the answer
 * arrives in the activity's onRequestPermissionsResult.
 */
package app.compat;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    /** Asks Android for the permissions; the answer comes to the activity with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
