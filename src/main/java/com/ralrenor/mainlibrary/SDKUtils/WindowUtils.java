/*
 * Shares one Activity reference through a static field.
 */
package com.ralrenor.mainlibrary.SDKUtils;

import android.app.Activity;

public class WindowUtils {
    // The activity Unity runs in; MainActivity sets it in onCreate.
    public static Activity activity;
}
