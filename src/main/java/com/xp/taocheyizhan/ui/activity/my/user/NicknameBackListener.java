/*
 * Closes the nickname editor when the toolbar's back arrow is tapped. No result is set, so the
 * caller receives no nickname.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.view.View;

class NicknameBackListener implements View.OnClickListener {
  final UpdateNicknameActivity activity;

  NicknameBackListener(UpdateNicknameActivity updateNicknameActivity) {
    this.activity = updateNicknameActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
