/*
 * Umeng implementation of UmengSDKInterface. The constructor requests permissions through
 * PermissionUtils; a CODE_MULTI_PERMISSION result, whether from that callback or from
 * onRequestPermissionsResult, runs Init, which configures UMConfigure, page collection and the two
 * share platforms, so Init can run more than once. Share calls either send text straight to one
 * platform or open a share board limited to WeChat and Sina. They report progress to Unity as log
 * lines or named messages. Event calls parse JSON sent by Unity into a map and report it through
 * MobclickAgent.onEventObject. UMShareAPI receives activity results and is released on destroy.
 */
package com.rensavio.umengsdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.SDKUtils.PermissionUtils;
import com.ralrenor.mainlibrary.UmengSDKInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UmengSDKInterface 的友盟实现,由 MainActivity 通过反射创建
 */
public class UmengSdkImplement extends UmengSDKInterface {
    // 当前的活动 Activity,在 InitUmengSDK 时传入 MainActivity
    private Activity mActivity;

    /**
     * 请求权限,授权后初始化友盟,否则关闭 Activity
     */
    public UmengSdkImplement(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        PermissionUtils.requestMultiPermissions(mActivity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // Only CODE_MULTI_PERMISSION leads to Init; any other request code closes the
                // activity.
                if (requestCode == PermissionUtils.CODE_MULTI_PERMISSION) {
                    Init();
                } else {
                    UmengSdkImplement.this.mActivity.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        UMShareAPI.get(mActivity).release();
    }

    private void Init() {
        // The base UMConfigure setup runs before platform keys are set, since every Umeng module
        // depends on it.
        InitCommon();
        InitSocial();
    }

    private void InitCommon() {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        UMConfigure.init(mActivity, "YOUR_UMENG_APPKEY", "Android", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void InitSocial() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "http://sns.whalecloud.com/");
    }

    /**
     * 此接口内容实现 Mainactivity 回调的实现,需要将控制交给当前子 SDK 类
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets a share or authorization that left the app through
        // another activity finish and fire its listener.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code alone decides here; grantResults is not inspected, so a matching code
        // runs Init even when a permission was refused.
        if (requestCode == PermissionUtils.CODE_MULTI_PERMISSION) {
            Init();
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void DirectWeiXinShareContent(String content) {
        super.DirectWeiXinShareContent(content);
        // The base class runs first, then the text is sent straight to WeChat without showing a
        // share board.
        DirectShareContent(content,SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void DirectSinaShareContent(String content) {
        super.DirectSinaShareContent(content);
        DirectShareContent(content,SHARE_MEDIA.SINA);
    }
    //直接分享文本内容,不OPEN Share UI
    public void DirectShareContent(String content,final SHARE_MEDIA shareMedia){

        // A new ShareAction is built per call; its listener only writes log lines to Unity and
        // reports nothing back as a message.
        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setPlatform(shareMedia);
        shareAction.withText(content);
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Android2Unity.SendLogToUnity("Start share_media" + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Android2Unity.SendLogToUnity("Result share_media" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Android2Unity.SendLogToUnity("Error share_media" + share_media + "OnError：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Android2Unity.SendLogToUnity("Error share_media" + share_media);

            }
        });
        shareAction.share();
    }



    @Override
    public void ShareURLWithBoard(String title, String des, String webpageUrl){
        Android2Unity.SendLogToUnity("ShareURLWithBoard");
        //创建对话面板
        ShareBoardConfig config = new ShareBoardConfig();
        // The board appears centered with circular item backgrounds, a visible cancel button and
        // the given title.
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setTitleVisibility(true);
        config.setTitleText(title);
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sent whenever the board closes, with an empty payload, whether or not a share
                // took place.
                Android2Unity.SendMessageToUnity("OnShareWithBoardDismiss", "");
            }
        });
        //1. 标题
        //2. 描述（网页）
        //3. 图片
        //4. 链接
        UMImage umImage = new UMImage(mActivity, R.drawable.thumb);
        UMWeb web = new UMWeb(webpageUrl);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(des);
        //创建内容面板
        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.withMedia(web);
        // Only WeChat and Sina appear on the board.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Android2Unity.SendMessageToUnity("OnShareWithBoardStart", "");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Result, error and cancel messages carry the platform's toString value; the start
                // message carries an empty string.
                Android2Unity.SendMessageToUnity("OnShareWithBoardResult", share_media.toString());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Android2Unity.SendMessageToUnity("OnShareWithBoardError", share_media.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Android2Unity.SendMessageToUnity("OnShareWithBoardCancel", share_media.toString());
            }
        });

        shareAction.open(config);
    }

    /**
     * 以下内容为打点
     */
    public void SetProcessEvent(String eventId, String data) {
        // Data must be one JSON object with key and value fields; for example
        // {"key":"level","value":"3"} sends eventId with the map {level=3}. Invalid JSON or a
        // missing field raises JSONException, so nothing is sent and a failure line is logged
        // instead.
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String key = jsonObject.getString("key");
            String value = jsonObject.getString("value");
            map.put(key, value);
            MobclickAgent.onEventObject(mActivity, eventId, map);
            Android2Unity.SendLogToUnity(String.format("自定义事件发送成功 EventId:%s key:%s Value:%s", eventId, key, value));
        } catch (JSONException ex) {
            Android2Unity.SendLogToUnity(String.format("自定义事件发送失败 EventId:%s JsonEx:%s", eventId, ex.getMessage()));
        }
    }


    //支持多个 key/value 参数,一次上报
    public void SetProcessEvents(String eventId, String data) {
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();

            // Each array element adds one entry; a repeated key overwrites, so
            // [{"key":"a","value":"1"},{"key":"a","value":"2"}] sends {a=2} and logs Count:1. An
            // empty array still sends an empty map, and one bad element stops the whole report.
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String key = jsonObject.getString("key");
                String value = jsonObject.getString("value");
                map.put(key, value);
            }
            MobclickAgent.onEventObject(mActivity, eventId,map);
            Android2Unity.SendLogToUnity(String.format("自定义事件发送成功 EventId:%s Count:%s", eventId,map.size()));
        } catch (JSONException ex) {
            Android2Unity.SendLogToUnity(String.format("自定义事件发送失败 EventId:%s JsonEx:%s", eventId, ex.getMessage()));
        }
    }

}
