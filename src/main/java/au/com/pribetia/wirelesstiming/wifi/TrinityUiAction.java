/*
 * ConfigUiAction for the Trinity screen; activity and actionId go unchanged to the superclass.
 */
package au.com.pribetia.wirelesstiming.wifi;

public final class TrinityUiAction extends ConfigUiAction {
    public TrinityUiAction(TrinityConfigActivity activity, int actionId) {
        super(activity, actionId);
    }
}
