/*
 * Chooses the channel implementations at run time from class names registered as strings, so the
 * main library compiles without any channel module. Register and RegisterApp fill two static
 * lists. GetValidCommonSDK and GetValidCommonApp try the names in order and return a new instance
 * of the first class that loads and constructs; if none does, they return the empty base class.
 * The constructor argument is mainActivity or mainApplication as it stands when the getter is
 * called.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 按注册顺序通过反射选出第一个可用的渠道 SDK,避免 MainActivity 与渠道包名耦合
 */
public class CommonSDKMediator {
    public static Activity mainActivity;
    public static Application mainApplication;

    private static final List<String> sdkClassNames = new ArrayList<String>();
    private static final List<String> appClassNames = new ArrayList<String>();

    // Each name is kept once, since the activity can be created again.
    public static void Register(String className) {
        if (!sdkClassNames.contains(className)) {
            sdkClassNames.add(className);
        }
    }

    public static void RegisterApp(String className) {
        if (!appClassNames.contains(className)) {
            appClassNames.add(className);
        }
    }

    public static CommonSDKInterface GetValidCommonSDK() {
        Object sdk = CreateFirstValid(sdkClassNames, Activity.class, mainActivity);
        return sdk != null ? (CommonSDKInterface) sdk : new CommonSDKInterface(mainActivity);
    }

    public static CommonAppInterface GetValidCommonApp() {
        Object app = CreateFirstValid(appClassNames, Application.class, mainApplication);
        return app != null ? (CommonAppInterface) app : new CommonAppInterface(mainApplication);
    }

    private static Object CreateFirstValid(List<String> classNames, Class<?> parameterType, Object argument) {
        for (String className : classNames) {
            try {
                // getConstructor needs a public constructor whose only parameter is exactly
                // Activity or Application. A class that fails to load, lacks that constructor, or
                // throws while constructing is skipped.
                return Class.forName(className).getConstructor(parameterType).newInstance(argument);
            } catch (Exception e) {
                // Not in this build, or its constructor failed: the next registered class is tried.
            }
        }
        return null;
    }
}
