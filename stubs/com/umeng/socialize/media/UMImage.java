package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for Umeng's share service: an image from the app's drawables. */
public class UMImage {
    private final Drawable drawable;

    public UMImage(Context context, int resId) {
        drawable = context.getResources().getDrawable(resId, null);
    }

    @Override
    public String toString() {
        return drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight() + " image";
    }
}
