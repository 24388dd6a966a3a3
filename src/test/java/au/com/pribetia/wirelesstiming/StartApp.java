/*
 * Nothing is asserted: the run succeeds if start-up throws nothing, and the log line names the
 * Application class and the launcher activity.
 */
package au.com.pribetia.wirelesstiming;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as Android: the Application of the manifest is created, then
 * the launcher activity is created and resumed. Not a test (its name keeps it out of a plain
 * `mvn test`): run it with `mvn test -Dtest=StartApp -Drobolectric.logging=stdout`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent; with no launcher activity this is null and the next line
        // fails.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Log.i("WT.StartApp", application.getClass().getName() + " created; starting the launcher " + launch.getComponent().getClassName());
        // Class.forName fails if the named class is missing, and asSubclass if it is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent goes with it, so the activity sees the same intent as a real launch.
        Robolectric.buildActivity(launcher, launch).setup();
    }
}
