/*
 * Closes the user info screen when the toolbar's back arrow is tapped, and does nothing else.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.view.View;

final class UserInfoBackListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoBackListener(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
