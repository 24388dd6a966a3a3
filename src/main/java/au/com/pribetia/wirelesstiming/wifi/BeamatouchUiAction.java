/*
 * Passes the activity and id unchanged to ConfigUiAction, whose run decides what happens.
 */
package au.com.pribetia.wirelesstiming.wifi;

public final class BeamatouchUiAction extends ConfigUiAction {
    public BeamatouchUiAction(BeamatouchConfigActivity activity, int actionId) {
        super(activity, actionId);
    }
}
