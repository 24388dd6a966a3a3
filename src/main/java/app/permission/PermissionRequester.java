/*
 * Checks and requests a fixed set of runtime permissions for the main activity. hasPermission
 * reports true only when every permission is granted; below Android 13 it judges the notification
 * permission by whether the app's notifications are enabled. requestPermission first decides
 * whether any permission needs a rationale. If one does, it adds a PermissionFragment holding the
 * request and shows a non-cancelable rationale dialog that targets it; otherwise it asks the
 * system directly. Both paths use request code 6, so the activity's result handling sees the same
 * code either way.
 */
package app.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.compat.ActivityCompat;
import app.compat.NotificationApi24;
import app.compat.NotificationManagerCompat;
import app.dialog.RationaleDialogFragment;

import au.com.pribetia.wirelesstiming.R;
import au.com.pribetia.wirelesstiming.app.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class PermissionRequester {
    public static final String TAG = "WT.".concat(PermissionRequester.class.getSimpleName());
    public final String[] permissions;

    /**
     * Rejects an empty list; the array is kept as passed, not copied, so later changes to it
     * affect both methods.
     */
    public PermissionRequester(@NonNull final String... permissions) {
        if (permissions.length == 0) {
            throw new IllegalArgumentException("Must provide at least one permission");
        }
        this.permissions = permissions;
    }

    /**
     * Stops at the first denied permission, so a null entry after it is never reached; a null
     * entry before any denial throws.
     */
    public boolean hasPermission(@NonNull final MainActivity context) {
        for (int i = 0; i < permissions.length; i++) {
            final String permission = permissions[i];
            if (permission == null) {
                throw new NullPointerException("permission must be non-null");
            }
            final int result;
            final int sdkVersion = VERSION.SDK_INT;
            // Before TIRAMISU the notification permission is not a runtime permission, so its
            // state comes from whether notifications are enabled instead of from checkPermission.
            if (sdkVersion < VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                final NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(context);
                boolean enabled = true;
                if (sdkVersion >= VERSION_CODES.N) {
                    enabled = NotificationApi24.areNotificationsEnabled(notificationManagerCompat.notificationManager);
                }
                else {
                    // Below API 24 there is no public query, so AppOpsManager.checkOpNoThrow and
                    // the OP_POST_NOTIFICATION constant are reached by reflection. A mode other
                    // than 0 counts as disabled, and any reflective failure leaves enabled true.
                    final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    final ApplicationInfo appInfo = context.getApplicationInfo();
                    final String packageName = context.getApplicationContext().getPackageName();
                    final int uid = appInfo.uid;
                    try {
                        final Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                        final Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                        final int opPostNotification = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                        if ((Integer) checkOpNoThrow.invoke(appOps, opPostNotification, uid, packageName) != 0) {
                            enabled = false;
                        }
                    }
                    catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ex) {
                        // treated as enabled
                    }
                }
                // Maps the boolean onto the same constants checkPermission returns, so the logging
                // and the denial check below serve both branches.
                result = enabled ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            else {
                // Checks against this process's own pid and uid, that is, whether the app itself
                // holds the permission.
                final int pid = Process.myPid();
                final int uid = Process.myUid();
                result = context.checkPermission(permission, pid, uid);
            }
            final String resultString = (result == PackageManager.PERMISSION_GRANTED) ? "granted" : "denied";
            Log.d(TAG, "#hasPermission permission=" + permission + " result=" + resultString);
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(@NonNull final MainActivity context) {
        Log.d(TAG, "#requestPermission : " + Arrays.asList(permissions));
        boolean showRationale = false;
        final int sdkVersion = VERSION.SDK_INT;
        // The loop stops at the first permission that should show a rationale; one is enough to
        // send the whole set down the dialog path.
        for (int i = 0; i < permissions.length; i++) {
            final String permission = permissions[i];
            boolean currentState;
            if (sdkVersion < VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                currentState = false;                   // no permission needed on <SDK_INT TIRAMISU
            }
            else if (sdkVersion >= VERSION_CODES.S_V2) {
                currentState = context.shouldShowRequestPermissionRationale(permission);
            }
            else if (sdkVersion == VERSION_CODES.S) {
                try {
                    final Application application = context.getApplication();
                    final PackageManager packageManager = application.getPackageManager();
                    final Class<PackageManager> methodContainer = PackageManager.class;
                    final Method method = methodContainer.getMethod("shouldShowRequestPermissionRationale", String.class);
                    currentState = (boolean) method.invoke(packageManager, permission);
                }
                catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
                    currentState = context.shouldShowRequestPermissionRationale(permission);
                }
            }
            else {
                currentState = context.shouldShowRequestPermissionRationale(permission);
            }
            if (currentState) {
                Log.d(TAG, "Permission '" + permission + "' has been previously denied");
                showRationale = true;
                break;
            }
        }
        if (showRationale) {
            Log.i(TAG, "#requestPermission - show rationale - previously denied : " + Arrays.asList(permissions));
            // Same value as the direct request below, so a request re-issued through
            // PermissionFragment.onRequestAgain reports with the same code.
            final int callbackRef = 6;
            final Bundle fragmentArgs = new Bundle();
            fragmentArgs.putStringArray("permissions", permissions);
            fragmentArgs.putInt("callbackRef", callbackRef);
            final PermissionFragment permissionFragment = new PermissionFragment();
            // PermissionFragment overrides setArguments to copy the permissions and code into its
            // fields at once; the activity is assigned separately because it is not in the bundle.
            permissionFragment.setArguments(fragmentArgs);
            permissionFragment.activity = context;
            final FragmentManager fragmentManager = context.getFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            final String fragmentTag = "permission_response";
            // Added without a view under a fixed tag; it exists only to be the dialog's target
            // fragment and to hold the request.
            transaction.add(permissionFragment, fragmentTag);
            transaction.commit();
            final RationaleDialogFragment rationaleDialogFragment = getRationaleDialogFragment(permissionFragment, context);
            // dismiss a rationale dialog that is still showing
            final Fragment previous = fragmentManager.findFragmentByTag("permission_rationale");
            Log.d(LogTags.TAG, "#popPrevious key=permission_rationale newFrag=" + rationaleDialogFragment + " prev=" + previous);
            // Dismissing the previous dialog and running pending transactions first leaves only
            // one rationale dialog under the tag before the new one is shown.
            if (previous instanceof DialogFragment) {
                Log.d(LogTags.TAG, "#popPrevious key=permission_rationale dismissing previous");
                ((DialogFragment) previous).dismiss();
                fragmentManager.executePendingTransactions();
            }
            rationaleDialogFragment.show(fragmentManager, "permission_rationale");
            // show only commits a transaction; running it now creates the dialog, so getDialog()
            // returns a window that can be adjusted.
            fragmentManager.executePendingTransactions();
            final View newDecorView = rationaleDialogFragment.getDialog().getWindow().getDecorView();
            // Copies the activity's system UI visibility flags onto the dialog so its window
            // matches the activity's bars, then clears FLAG_NOT_FOCUSABLE so the dialog can take
            // input focus.
            int visibility = context.getWindow().getDecorView().getSystemUiVisibility();
            newDecorView.setSystemUiVisibility(visibility);
            rationaleDialogFragment.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        else {
// first time so don't need to show dialog explaining why permission is required.
            Log.i(TAG, "#requestPermission - first time : " + Arrays.asList(permissions));
            final int requestCode = 6;
            ActivityCompat.requestPermissions(context, permissions, requestCode);
        }
    }

    /**
     * Builds the rationale dialog from string resources. Being non-cancelable, it ignores back
     * presses and outside touches. Its target is the PermissionFragment, which implements
     * PermissionCallback. The argument keys must match what RationaleDialogFragment reads,
     * including their exact spelling.
     */
    @NonNull
    private RationaleDialogFragment getRationaleDialogFragment(@NonNull final PermissionFragment fragment, @NonNull final MainActivity context) {
        final Resources resources = context.getResources();
        final String message = resources.getString(R.string.dialog_permission_rationale_message);
        final String title = resources.getString(R.string.dialog_permission_rationale_title);
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt(" button1ResourceId", R.string.permission_complete_quit_btn1);
        args.putInt(" button2ResourceId", R.string.permission_complete_quit_btn2);
        final RationaleDialogFragment rationaleDialogFragment = new RationaleDialogFragment();
        rationaleDialogFragment.setCancelable(false);
        rationaleDialogFragment.setArguments(args);
        rationaleDialogFragment.setTargetFragment(fragment, 1);
        return rationaleDialogFragment;
    }
}
