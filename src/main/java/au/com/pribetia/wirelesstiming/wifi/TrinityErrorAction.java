/*
 * ConfigErrorAction for the Trinity screen; it adds nothing and passes activity, error and
 * actionId to the superclass.
 */
package au.com.pribetia.wirelesstiming.wifi;

public final class TrinityErrorAction extends ConfigErrorAction {
    public TrinityErrorAction(TrinityConfigActivity activity, Throwable error, int actionId) {
        super(activity, error, actionId);
    }
}
