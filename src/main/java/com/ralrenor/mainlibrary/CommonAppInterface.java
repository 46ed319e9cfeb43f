/*
 * Default Application-level channel hook; both bodies are empty, so a build without a channel
 * module still starts.
 */
package com.ralrenor.mainlibrary;

import android.app.Application;

/**
 * 渠道 SDK 在 Application 中的初始化接口,没有渠道模块时为空实现
 */
public class CommonAppInterface {

    public CommonAppInterface(Application application) {
    }

    public void onCreate() {
    }
}
