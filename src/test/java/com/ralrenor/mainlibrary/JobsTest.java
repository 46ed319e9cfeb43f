/*
 * Checks each job that MainActivity offers Unity, end to end through the Vivo and Umeng classes on
 * the classpath. Unity's side is read from printed(), where every UnitySendMessage appears as
 * "UnitySendMessage AndroidSDKListener.Method(message)". Each test gets a fresh activity from
 * ActivityTestBase whose start-up permission request is still unanswered unless the test calls
 * grant().
 */
package com.ralrenor.mainlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ralrenor.mainlibrary.SDKUtils.PermissionUtils;
import com.ralrenor.mainlibrary.SDKUtils.WindowUtils;
import com.rensavio.umengsdk.wxapi.WXEntryActivity;
import com.rensavio.vivosdk.VivoSDKApplication;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.pay.VivoPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** One short test a job, through MainActivity as Unity calls it. */
public class JobsTest extends ActivityTestBase {

    @Test
    public void appStartPicksTheVivoChannel() {
        assertTrue(CommonSDKMediator.GetValidCommonApp() instanceof VivoSDKApplication);
        // Ads count as supported because VivoSDKImplement answers from VivoAd.isInitialised.
        assertTrue(activity.IsAdsSupportMobile());
    }

    @Test
    public void activityStartRequestsThePermissionsWithCode100() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // CODE_MULTI_PERMISSION is the 100 in the test name. Six permissions are asked for at
        // start, and WindowUtils.activity has been set to this activity by then.
        assertEquals(PermissionUtils.CODE_MULTI_PERMISSION, request.requestCode);
        assertEquals(6, request.requestedPermissions.length);
        assertSame(activity, WindowUtils.activity);
    }

    @Test
    public void grantInitialisesUmeng() {
        // isInit is static, so it is reset first; the assertion then proves that this grant
        // initialised Umeng, not an earlier test in the same JVM.
        UMConfigure.isInit = false;
        grant();
        assertTrue(UMConfigure.getInitStatus());
        activity.DirectWeiXinShareContent("hello");
        // After the grant, a share reaches Unity as an OnAndroidLog line naming the platform.
        assertTrue(printed().contains("OnAndroidLog(Result share_mediaWEIXIN)"));
    }

    @Test
    public void anyOtherPermissionCodeFinishesTheActivity() {
        // Any code other than the start request's 100 ends the activity, even with no permissions
        // listed.
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyReleasesTheShareApi() {
        // Discards earlier output so that only the teardown's messages are checked.
        printed();
        controller.pause().stop().destroy();
        assertTrue(printed().contains("share API released"));
    }

    @Test
    public void backFinishesOnKeyUp() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The key-down alone leaves the activity running; only the key-up finishes it.
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textSharesReachWeiXinAndSina() {
        grant();
        activity.DirectWeiXinShareContent("hello");
        activity.DirectSinaShareContent("hello");
        String unity = printed();
        assertTrue(unity.contains("OnAndroidLog(Result share_mediaWEIXIN)"));
        assertTrue(unity.contains("OnAndroidLog(Result share_mediaSINA)"));
    }

    @Test
    public void boardSharesThePickedPlatformThenDismisses() {
        grant();
        activity.ShareURLWithBoard("title", "description", "https://example.com");
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The board is a list dialog whose first item is WEIXIN.
        assertEquals("WEIXIN", shadowOf(board).getItems()[0]);
        printed();
        shadowOf(board).clickOnItem(0);
        // Clicking an item sends Start, then Result with the platform, then Dismiss. The share
        // library's own bracketed log lines are removed first, so only Unity messages are
        // compared.
        assertEquals("UnitySendMessage AndroidSDKListener.OnShareWithBoardStart()\n"
                + "UnitySendMessage AndroidSDKListener.OnShareWithBoardResult(WEIXIN)\n"
                + "UnitySendMessage AndroidSDKListener.OnShareWithBoardDismiss()\n",
                printed().replaceAll("\\[umeng-share stand-in].*\n", ""));
    }

    @Test
    public void setProcessEventLogsItsKeyAndValue() {
        activity.SetProcessEvent("level_up", "{\"key\":\"level\",\"value\":\"3\"}");
        // The object's key and value fields are read and echoed in the success line, e.g. key
        // level and value 3.
        assertTrue(printed().contains("自定义事件发送成功 EventId:level_up key:level Value:3"));
    }

    @Test
    public void setProcessEventsCountsItsKeys() {
        activity.SetProcessEvents("shop", "[{\"key\":\"item\",\"value\":\"sword\"},{\"key\":\"price\",\"value\":\"5\"}]");
        // An array of key/value objects is counted by distinct keys, so the two keys here give
        // Count:2.
        assertTrue(printed().contains("自定义事件发送成功 EventId:shop Count:2"));
    }

    @Test
    public void payAnswersUnpaidUnlessPaid() {
        activity.DOPay();
        // Payment fails by default with the message unpaid. setPaidForTest switches to paying, and
        // the finally block restores it so later tests still see failures.
        assertTrue(printed().contains("OnPayFailed(YOUR_VIVO_PRODUCT_ID:unpaid)"));
        VivoPay.setPaidForTest(true);
        try {
            activity.DOPay();
            assertTrue(printed().contains("OnPaySuccess(YOUR_VIVO_PRODUCT_ID:paid)"));
        } finally {
            VivoPay.setPaidForTest(false);
        }
    }

    @Test
    public void eachAdShowsWithItsTransIdAndIsRemovedOnDestroy() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        activity.StartSplashAds();
        activity.StartBannerAds("t1");
        activity.StartInterstitialAds("t2");
        activity.StartRewardVideo("t3");
        String unity = printed();
        assertTrue(unity.contains("OnSplashAdsShow()"));
        assertTrue(unity.contains("OnBannerAdsShow(t1)"));
        assertTrue(unity.contains("OnInterstitialAdsShow(t2)"));
        assertTrue(unity.contains("OnRewardVideoShow(t3)"));
        // Each started ad adds one view to the content view and shows at once. The splash, started
        // without a transId, shows with an empty message.
        assertEquals(views + 4, content.getChildCount());
        activity.DestroySplashAds();
        activity.DestroyBannerAds();
        activity.DestroyInterstitialAds();
        activity.DestroyRewardVideo();
        // Destroying each ad brings the view count back to where it began.
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void rewardVideoRewardsThenClosesWhenTapped() {
        activity.StartRewardVideo("t3");
        ViewGroup content = activity.findViewById(android.R.id.content);
        printed();
        // Tapping the newest content child, the reward video, sends Reward and then Close, each
        // with its transId. The ad library's bracketed log lines are stripped before comparing.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals("UnitySendMessage AndroidSDKListener.OnRewardVideoReward(t3)\n"
                + "UnitySendMessage AndroidSDKListener.OnRewardVideoClose(t3)\n",
                printed().replaceAll("\\[vivo-ad stand-in].*\n", ""));
    }

    @Test
    public void requestPermissionAsksForTheIndexedPermission() {
        // Index 2 maps to CALL_PHONE and is also the request code; the null callback is never
        // reached because nothing is granted here.
        PermissionUtils.requestPermission(activity, 2, null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(PermissionUtils.PERMISSION_CALL_PHONE, request.requestedPermissions[0]);
    }

    @Test
    public void weiXinEntryActivityFinishes() {
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The WeiXin entry activity finishes itself as soon as it is set up.
        assertTrue(entry.isFinishing());
    }
}
