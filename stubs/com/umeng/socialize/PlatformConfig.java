package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's share service (no registry serves it): keeps the app keys set for each
 * platform; ShareAction shares only to a platform that has them.
 */
public class PlatformConfig {
    static final Map<SHARE_MEDIA, String> appKeys = new HashMap<SHARE_MEDIA, String>();

    public static void setWeixin(String appId, String appSecret) {
        appKeys.put(SHARE_MEDIA.WEIXIN, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        appKeys.put(SHARE_MEDIA.SINA, appKey);
    }
}
