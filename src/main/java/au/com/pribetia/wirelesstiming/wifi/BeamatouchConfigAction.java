/*
 * When run, hands its config to the activity's populateFields. The constructor only stores the
 * values, so the config is read when the action runs, not when it is built.
 */
package au.com.pribetia.wirelesstiming.wifi;

/**
 * Shows a config on the screen: the device's (id 0) or the example values (id 1).
 */
public final class BeamatouchConfigAction implements Runnable {
    public final BeamatouchConfigActivity activity;
    public final BeamatouchConfig config;
    public final int actionId;

    public BeamatouchConfigAction(BeamatouchConfigActivity activity, BeamatouchConfig config, int actionId) {
        this.activity = activity;
        this.config = config;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        activity.populateFields(config);
    }
}
