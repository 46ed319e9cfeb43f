package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

/**
 * Stand-in for Umeng's share service: the activity WeChat answers a share through. It hands
 * WeChat's intent on as the share's result and finishes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always passes RESULT_OK, so the pending share is reported as done whatever WeChat's
        // intent holds; Umeng's own callback activity reads WeChat's response instead.
        UMShareAPI.get(this).onActivityResult(0, RESULT_OK, getIntent());
        finish();
    }
}
