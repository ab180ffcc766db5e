/*
 * Bundles logout handling. As a ResponseInterceptor it can be set in AppContextHolder, and its
 * intercept passes the answer and status to onLogoutResult, so implementers write only
 * onLogoutResult and logout.
 */
package b.base.app.config;

import android.app.Activity;

import base.lib.core.intercept.ResponseInterceptor;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * What a logout does: when an answer says the login has expired (as the app's response
 * interceptor), or straight away from an activity.
 */
public interface LogoutCallback extends ResponseInterceptor {
    void onLogoutResult(ResponceJsonEntity jsonBean, int code);

    @Override
    default void intercept(ResponceJsonEntity entity, int status) {
        onLogoutResult(entity, status);
    }

    void logout(Activity activity);
}
