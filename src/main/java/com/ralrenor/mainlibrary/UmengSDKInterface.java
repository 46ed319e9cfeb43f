/*
 * Default Umeng interface with empty bodies. The lifecycle, permission-result and activity-result
 * methods mirror the Activity's callbacks, and the share and event methods do nothing. Without an
 * Umeng module, Unity's share and event calls therefore get no answer. An implementation takes the
 * Activity in its constructor.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 友盟 SDK 的接口:MainActivity 通过反射创建其实现 UmengSdkImplement,
 * 没有友盟模块时使用本类,各方法为空实现
 */
public class UmengSDKInterface {

    public UmengSDKInterface(Activity activity) {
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

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void DirectWeiXinShareContent(String content) {
    }

    public void DirectSinaShareContent(String content) {
    }

    public void ShareURLWithBoard(String title, String des, String webpageUrl) {
    }

    public void SetProcessEvent(String eventId, String data) {
    }

    public void SetProcessEvents(String eventId, String data) {
    }
}
