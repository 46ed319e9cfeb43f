/*
 * Passes strings from Android to the Unity scene: both methods go through
 * UnityPlayer.UnitySendMessage to the one listener object. Log lines are also written to logcat
 * under TAG before they are sent.
 */
package com.ralrenor.mainlibrary.Android2Unity;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Android 到 Unity 的回传:日志与消息都发给 Unity 场景里的同一个游戏对象
 */
public class Android2Unity {
    // The Unity game object that receives every answer; it must exist in the Unity scene.
    private static final String UNITY_GAME_OBJECT = "AndroidSDKListener";
    // The method of that object that logs a line on the Unity side.
    private static final String UNITY_LOG_METHOD = "OnAndroidLog";
    private static final String TAG = "Android2Unity";

    public static void SendLogToUnity(String log) {
        Log.d(TAG, log);
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_LOG_METHOD, log);
    }

    /**
     * method must name a method of the listener object, which Unity calls with message as its
     * single string argument.
     */
    public static void SendMessageToUnity(String method, String message) {
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, method, message);
    }
}
