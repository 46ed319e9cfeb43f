/*
 * Tests the edge rules the jobs depend on. For PermissionUtils: out-of-range codes, permissions
 * already held, rationale permissions and old API levels. For SetProcessEvent and
 * SetProcessEvents: how they read their JSON. For CommonSDKMediator: falling back to the empty
 * base classes. The granted list records every onPermissionGranted code; comparing the last shadow
 * request before and after a call shows whether a system request was made.
 */
package com.ralrenor.mainlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.ralrenor.mainlibrary.SDKUtils.PermissionUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on: permission codes, event JSON and the mediator's fallback. */
public class RulesTest extends ActivityTestBase {
    /** The requested permissions that an ordinary app can be granted by asking. */
    private static final String[] RUNTIME = {PermissionUtils.PERMISSION_WRITE_EXTERNAL_STORAGE,
            PermissionUtils.PERMISSION_ACCESS_FINE_LOCATION, PermissionUtils.PERMISSION_CALL_PHONE,
            PermissionUtils.PERMISSION_READ_PHONE_STATE, PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE,
            PermissionUtils.PERMISSION_GET_ACCOUNTS};
    private final List<Integer> granted = new ArrayList<Integer>();
    private final PermissionUtils.PermissionGrant grant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            granted.add(requestCode);
        }
    };

    @Test
    public void requestPermissionIgnoresIllegalCodesAndCallsBackWhenGranted() {
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        // Both codes are ignored, with no new request and no callback.
        PermissionUtils.requestPermission(activity, -1, grant);
        PermissionUtils.requestPermission(activity, 10, grant);
        assertSame(before, shadowOf(activity).getLastRequestedPermission());
        assertTrue(granted.isEmpty());

        // Index 3 is READ_LOGS: once it is held, the call answers through the callback without
        // asking.
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtils.PERMISSION_READ_LOGS);
        PermissionUtils.requestPermission(activity, 3, grant);
        assertSame(before, shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(3), granted);
    }

    @Test
    public void multiPermissionsCallBack100WhenAllThatCanBeAskedForAreGrantedOrBelowApi23() {
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        int sdk = Build.VERSION.SDK_INT;
        // Faking API 22 shows that below 23 the call answers 100 at once. SDK_INT is static and
        // shared, so the finally block restores it for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            PermissionUtils.requestMultiPermissions(activity, grant);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // With all six runtime permissions held on the real API level, the call also answers 100
        // without a request; the four signature permissions are not held.
        shadowOf(activity.getApplication()).grantPermissions(RUNTIME);
        PermissionUtils.requestMultiPermissions(activity, grant);
        assertSame(before, shadowOf(activity).getLastRequestedPermission());
        // Two callbacks, one from each call, both with code 100.
        assertEquals(List.of(PermissionUtils.CODE_MULTI_PERMISSION, PermissionUtils.CODE_MULTI_PERMISSION), granted);
    }

    @Test
    public void multiPermissionsAskAgainFromTheDialogWhenOnlyRationaleOnesAreLeft() {
        // The first five are held, leaving GET_ACCOUNTS, which is flagged for a rationale.
        shadowOf(activity.getApplication()).grantPermissions(Arrays.copyOf(RUNTIME, 5));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                PermissionUtils.PERMISSION_GET_ACCOUNTS, true);
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        PermissionUtils.requestMultiPermissions(activity, grant);
        // With only a rationale permission left, a dialog is shown instead of a system request.
        assertSame(before, shadowOf(activity).getLastRequestedPermission());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button asks for the remaining permission under code 100; idle() runs any
        // work the click posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PermissionUtils.CODE_MULTI_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PermissionUtils.PERMISSION_GET_ACCOUNTS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing has been granted yet, so no callback has run.
        assertTrue(granted.isEmpty());
    }

    @Test
    public void setProcessEventLogsTheFailureOfAMissingFieldOrBadJson() {
        // A missing value field and text that is not JSON both take the failure path.
        activity.SetProcessEvent("level_up", "{\"key\":\"level\"}");
        activity.SetProcessEvent("level_up", "not json");
        String unity = printed();
        // Splitting on the failure text and subtracting one counts its occurrences: two here, one
        // per call. The -1 limit keeps trailing empty pieces, so a match at the very end still
        // counts.
        assertEquals(2, unity.split("自定义事件发送失败 EventId:level_up JsonEx:", -1).length - 1);
        assertFalse(unity.contains("发送成功"));
    }

    @Test
    public void setProcessEventsKeepsTheLastValueOfARepeatedKey() {
        // A repeated key is counted once, so Count is 1; an empty array still succeeds, with Count
        // 0.
        activity.SetProcessEvents("shop", "[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"a\",\"value\":\"2\"}]");
        activity.SetProcessEvents("empty", "[]");
        String unity = printed();
        assertTrue(unity.contains("发送成功 EventId:shop Count:1"));
        assertTrue(unity.contains("发送成功 EventId:empty Count:0"));
    }

    @Test
    public void setProcessEventsDropsTheWholeEventForOneBadElement() {
        // One element without value fails the whole call, so nothing succeeds, not even the valid
        // first element.
        activity.SetProcessEvents("shop", "[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"b\"}]");
        String unity = printed();
        assertTrue(unity.contains("自定义事件发送失败 EventId:shop JsonEx:"));
        assertFalse(unity.contains("发送成功"));
    }

    @Test
    public void mediatorFallsBackToTheBaseClassesWhenNoRegisteredClassLoads() throws Exception {
        // The mediator's lists are static and already hold the names registered at start-up, so
        // they are cleared by reflection first.
        for (String names : new String[] {"sdkClassNames", "appClassNames"}) {
            Field field = CommonSDKMediator.class.getDeclaredField(names);
            field.setAccessible(true);
            ((List<?>) field.get(null)).clear();
        }
        // Neither class loads in this build, so every attempt fails and the getters return the
        // base classes.
        CommonSDKMediator.Register("com.rensavio.opposdk.OppoSDKImplement");
        CommonSDKMediator.RegisterApp("com.rensavio.opposdk.OppoSDKApplication");
        assertSame(CommonSDKInterface.class, CommonSDKMediator.GetValidCommonSDK().getClass());
        assertSame(CommonAppInterface.class, CommonSDKMediator.GetValidCommonApp().getClass());
    }
}
