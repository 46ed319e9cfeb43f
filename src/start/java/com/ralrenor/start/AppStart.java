/*
 * Drives the app from a script of calls without a device. main joins its arguments with newlines
 * into a system property, because JUnitCore creates the instance itself and passes it nothing; it
 * exits with 0 only if run passed. run starts MainActivity, then runs perform for each line and
 * drains the main looper after each one, so work posted by one call finishes before the next.
 * perform first handles host words such as grant, back or pick; any other word is looked up as a
 * public method declared by MainActivity.
 */
package com.ralrenor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ralrenor.mainlibrary.MainActivity;
import com.ralrenor.mainlibrary.SDKUtils.PermissionUtils;
import com.rensavio.umengsdk.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Starts the app on Robolectric (UnityApplication, then MainActivity created, started, resumed)
 * and runs each argument as one call: a MainActivity public method with its string arguments, as
 * Unity calls it, or a host action (see README). Not a test: surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("app.start.calls", String.join("\n", args));
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The Umeng SDK leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private ActivityController<MainActivity> controller;

    /** Describes, as a device does, the requested permissions that only system apps can hold. */
    public static void defineSignaturePermissions() {
        for (String name : new String[] {PermissionUtils.PERMISSION_READ_LOGS, PermissionUtils.PERMISSION_SET_DEBUG_APP,
                PermissionUtils.PERMISSION_SYSTEM_ALERT_WINDOW, PermissionUtils.PERMISSION_WRITE_APN_SETTINGS}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.protectionLevel = PermissionInfo.PROTECTION_SIGNATURE;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(info);
        }
    }

    /** Answers the activity's last permission request as the system does, with its own code unless one is given. */
    public static void answerPermissionRequest(Activity activity, boolean granted, String code) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // There is one result per requested permission, all alike, so this answer never mixes
        // grants and denials.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting on the shadow application as well makes later permission checks agree with
            // the result array. A denial changes nothing that is stored.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // An empty code reuses the request's own code; "deny 5" answers with 5, which JobsTest
        // shows makes MainActivity finish. A code that is not a number throws
        // NumberFormatException.
        activity.onRequestPermissionsResult(code.isEmpty() ? request.requestCode : Integer.parseInt(code),
                request.requestedPermissions, results);
    }

    @Test
    public void run() throws Exception {
        defineSignaturePermissions();
        // MainActivity asks for its permissions during this start, so the first script line can
        // already be grant or deny.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        // Runs the work posted during start before the first call.
        idle();
        String calls = System.getProperty("app.start.calls");
        // An empty property means no calls. Splitting "" would give one empty call, which perform
        // rejects.
        for (String call : calls.isEmpty() ? new String[0] : calls.split("\n")) {
            System.out.println("> " + call);
            // Splits once on whitespace, so the first word picks the call and the rest stays
            // whole. For example, "SetProcessEvent level_up {...}" gives name SetProcessEvent and
            // rest "level_up {...}".
            String[] words = call.trim().split("\\s+", 2);
            perform(words[0], words.length > 1 ? words[1] : "");
            idle();
        }
        System.out.println("activity finished: " + controller.get().isFinishing());
    }

    private void perform(String name, String rest) throws Exception {
        MainActivity activity = controller.get();
        switch (name) {
            case "grant":
            case "deny":
                answerPermissionRequest(activity, name.equals("grant"), rest);
                return;
            case "back":
                // Both events are sent because MainActivity finishes on the key-up, not the
                // key-down, as backFinishesOnKeyUp checks.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return;
            case "pick":
                ShadowAlertDialog board = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
                // Clicks the item whose text equals rest, e.g. "pick WEIXIN". indexOf gives -1 for
                // a name the board does not list.
                board.clickOnItem(Arrays.asList(board.getItems()).indexOf(rest));
                return;
            case "dismiss":
                ShadowAlertDialog.getLatestDialog().dismiss();
                return;
            case "tapAd":
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The last child of the content view is taken as the newest ad, since each started
                // ad adds one child there.
                content.getChildAt(content.getChildCount() - 1).performClick();
                return;
            case "pause": controller.pause(); return;
            case "resume": controller.resume(); return;
            case "start": controller.start(); return;
            case "stop": controller.stop(); return;
            case "restart": controller.restart(); return;
            case "destroy": controller.destroy(); return;
            case "newIntent": controller.newIntent(new Intent(Intent.ACTION_VIEW)); return;
            case "activityResult":
                String[] codes = rest.split("\\s+");
                // Expects "requestCode resultCode", e.g. "activityResult 1 -1"; the data Intent is
                // always empty.
                activity.onActivityResult(Integer.parseInt(codes[0]), Integer.parseInt(codes[1]), new Intent());
                return;
            case "requestPermission":
                // rest is the permission index PermissionUtils takes, e.g. 2 for CALL_PHONE; the
                // callback prints the code once it is granted.
                PermissionUtils.requestPermission(activity, Integer.parseInt(rest), new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        System.out.println("onPermissionGranted " + requestCode);
                    }
                });
                return;
            case "weixinAnswer":
                // setup() runs the entry activity through start and resume; only whether it
                // finished is printed.
                Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
                System.out.println("WXEntryActivity finished: " + entry.isFinishing());
                return;
        }
        for (Method method : MainActivity.class.getMethods()) {
            // getMethods also lists inherited public methods, so the declaring-class check keeps
            // Activity methods such as finish out of reach. Overloads are not told apart:
            // whichever match getMethods lists first is called.
            if (method.getName().equals(name) && method.getDeclaringClass() == MainActivity.class) {
                int count = method.getParameterCount();
                // rest is split into at most count strings, so the last argument keeps its spaces,
                // e.g. JSON. This passes only String arguments, so a method with any other
                // parameter type, or too few words, makes invoke throw. A method with no
                // parameters ignores rest.
                Object[] arguments = count == 0 ? new Object[0] : rest.split("\\s+", count);
                Object value = method.invoke(activity, arguments);
                if (method.getReturnType() != void.class) {
                    System.out.println(name + " returned " + value);
                }
                return;
            }
        }
        // An unknown word ends the script here; JUnit records it as a failure, so main exits with
        // 1.
        throw new IllegalArgumentException("no such call: " + name);
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted work until idled, so callbacks and
        // UnitySendMessage output from a call appear only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
