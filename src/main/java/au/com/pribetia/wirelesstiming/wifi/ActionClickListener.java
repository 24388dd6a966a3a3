/*
 * Routes a click on a config screen by actionId. 0 opens the system Wi‑Fi settings, 1 and 2 queue
 * an ActivityTask on the activity's single-thread executor, and any other value finishes the
 * activity.
 */
package au.com.pribetia.wirelesstiming.wifi;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseConfigActivity activity;

    public ActionClickListener(BaseConfigActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (actionId) {

            case 0: {
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            case 1: {
                // Action 1 queues task 1, which is readDeviceConfig, so the device request runs
                // off the UI thread. Action 2 below queues task 0, which is writeDeviceConfig.
                activity.executor.submit(new ActivityTask(activity, 1));
                break;
            }
            case 2: {
                activity.executor.submit(new ActivityTask(activity, 0));
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
