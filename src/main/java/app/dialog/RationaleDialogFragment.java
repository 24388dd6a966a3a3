/*
 * Builds an alert dialog from the fragment's arguments and sends each button press to the target
 * fragment, which must implement PermissionCallback.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Explains why the permissions are needed. Its arguments give the title, the message and the two
 * buttons' string ids: the first asks again, the second quits; the target fragment is told which.
 */
public final class RationaleDialogFragment extends DialogFragment {

    /**
     * A public no-argument constructor lets Android recreate the fragment, so all values come
     * through the arguments and not through constructor parameters.
     */
    public RationaleDialogFragment() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // The cast happens when the dialog is built, so a target that is not a PermissionCallback
        // fails here with ClassCastException.
        final PermissionCallback callback = (PermissionCallback) getTargetFragment();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getInt(" button1ResourceId"), (dialog, which) -> callback.onRequestAgain())
                .setNegativeButton(args.getInt(" button2ResourceId"), (dialog, which) -> callback.onQuit())
                .create();
    }
}
