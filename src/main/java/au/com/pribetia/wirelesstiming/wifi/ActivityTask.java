/*
 * Runnable that calls one activity method picked by taskId: 0 writes the config, 1 reads it, and
 * any other id refreshes the device name; it runs on the executor or is posted to the main
 * handler.
 */
package au.com.pribetia.wirelesstiming.wifi;

public final class ActivityTask implements Runnable {
    public final int taskId;
    public final BaseConfigActivity activity;

    public ActivityTask(BaseConfigActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (taskId) {

            case 0:
                activity.writeDeviceConfig();
                break;
            case 1:
                activity.readDeviceConfig();
                break;
            default:
                activity.configureDeviceName();
                break;
        }
    }
}
