/*
 * Starts a QQ or WeChat login through UMShareAPI and forwards activity results back to the SDK so
 * it can report to the LoginListener. A loginType of 0 means QQ; any other value means WeChat.
 */
package app.umeng.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginManager {

    public void login(Activity activity, int loginType, LoginCallback callback) {
        SHARE_MEDIA shareMedia = loginType == 0 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, new LoginListener(this, loginType, callback));
    }

    /**
     * Call from the hosting activity's onActivityResult so the SDK receives the platform's reply.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static interface LoginCallback {
        void onUserInfo(String openId, String headUrl, String name);
    }
}
