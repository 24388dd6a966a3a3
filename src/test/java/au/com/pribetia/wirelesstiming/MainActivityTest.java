/*
 * Robolectric tests of the launcher screen: app start-up, the two provisioning buttons, the
 * permission request when permissions are missing, and the rationale dialog with its two buttons.
 * Permissions are granted or left denied on the shadow application before the activity starts, and
 * clickAndOpened reports which screen a click opened.
 */
package au.com.pribetia.wirelesstiming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import app.permission.PermissionRequester;

import au.com.pribetia.wirelesstiming.app.ConfigApplication;
import au.com.pribetia.wirelesstiming.app.MainActivity;
import au.com.pribetia.wirelesstiming.wifi.BeamatouchConfigActivity;
import au.com.pribetia.wirelesstiming.wifi.TrinityConfigActivity;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTestBase {
    /**
     * The order matters: tests compare the requested array with assertArrayEquals.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};

    private final Application application = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        // setup takes the activity through create, start and resume so its buttons exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The class of the activity that a click opens; Android's own permission screen aside. */
    private String clickAndOpened(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes each intent it returns, so a later call sees only intents
        // from later clicks; intents with no component are skipped.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                return started.getComponent().getClassName();
            }
        }
        // null when no intent naming a screen was started.
        return null;
    }

    @Test
    public void startInstallsTheEventBusOnceAndShowsBothButtons() {
        MainActivity activity = start();

        assertTrue(application instanceof ConfigApplication);
        assertNotNull(app.eventbus.EventBus.defaultInstance);
        // Start-up also installs a CookieManager as the default cookie handler.
        assertTrue(CookieHandler.getDefault() instanceof CookieManager);
        // A second onCreate throws because the bus is installed only once per process, which is
        // why AppTestBase removes it after each test.
        assertThrows(app.eventbus.EventBusException.class, application::onCreate);
        assertEquals("Trinity", ((Button) activity.findViewById(R.id.provision_trinity_button)).getText().toString());
        assertEquals("Beamatouch", ((Button) activity.findViewById(R.id.provision_beamatouch_button)).getText().toString());
    }

    @Test
    public void eachButtonOpensItsScreenWhenThePermissionsAreGranted() {
        // Granted before start, so prepareForWifi finds them and both clicks open a screen.
        shadowOf(application).grantPermissions(PERMISSIONS);
        MainActivity activity = start();

        assertEquals(TrinityConfigActivity.class.getName(), clickAndOpened(activity, R.id.provision_trinity_button));
        assertEquals(BeamatouchConfigActivity.class.getName(), clickAndOpened(activity, R.id.provision_beamatouch_button));
    }

    @Test
    public void deniedPermissionsAreAskedForAndNothingOpens() {
        MainActivity activity = start();

        // Without the grants the click opens nothing, asks for all four permissions in one
        // request, and shows no dialog because no rationale is due.
        assertNull(clickAndOpened(activity, R.id.provision_trinity_button));
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private AlertDialog rationaleAfterClick(MainActivity activity) {
        // One permission needing a rationale is enough for the dialog; the click returns null
        // because no screen opens.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_NETWORK_STATE, true);
        assertNull(clickAndOpened(activity, R.id.provision_beamatouch_button));
        idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aPermissionDeniedBeforeShowsTheRationaleWhoseFirstButtonAsksAgain() {
        MainActivity activity = start();
        AlertDialog dialog = rationaleAfterClick(activity);

        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(application.getString(R.string.dialog_permission_rationale_title), shadow.getTitle().toString());
        assertEquals(application.getString(R.string.dialog_permission_rationale_message), shadow.getMessage().toString());
        assertEquals(application.getString(R.string.permission_complete_quit_btn2), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // No request yet: the rationale stands in for it.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // The positive button sends the same full request and leaves the activity running.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idleMainLooper();
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theRationaleSecondButtonQuits() {
        MainActivity activity = start();
        AlertDialog dialog = rationaleAfterClick(activity);

        // The negative button, labelled with permission_complete_quit_btn2, finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRequesterChecksAndAsksForEachOfItsPermissionsHoweverMany() {
        String wifiState = Manifest.permission.ACCESS_WIFI_STATE;
        shadowOf(application).grantPermissions(PERMISSIONS);
        MainActivity activity = start();

        // A single granted permission passes; a requester with repeats plus CHANGE_WIFI_STATE,
        // which was never granted, fails.
        assertTrue(new PermissionRequester(wifiState).hasPermission(activity));
        assertFalse(new PermissionRequester(wifiState, wifiState, wifiState, wifiState, Manifest.permission.CHANGE_WIFI_STATE).hasPermission(activity));

        // requestPermission asks for exactly the requester's own permissions, not the screen's
        // four.
        new PermissionRequester(wifiState).requestPermission(activity);
        assertArrayEquals(new String[] {wifiState}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
