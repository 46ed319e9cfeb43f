package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player (not the engine): a plain dark view where the game would
 * render. UnitySendMessage, Android's only way to answer Unity, prints each message on one line.
 */
public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setFocusable(true);
    }

    public void quit() {
        System.out.println("[unity stand-in] player quit");
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
