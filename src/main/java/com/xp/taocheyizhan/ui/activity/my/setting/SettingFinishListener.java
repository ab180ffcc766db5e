/*
 * Click listener that finishes SettingActivity, used for the toolbar's back action.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

/**
 * Toolbar back arrow that closes the settings screen.
 */
class SettingFinishListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingFinishListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
