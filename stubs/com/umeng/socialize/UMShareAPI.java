/*
 * Stand-in for the Umeng share and sign-in SDK's entry point (a service that can't be had here).
 * Its settings are system properties:
 *   umeng.installed          platforms whose app counts as installed, comma separated
 *                            ("QQ,WEIXIN"); unset means every platform's app is installed;
 *   umeng.account.<PLATFORM> the account sign-in answers with on that platform, as
 *                            "key=value,key=value" ("openid=1,name=Li,iconurl=http://x/1.png"
 *                            for QQ, "unionid=u1" for WEIXIN); unset means sign-in fails.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String INSTALLED_SETTING = "umeng.installed";
    public static final String ACCOUNT_SETTING = "umeng.account.";

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext());
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the app that serves the platform is installed (Qzone is QQ's, Moments WeChat's). */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Installed here means listed in umeng.installed, or that property unset; the Umeng SDK
        // checks the device for the app.
        String installed = System.getProperty(INSTALLED_SETTING);
        if (installed == null) {
            return true;
        }
        SHARE_MEDIA app = platform == SHARE_MEDIA.QZONE ? SHARE_MEDIA.QQ
                : platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform;
        return Arrays.asList(installed.replace(" ", "").split(",")).contains(app.name());
    }

    /** Signs in on the platform and hands the listener the account set for it, at once. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Answers at once from umeng.account; the Umeng SDK opens the platform's app and calls
        // back only once it returns.
        listener.onStart(platform);
        String account = System.getProperty(ACCOUNT_SETTING + platform.name());
        if (account == null || account.trim().isEmpty()) {
            listener.onError(platform, 0, new IllegalStateException("no " + platform + " account"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String pair : account.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                data.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        listener.onComplete(platform, 0, data);
    }

    /** The stand-in answers sign-in at once, so no result waits here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
