/*
 * Receives the id returned by a third-party login and asks UserInfoActivity's presenter to bind it
 * as the secondary account.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import app.umeng.login.LoginManager;
import com.xp.taocheyizhan.mvp.persenter.my.UserInfoPresenter;

/**
 * Login callback that binds the returned id as the secondary account; url and name are ignored.
 */
final class QqBindListener implements LoginManager.LoginCallback {
  final UserInfoActivity activity;

  QqBindListener(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onUserInfo(String id, String url, String name) {
    // The presenter is fetched through a static accessor on UserInfoActivity at the moment the
    // callback fires, not when the listener is built.
    UserInfoPresenter userInfoPresenter = UserInfoActivity.getPresenter(this.activity);
    // With no presenter the id is dropped.
    if (userInfoPresenter != null)
      userInfoPresenter.bindSecondaryAccount(id); 
  }
}
