/*
 * Headless fragment that carries one permission request between the rationale dialog and the
 * activity. setArguments copies the permission list and request code into fields, onRequestAgain
 * re-issues the request with them, and onQuit finishes the activity.
 */
package app.permission;

import app.compat.ActivityCompat;
import app.dialog.PermissionCallback;

import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.Nullable;

import au.com.pribetia.wirelesstiming.app.MainActivity;

public final class PermissionFragment extends Fragment implements PermissionCallback {
    public static final int DEFAULT_REF = 0;

    /**
     * Assigned directly by the creator after construction, not through the bundle; both callbacks
     * use it, so it must be set before they can fire.
     */
    public              MainActivity       activity;
        public String[] permissions;
        public int      callbackRef = DEFAULT_REF;

    public PermissionFragment() {
        super();
    }

    @Override
    public void setArguments(@Nullable final Bundle bundle) {
        permissions = bundle.getStringArray("permissions");
        callbackRef = bundle.getInt("callbackRef");
    }

    @Override
    public void onRequestAgain() {
        ActivityCompat.requestPermissions(activity, permissions, callbackRef);
    }

    @Override
    public void onQuit() {
        activity.finish();
    }
}
