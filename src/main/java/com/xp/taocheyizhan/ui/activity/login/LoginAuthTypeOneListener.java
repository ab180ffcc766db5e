package com.xp.taocheyizhan.ui.activity.login;

import app.umeng.login.LoginManager;

class LoginAuthTypeOneListener implements LoginManager.LoginCallback {

  final LoginActivity activity;

  LoginAuthTypeOneListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUserInfo(String openid, String headimgurl, String nickname) {
    // Forwards the third-party profile with type 1, where the zero listener sends type 0.
    activity.loginWithThirdParty(openid, 1, headimgurl, nickname);
  }
}
