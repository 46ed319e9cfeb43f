package com.rensavio.umengsdk;

/**
 * 对 UMeng的R文件 的自定义描述
 */
public final class R {
    private R(){}
    public static final class drawable{
        public final static int thumb = 2130771969;
        public final static int umeng_socialize_back_icon = 2130771970;
        public final static int umeng_socialize_btn_bg = 2130771971;
        public final static int umeng_socialize_copy = 2130771972;
        public final static int umeng_socialize_copyurl = 2130771973;
        public final static int umeng_socialize_delete = 2130771974;
        public final static int umeng_socialize_edit_bg = 2130771975;
        public final static int umeng_socialize_fav = 2130771976;
        public final static int umeng_socialize_menu_default = 2130771977;
        public final static int umeng_socialize_more = 2130771978;
        public final static int umeng_socialize_share_music = 2130771979;
        public final static int umeng_socialize_share_video = 2130771980;
        public final static int umeng_socialize_share_web = 2130771981;
        public final static int umeng_socialize_sina = 2130771982;
        public final static int umeng_socialize_wechat = 2130771983;
        public final static int umeng_socialize_wxcircle = 2130771984;
        private drawable(){}
    }
    public static final class id{
        public static final int progress_bar_parent = 2130837504;

        public static final int root = 2130837505;

        public static final int socialize_image_view = 2130837506;

        public static final int socialize_text_view = 2130837507;

        public static final int umeng_back = 2130837508;

        public static final int umeng_del = 2130837509;

        public static final int umeng_image_edge = 2130837510;

        public static final int umeng_share_btn = 2130837511;

        public static final int umeng_share_icon = 2130837512;

        public static final int umeng_socialize_follow = 2130837513;
        
        public static final int umeng_socialize_follow_check = 2130837514;

        public static final int umeng_socialize_share_bottom_area = 2130837515;
        public static final int umeng_socialize_share_edittext = 2130837516;
        public static final int umeng_socialize_share_titlebar = 2130837517;
        public static final int umeng_socialize_share_word_num = 2130837518;
        public static final int umeng_socialize_titlebar = 2130837519;
        public static final int umeng_title = 2130837520;
        public static final int umeng_web_title = 2130837521;
        public static final int webView = 2130837522;

        private id(){}
    }
    public static final class layout {
        public static final int socialize_share_menu_item = 2130903040;

        public static final int umeng_socialize_oauth_dialog = 2130903041;

        public static final int umeng_socialize_share = 2130903042;

        private layout(){}
    }
    public static final class string {
        public static final int app_name = 2131034112;
        public static final int umeng_socialize_sharetodouban = 2131034114;
        public static final int umeng_socialize_sharetolinkin = 2131034115;
        public static final int umeng_socialize_sharetorenren = 2131034116;
        public static final int umeng_socialize_sharetosina = 2131034117;
        public static final int umeng_socialize_sharetotencent = 2131034118;
        public static final int umeng_socialize_sharetotwitter = 2131034119;
        private string(){}
    }
    public static final class style {
        public static final int Theme_UMDefault = 2131099649;
        public static final int umeng_socialize_popup_dialog = 2131099652;
        private style(){}
    }
}
