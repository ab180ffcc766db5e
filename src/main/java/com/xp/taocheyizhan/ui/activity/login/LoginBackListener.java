/*
 * Click listener that closes the login screen by finishing the activity passed to its constructor.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

class LoginBackListener implements View.OnClickListener {

  final LoginActivity activity;

  LoginBackListener(LoginActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
