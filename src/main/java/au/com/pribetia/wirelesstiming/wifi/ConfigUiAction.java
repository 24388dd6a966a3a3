/*
 * Turns a numeric id into one change on the activity's screen: showing or dismissing a dialog,
 * switching the Update button, or showing a message. It uses the activity's methods and its
 * sendButton field directly, so it must run on the UI thread.
 */
package au.com.pribetia.wirelesstiming.wifi;

import android.widget.Toast;

import au.com.pribetia.wirelesstiming.R;

/**
 * A step of a read or a write that shows on the screen; posted with runOnUiThread. Ids: 0 shows
 * the sending dialog, 4 the reading dialog, 1 dismisses the dialogs, 2 disables Update, 3 tells
 * that the device was updated, 5 tells that example values are shown, 6 enables Update.
 */
public class ConfigUiAction implements Runnable {
    public final BaseConfigActivity activity;
    public final int actionId;

    public ConfigUiAction(BaseConfigActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        // Ids 0 to 5 each have their own case, and every other value falls to default.
        switch (actionId) {
            case 0:
                activity.showInfoDialog(R.string.sending_to_device);
                break;
            case 1:
                activity.dismissDialogs();
                break;
            case 2:
                activity.sendButton.setEnabled(false);
                break;
            case 3:
                // The toast uses the activity as its context and stays up for the long standard
                // duration.
                Toast.makeText(activity, R.string.device_updated, Toast.LENGTH_LONG).show();
                break;
            case 4:
                activity.showInfoDialog(R.string.reading_from_device);
                break;
            case 5:
                // This message goes through showErrorMessage, the same path used for errors, with
                // the string resolved from the activity.
                activity.showErrorMessage(activity.getString(R.string.config_not_read));
                break;
            // Enables the button for id 6 and also for any unlisted id, such as -1 or 7.
            default:
                activity.sendButton.setEnabled(true);
                break;
        }
    }
}
