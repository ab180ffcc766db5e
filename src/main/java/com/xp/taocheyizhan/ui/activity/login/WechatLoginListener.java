/*
 * Takes the profile returned by the WeChat login and starts LoginActivity's third-party login with
 * it.
 */
package com.xp.taocheyizhan.ui.activity.login;

import app.umeng.login.LoginManager;

class WechatLoginListener implements LoginManager.LoginCallback {

  /**
   * The listener keeps the activity so the profile can be handed to it.
   */
  final LoginActivity activity;

  WechatLoginListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUserInfo(String openid, String headimgurl, String nickname) {
    // Forwards the WeChat profile with type 1, where the QQ listener sends type 0.
    activity.loginWithThirdParty(openid, 1, headimgurl, nickname);
  }
}
