/*
 * Static pass-throughs to android.util.Log under one fixed tag. Every method returns without
 * logging while enabled is false, which is its starting value.
 */
package com.dalladex.gridstyle.cropclasses.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "SimpleCropView";
    /**
     * Process-wide switch read on each call, so changing it affects all later messages.
     */
    public static boolean enabled = false;

    public static void e(String msg) {
        if (!enabled) return;
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        if (!enabled) return;
        Log.e(TAG, msg, tr);
    }

    public static void i(String msg) {
        if (!enabled) return;
        Log.i(TAG, msg);
    }

    public static void i(String msg, Throwable tr) {
        if (!enabled) return;
        Log.i(TAG, msg, tr);
    }
}
