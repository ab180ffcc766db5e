package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

/**
 * Toolbar back arrow that closes the settings screen.
 */
class SettingBackListener2 implements View.OnClickListener {
  final SettingActivity activity;

  SettingBackListener2(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
