/*
 * Base for the app's Robolectric tests: it drops the process-wide event bus after each test and
 * lets subclasses run queued main-thread work.
 */
package au.com.pribetia.wirelesstiming;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric makes a new ConfigApplication for each test in one process, while the event bus
 * that it installs once per process is static: each test takes it away again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void removeEventBus() {
        app.eventbus.EventBus.defaultInstance = null;
    }

    protected static void idleMainLooper() {
        // Runs every task queued on the main looper, so posted UI updates and dialogs exist before
        // a test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
