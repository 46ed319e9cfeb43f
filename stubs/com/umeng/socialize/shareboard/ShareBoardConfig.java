package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

/** Stand-in for Umeng's share service: how the share board looks and what closing it calls. */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_CIRCULAR = 1;

    private boolean titleVisible;
    private String titleText;
    private boolean cancelButtonVisible;
    private PopupWindow.OnDismissListener onDismissListener;

    // The stand-in's board is a dialog, always centred, with plain text items.
    public void setShareboardPostion(int position) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setTitleVisibility(boolean visible) {
        titleVisible = visible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
