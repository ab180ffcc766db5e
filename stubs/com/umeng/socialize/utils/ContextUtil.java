/*
 * Stand-in for the Umeng share SDK's context holder (a share and sign-in service that can't be had
 * here): the application context the SDK was last handed.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
