/*
 * Click listener that closes the phone registration screen by finishing the activity given to its
 * constructor.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

class RegisterPhoneBackListener implements View.OnClickListener {

  final RegisterPhoneActivity activity;

  RegisterPhoneBackListener(RegisterPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
