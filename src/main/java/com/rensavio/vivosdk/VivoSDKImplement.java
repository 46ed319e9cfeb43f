/*
 * Serves Unity's pay and ad requests through the Vivo SDK and answers each one by
 * UnitySendMessage. DOPay pays for one fixed product and reports OnPaySuccess or OnPayFailed. Each
 * Start call goes through StartAd, which replaces any ad of that kind held in mAds, so at most one
 * ad per kind is alive; the matching Destroy call releases it. The kind constants are used as
 * indexes into mAds, so a kind of 4 or more would be out of range.
 */
package com.rensavio.vivosdk;

import android.app.Activity;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.CommonSDKInterface;
import com.vivo.ad.VivoAd;
import com.vivo.ad.VivoAdListener;
import com.vivo.pay.VivoPay;
import com.vivo.pay.VivoPayCallback;

/**
 * CommonSDKInterface 的 Vivo 实现(广告、支付),由 MainActivity 通过 CommonSDKMediator 反射创建
 */
public class VivoSDKImplement extends CommonSDKInterface {
    private Activity mActivity;
    // One ad of each kind at a time, indexed by VivoAd's kind.
    private final VivoAd[] mAds = new VivoAd[4];

    public VivoSDKImplement(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public void DOPay() {
        final String productId = "YOUR_VIVO_PRODUCT_ID";
        VivoPay.pay(mActivity, productId, new VivoPayCallback() {
            @Override
            public void onPayResult(boolean paid, String message) {
                // The reply joins productId and the SDK's message with a colon. For example, an
                // unpaid result reaches Unity as OnPayFailed with YOUR_VIVO_PRODUCT_ID:unpaid.
                Android2Unity.SendMessageToUnity(paid ? "OnPaySuccess" : "OnPayFailed", productId + ":" + message);
            }
        });
    }

    @Override
    public boolean IsAdsSupportMobile() {
        // Reflects whatever VivoAd reports; VivoAd.init is called in VivoSDKApplication.onCreate.
        return VivoAd.isInitialised();
    }

    @Override
    public void StartSplashAds() {
        // Unity gives no transId for a splash, so its events carry an empty message, e.g.
        // OnSplashAdsShow().
        StartAd(VivoAd.SPLASH, "YOUR_SPLASH_POSITION_ID", "SplashAds", "");
    }

    @Override
    public void DestroySplashAds() {
        DestroyAd(VivoAd.SPLASH);
    }

    @Override
    public void StartBannerAds(String transId) {
        StartAd(VivoAd.BANNER, "YOUR_BANNER_POSITION_ID", "BannerAds", transId);
    }

    @Override
    public void DestroyBannerAds() {
        DestroyAd(VivoAd.BANNER);
    }

    @Override
    public void StartInterstitialAds(String transId) {
        StartAd(VivoAd.INTERSTITIAL, "YOUR_INTERSTITIAL_POSITION_ID", "InterstitialAds", transId);
    }

    @Override
    public void DestroyInterstitialAds() {
        DestroyAd(VivoAd.INTERSTITIAL);
    }

    @Override
    public void StartRewardVideo(String transId) {
        StartAd(VivoAd.REWARD_VIDEO, "YOUR_REWARD_VIDEO_POSITION_ID", "RewardVideo", transId);
    }

    @Override
    public void DestroyRewardVideo() {
        DestroyAd(VivoAd.REWARD_VIDEO);
    }

    /**
     * The ad's events reach Unity as On + name + event (e.g. OnBannerAdsShow) with the transId.
     */
    private void StartAd(int kind, String positionId, final String name, final String transId) {
        // Releasing the old ad first keeps one ad per kind: starting the same kind twice destroys
        // the first ad before the second one loads.
        DestroyAd(kind);
        // name and transId are final so the listener can capture them. Every callback of this ad
        // reports the transId given when it was started.
        mAds[kind] = new VivoAd(mActivity, kind, positionId, new VivoAdListener() {
            @Override
            public void onAdLoaded() {
                // Loading only logs; Unity gets no loaded call.
                Android2Unity.SendLogToUnity(name + " loaded transId:" + transId);
            }

            @Override
            public void onAdShow() {
                Android2Unity.SendMessageToUnity("On" + name + "Show", transId);
            }

            @Override
            public void onAdClose() {
                Android2Unity.SendMessageToUnity("On" + name + "Close", transId);
            }

            @Override
            public void onAdFailed(String reason) {
                // A failure goes two ways: to the log with the SDK's reason, and to Unity with
                // only the transId, e.g. OnBannerAdsFailed(t1).
                Android2Unity.SendLogToUnity(name + " failed:" + reason);
                Android2Unity.SendMessageToUnity("On" + name + "Failed", transId);
            }

            @Override
            public void onReward() {
                Android2Unity.SendMessageToUnity("On" + name + "Reward", transId);
            }
        });
        // The slot is filled before loadAndShow runs, so DestroyAd can reach this ad from then on.
        mAds[kind].loadAndShow();
    }

    private void DestroyAd(int kind) {
        // An empty slot means nothing to release, so a Destroy call without a Start, or a second
        // Destroy, does nothing.
        if (mAds[kind] != null) {
            mAds[kind].destroy();
            mAds[kind] = null;
        }
    }
}
