package b.base.app.config;

import android.app.Activity;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * What a logout does: after the server's answer to the logout request, or straight away from an
 * activity.
 */
public interface LogoutCallback {
    void onLogoutResult(ResponceJsonEntity jsonBean, int code);

    void logout(Activity activity);
}
