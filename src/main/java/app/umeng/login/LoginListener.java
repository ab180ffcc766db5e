/*
 * Receives Umeng's result for a third-party login started by LoginManager and turns the returned
 * user-info map into a single LoginCallback call. The login type captured at construction decides
 * which map keys are read; start, error and cancel events are only logged.
 */
package app.umeng.login;

import lib.basics.core.json.JsonUtil;
import app.util.LogUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginListener implements UMAuthListener {
    final LoginManager owner;
    final int loginType;
    final LoginManager.LoginCallback callback;

    LoginListener(LoginManager owner, int loginType, LoginManager.LoginCallback callback) {
        this.owner = owner;
        this.loginType = loginType;
        this.callback = callback;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtil.error("login", "onStart   share_media = " + platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        // A null map skips the callback entirely; only the log line below still runs.
        if (map != null) {
            String openId = null;
            String headUrl = null;
            String name = null;
            // 0 = QQ: take openid and profile; otherwise WeChat: take unionid only
            if (loginType == 0) {
                openId = map.get("openid");
                headUrl = map.get("iconurl");
                name = map.get("name");
            } else {
                // For WeChat no head URL or name is read, so the callback receives null for both.
                openId = map.get("unionid");
            }
            // A null callback is allowed; the result is then only logged.
            if (callback != null) {
                callback.onUserInfo(
                        openId,
                        headUrl,
                        name
                );
            }
        }
        // Logs only the map's keys, not its values.
        LogUtil.error("login", "onComplete   share_media = " + platform + "   i = " + action + "  map = " + (map == null ? null : map.keySet()));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        LogUtil.error("login", "onError  share_media = " + platform + "   i = " + action + "  throwable = " + JsonUtil.toJson(throwable));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtil.error("login", "onCancel   share_media = " + platform + "   i = " + action);
    }
}
