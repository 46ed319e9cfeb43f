/*
 * Shared setup for the Robolectric tests. Before each test, System.out is redirected into a
 * buffer, the signature permissions are defined and MainActivity is set up; afterwards the console
 * is restored. printed drains the main looper first so posted messages are captured, then empties
 * the buffer, so each call sees only the output since the previous one.
 */
package com.ralrenor.mainlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralrenor.start.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Starts the app as Unity does and reads what reaches Unity: UnitySendMessage prints each message. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startActivity() {
        // With autoflush, every println reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        AppStart.defineSignaturePermissions();
        // setup() takes the activity through create, start, resume and visible, as a launch does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    /** Everything printed since the last call. */
    protected String printed() {
        idle();
        String text = printed.toString();
        // Emptying the buffer is what lets a test discard earlier output by calling printed() and
        // ignoring the result.
        printed.reset();
        return text;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the activity's last permission request as the system does, all granted. */
    protected void grant() {
        AppStart.answerPermissionRequest(activity, true, "");
    }
}
