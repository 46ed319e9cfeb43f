package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng's share service: the platform's answer to a share comes back through
 * onActivityResult and reaches the pending share's listener.
 */
public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    ShareAction pending;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareAction share = pending;
        pending = null;
        if (share != null) {
            share.answer(resultCode == Activity.RESULT_OK);
        }
    }

    public void release() {
        pending = null;
        System.out.println("[umeng-share stand-in] share API released");
    }
}
