/*
 * Ends the user session and returns to the login screen. Both entry points set the logged-in flag
 * to false, remove the "amap_data" entry and then clear all user data, reset the track manager,
 * start LoginActivity from an activity and finish that activity. onLogoutResult always uses the
 * activity that AppSessionManager reports as current. logout prefers the activity it is given and
 * falls back to the current one, and afterwards it also finishes every activity the session
 * manager tracks.
 */
package com.xp.taocheyizhan.config;

import android.app.Activity;
import android.content.Intent;

import app.AppContextHolder;
import b.base.app.config.LogoutCallback;
import app.user.UserManager;
import app.session.AppSessionManager;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.f.track.AmapTrackManager;
import com.xp.taocheyizhan.ui.activity.login.LoginActivity;

public class LogoutHelper implements LogoutCallback {
    @Override
    public void onLogoutResult(ResponceJsonEntity jsonBean, int code) {
        Activity act = getCurrentActivity();
        AppContextHolder.getInstance().loggedIn = false;
        UserManager.getInstance().remove("amap_data");
        UserManager.getInstance().clear();
        AmapTrackManager.getInstance().reset();
        act.startActivity(new Intent(act, LoginActivity.class));
        act.finish();
    }

    @Override
    public void logout(Activity activity) {
        // The null check keeps the fallback to the current activity, so callers without an
        // activity can still log out.
        if (activity == null) {
            activity = getCurrentActivity();
        }
        AppContextHolder.getInstance().loggedIn = false;
        UserManager.getInstance().remove("amap_data");
        UserManager.getInstance().clear();
        AmapTrackManager.getInstance().reset();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
        clearStack();
    }

    private void clearStack() {
        AppSessionManager.getInstance().finishAll();
    }

    private Activity getCurrentActivity() {
        return AppSessionManager.getInstance().currentActivity();
    }
}
