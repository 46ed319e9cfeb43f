/*
 * Hosts the Unity player and forwards every lifecycle callback, new intent and activity result to
 * two SDK objects: an analytics-and-share object made by reflection (or a base UmengSDKInterface
 * when that fails) and an ads-and-payment object picked by CommonSDKMediator. Only the share
 * object gets permission results. The public methods at the end are the entry points Unity calls;
 * each passes its arguments unchanged to one of the two objects. Both fields are set in onCreate
 * and used afterwards without null checks, so onCreate must finish before any other callback or
 * Unity call.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.SDKUtils.WindowUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Constructor;

public class MainActivity extends UnityPlayerActivity {

    private Context mContext;
    private CommonSDKInterface mCommonSDK;
    private UmengSDKInterface mUmengSDK;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any player left from an earlier instance is quit and cleared before super.onCreate, so
        // the base activity starts without an old player.
        if (mUnityPlayer!=null){
            mUnityPlayer.quit();
            mUnityPlayer = null;
        }

        super.onCreate(savedInstanceState);
        mContext = this;
        // Stores this activity in a static field so WindowUtils can reach it without a reference
        // being passed in.
        WindowUtils.activity = this;
        // The common SDK is set up before the Umeng one; both fields must be assigned here because
        // onStart and the later callbacks dereference them.
        InitCommonSDK(savedInstanceState);
        InitUmengSDK(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In each callback the Umeng object runs before the common one, after the base Unity
        // activity has handled the event.
        mUmengSDK.onStart();
        mCommonSDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mUmengSDK.onRestart();
        mCommonSDK.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUmengSDK.onResume();
        mCommonSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUmengSDK.onPause();
        mCommonSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUmengSDK.onStop();
        mCommonSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUmengSDK.onDestroy();
        mCommonSDK.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mUmengSDK.onNewIntent(intent);
        mCommonSDK.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go only to the Umeng object, whose constructor requested them; the
        // base implementation is not called.
        mUmengSDK.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //将 StartActivityForResult 返回的结果交给各 SDK 处理
        mUmengSDK.onActivityResult(requestCode, resultCode, data);
        mCommonSDK.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events are consumed on both down and up, so they never reach the Unity player,
        // and onBackPressed runs once per press, on release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The common SDK decides whether it takes over the back action, for example to show its
        // own exit prompt; otherwise the activity simply finishes.
        if (mCommonSDK.overrideOnBackPressed()){
            mCommonSDK.onBackPressed();
        }else{
            finish();
        }
    }

    /**
     * 通过反射 初始化 UmengSDK ,从而避免 子 SDK包名 连接给 MainActivity 带来的耦合
     */
    private void InitUmengSDK(Bundle savedInstanceState) {
        // Any failure (class absent, no Activity constructor, constructor throwing, or wrong type
        // on cast) lands in the catch, so mUmengSDK is never left null before onCreate is called
        // on it.
        try {
            Class cl = Class.forName("com.rensavio.umengsdk.UmengSdkImplement");
            Constructor c = cl.getConstructor(Activity.class);
            mUmengSDK = (UmengSDKInterface) c.newInstance(this);
        } catch (Exception e) {
            mUmengSDK = new UmengSDKInterface(this);
        }
        mUmengSDK.onCreate(savedInstanceState);
    }

    /**
     * The activity is handed to the mediator before registering, and the two class names are
     * registered in this order before GetValidCommonSDK picks the one to use.
     */
    private void InitCommonSDK(Bundle savedInstanceState) {
        CommonSDKMediator.mainActivity = this;
        CommonSDKMediator.Register("com.rensavio.vivosdk.VivoSDKImplement");
        CommonSDKMediator.Register("com.rensavio.opposdk.OppoSDKImplement");
        mCommonSDK = CommonSDKMediator.GetValidCommonSDK();
        mCommonSDK.onCreate(savedInstanceState);
    }

    /**
     * 以上为MainActivity的辅助内容以及 SDK 的 UMENG 初始化等相关设置
     * 以下为会被 Unity 调用的内容,如友盟分享等功能,以及插屏等
     */

    public void DirectWeiXinShareContent(String content) {
        mUmengSDK.DirectWeiXinShareContent(content);
    }

    public void DirectSinaShareContent(String content) {
        mUmengSDK.DirectSinaShareContent(content);
    }

    public void ShareURLWithBoard(String title, String des, String webpageUrl){
        Android2Unity.SendLogToUnity("ShareURLWithBoard");
        mUmengSDK.ShareURLWithBoard(title, des, webpageUrl);
    }

    public void SetProcessEvent(String eventId, String data) {
        mUmengSDK.SetProcessEvent(eventId, data);
    }

    //支持多个 key/value 参数,一次上报
    public void SetProcessEvents(String eventId, String data) {
        // Expects data as a JSON array of key/value objects, parsed by the Umeng implementation.
        mUmengSDK.SetProcessEvents(eventId,data);
    }

    public void DOPay(){
        mCommonSDK.DOPay();
    }

    //############# SDK 统一接口 ###############
    public boolean IsAdsSupportMobile(){
        // Reports whether the selected ad SDK supports this device; the remaining ad methods pass
        // any transaction id through unchanged.
        return mCommonSDK.IsAdsSupportMobile();
    }
    public void StartSplashAds(){
        mCommonSDK.StartSplashAds();
    }
    public void DestroySplashAds(){
        mCommonSDK.DestroySplashAds();
    }
    public void StartBannerAds(String transId){
        mCommonSDK.StartBannerAds(transId);
    }
    public void DestroyBannerAds(){
        mCommonSDK.DestroyBannerAds();
    }
    public void StartInterstitialAds(String transId){
        mCommonSDK.StartInterstitialAds(transId);
    }
    public void DestroyInterstitialAds(){
        mCommonSDK.DestroyInterstitialAds();
    }
    public void StartRewardVideo(String transId){
        mCommonSDK.StartRewardVideo(transId);
    }
    public void DestroyRewardVideo(){
        mCommonSDK.DestroyRewardVideo();
    }

}
