/*
 * Click listener that closes the phone-login screen by finishing the activity it was constructed
 * with.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

class LoginPhoneBackListener implements View.OnClickListener {

  final LoginPhoneActivity activity;

  LoginPhoneBackListener(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
