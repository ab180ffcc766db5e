/*
 * Stand-in for the Umeng share SDK's log (a share and sign-in service that can't be had here):
 * writes to the Android log under the tag "umeng".
 */
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {
    private static final String TAG = "umeng";

    public static void E(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
