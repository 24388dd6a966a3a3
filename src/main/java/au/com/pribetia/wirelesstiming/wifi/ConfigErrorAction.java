/*
 * Runnable that reports a throwable through the activity's error display, and for one id first
 * dismisses the dialogs.
 */
package au.com.pribetia.wirelesstiming.wifi;

/**
 * Shows a failed read (id 0) or write (id 1) in the error dialog; a write first dismisses its
 * info dialog.
 */
public class ConfigErrorAction implements Runnable {
    public final BaseConfigActivity activity;
    public final Throwable error;
    public final int actionId;

    public ConfigErrorAction(BaseConfigActivity activity, Throwable error, int actionId) {
        this.activity = activity;
        this.error = error;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        // Only id 1 dismisses first. Id 0, or any other id, shows the error over whatever dialog
        // is open.
        if (actionId == 1) {
            activity.dismissDialogs();
        }
        activity.showErrorFromThrowable(error);
    }
}
