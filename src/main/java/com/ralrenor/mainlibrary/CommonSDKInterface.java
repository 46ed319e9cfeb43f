/*
 * Default channel SDK that Unity's ad and pay calls reach through MainActivity; it also mirrors
 * the Activity lifecycle callbacks. Every method here does nothing, so with no channel loaded
 * those calls have no effect and send nothing back to Unity. A channel subclasses it and keeps a
 * public constructor that takes only an Activity, because CommonSDKMediator looks up exactly that
 * constructor by reflection.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 渠道 SDK(广告、支付)的接口:CommonSDKMediator 创建第一个可用的实现,
 * 没有渠道模块时使用本类,各方法为空实现
 */
public class CommonSDKInterface {

    public CommonSDKInterface(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // true when the channel handles the back key itself through onBackPressed
    public boolean overrideOnBackPressed() {
        return false;
    }

    public void onBackPressed() {
    }

    public void DOPay() {
    }

    public boolean IsAdsSupportMobile() {
        // false tells callers that ads are unavailable; VivoSDKImplement answers from
        // VivoAd.isInitialised instead.
        return false;
    }

    public void StartSplashAds() {
    }

    public void DestroySplashAds() {
    }

    public void StartBannerAds(String transId) {
    }

    public void DestroyBannerAds() {
    }

    public void StartInterstitialAds(String transId) {
    }

    public void DestroyInterstitialAds() {
    }

    public void StartRewardVideo(String transId) {
    }

    public void DestroyRewardVideo() {
    }
}
