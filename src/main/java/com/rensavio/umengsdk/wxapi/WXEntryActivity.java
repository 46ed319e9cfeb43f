/*
 * Empty subclass of WXCallbackActivity in the wxapi package; all its behavior is inherited.
 */
package com.rensavio.umengsdk.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    //需要注意的是，需要在你的包名下新建一个wxapi包，在包内添加WXEntryActivity类
    //继承自WXCallbackActivity
}
