/*
 * Adds nothing to ConfigErrorAction; the activity, error and id go straight to its constructor.
 */
package au.com.pribetia.wirelesstiming.wifi;

public final class BeamatouchErrorAction extends ConfigErrorAction {
    public BeamatouchErrorAction(BeamatouchConfigActivity activity, Throwable error, int actionId) {
        super(activity, error, actionId);
    }
}
