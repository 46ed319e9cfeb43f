/*
 * loadAndShow reports a failure until init has set an app id. Otherwise it reports loaded, adds a
 * coloured view to the activity and reports shown. A tap rewards a reward video first, then
 * removes the view and reports closed. The kind indexes both name and colour tables, so it must be
 * 0 to 3.
 */
package com.vivo.ad;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Vivo channel's ad service (no ads are fetched): one class for the four kinds.
 * An ad shows a plain placeholder, a strip at the bottom for a banner, full screen otherwise,
 * and closes when tapped; a reward video rewards before it closes.
 */
public class VivoAd {
    public static final int SPLASH = 0, BANNER = 1, INTERSTITIAL = 2, REWARD_VIDEO = 3;
    private static final String[] KIND_NAMES = {"splash", "banner", "interstitial", "reward video"};
    private static final int[] KIND_COLORS = {Color.rgb(30, 90, 160), Color.rgb(200, 120, 20),
            Color.rgb(120, 40, 140), Color.rgb(30, 130, 60)};

    private static String appId;

    private final Activity activity;
    private final int kind;
    private final String positionId;
    private final VivoAdListener listener;
    private TextView placeholder;

    public static void init(Application application, String mediaId) {
        appId = mediaId;
        System.out.println("[vivo-ad stand-in] initialised with " + mediaId);
    }

    public static boolean isInitialised() {
        return appId != null;
    }

    public VivoAd(Activity activity, int kind, String positionId, VivoAdListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadAndShow() {
        if (appId == null) {
            listener.onAdFailed("ad service not initialised");
            return;
        }
        listener.onAdLoaded();
        placeholder = new TextView(activity);
        placeholder.setText(KIND_NAMES[kind] + " ad " + positionId);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(KIND_COLORS[kind]);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kind == REWARD_VIDEO) {
                    listener.onReward();
                }
                destroy();
                listener.onAdClose();
            }
        });
        activity.addContentView(placeholder, kind == BANNER
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        System.out.println("[vivo-ad stand-in] " + KIND_NAMES[kind] + " placeholder shown");
        listener.onAdShow();
    }

    public void destroy() {
        if (placeholder != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            placeholder = null;
            System.out.println("[vivo-ad stand-in] " + KIND_NAMES[kind] + " placeholder removed");
        }
    }
}
