package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * Stand-in for Umeng's share service: shares text or a web page to one platform, or shows a board
 * to pick the platform. No platform app is reached: one with app keys answers at once.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        System.out.println("[umeng-share stand-in] share to " + platform + ": " + (web != null ? web : text));
        listener.onStart(platform);
        if (!PlatformConfig.appKeys.containsKey(platform)) {
            listener.onError(platform, new Throwable(platform + " has no app key: Umeng was not initialised"));
            return;
        }
        UMShareAPI api = UMShareAPI.get(activity);
        api.pending = this;
        // Umeng's own share hands off to the platform's app, and the listener hears only once the
        // activity forwards onActivityResult; this stub makes that call itself with RESULT_OK, so
        // every platform with an app key reports a result before share returns.
        api.onActivityResult(0, Activity.RESULT_OK, null);
    }

    void answer(boolean done) {
        if (done) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }

    public void open(final ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        AlertDialog.Builder board = new AlertDialog.Builder(activity)
                .setTitle(config.isTitleVisible() ? config.getTitleText() : null)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                });
        if (config.isCancelButtonVisible()) {
            board.setNegativeButton("Cancel", null);
        }
        board.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                config.getOnDismissListener().onDismiss();
            }
        });
        board.show();
        System.out.println("[umeng-share stand-in] board shown: " + config.getTitleText());
    }
}
