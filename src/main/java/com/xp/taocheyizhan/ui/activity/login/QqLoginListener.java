/*
 * Takes the third-party user's openid, avatar URL and nickname from the login manager and passes
 * them to LoginActivity.loginWithThirdParty.
 */
package com.xp.taocheyizhan.ui.activity.login;

import app.umeng.login.LoginManager;

class QqLoginListener implements LoginManager.LoginCallback {

  final LoginActivity activity;

  QqLoginListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUserInfo(String openid, String headimgurl, String nickname) {
    // Same as the WeChat listener, but passes type 0 to the login.
    activity.loginWithThirdParty(openid, 0, headimgurl, nickname);
  }
}
