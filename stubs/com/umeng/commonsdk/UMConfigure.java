/*
 * Stand-in for the Umeng common SDK (a share, sign-in and analytics service that can't be had
 * here): init keeps the app key, channel and context and sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = context != null;
        if (initialized) {
            ContextUtil.setContext(context.getApplicationContext());
        }
    }
}
