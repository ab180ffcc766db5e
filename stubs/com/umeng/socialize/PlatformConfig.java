/*
 * Stand-in for the Umeng share SDK's platform settings (a share and sign-in service that can't be
 * had here): keeps the app id and key set for each platform.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /** Platform name ("WEIXIN", "QQ") to its {app id, secret or key}. */
    public static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("WEIXIN", new String[] {appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("QQ", new String[] {appId, appKey});
    }
}
