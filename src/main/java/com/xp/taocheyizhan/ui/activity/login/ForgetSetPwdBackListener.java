/*
 * Click listener that closes the set-new-password screen by finishing the activity it was built
 * with.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

class ForgetSetPwdBackListener implements View.OnClickListener {

  final ForgetSetPwdActivity activity;

  ForgetSetPwdBackListener(ForgetSetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
