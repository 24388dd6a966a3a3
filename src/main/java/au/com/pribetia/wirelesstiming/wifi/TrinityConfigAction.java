/*
 * Carries one TrinityConfig to its TrinityConfigActivity; run, on whatever thread calls it, passes
 * the config to populateFields, which fills the screen's fields.
 */
package au.com.pribetia.wirelesstiming.wifi;

/**
 * Shows a config on the screen: the device's (id 0) or the example values (id 1).
 */
public final class TrinityConfigAction implements Runnable {
    public final TrinityConfigActivity activity;
    public final TrinityConfig config;
    public final int actionId;

    public TrinityConfigAction(TrinityConfigActivity activity, TrinityConfig config, int actionId) {
        this.activity = activity;
        this.config = config;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        // The config goes over exactly as stored, so a null config reaches populateFields as null.
        activity.populateFields(config);
    }
}
