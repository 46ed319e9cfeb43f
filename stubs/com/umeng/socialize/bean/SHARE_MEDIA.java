package com.umeng.socialize.bean;

/** Stand-in for Umeng's share service: the platforms that this app shares to. */
public enum SHARE_MEDIA {
    /**
     * Umeng's own enum lists many more platforms than these two.
     */
    WEIXIN, SINA
}
