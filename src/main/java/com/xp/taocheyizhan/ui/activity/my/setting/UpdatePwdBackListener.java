/*
 * Click listener that finishes UpdatePwdActivity when the toolbar's back action is pressed, with
 * nothing saved or checked first.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

/**
 * Toolbar back action for the password screen; it only finishes.
 */
class UpdatePwdBackListener implements View.OnClickListener {
  final UpdatePwdActivity activity;

  UpdatePwdBackListener(UpdatePwdActivity updatePwdActivity) {
    this.activity = updatePwdActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
