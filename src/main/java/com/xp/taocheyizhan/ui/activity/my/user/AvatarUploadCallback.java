/*
 * Handles an avatar upload result. When success is 1, the first returned URL goes to the profile
 * presenter. Any other value, or a screen with no presenter, leaves the avatar unchanged.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import com.xp.taocheyizhan.mvp.persenter.my.UserInfoPresenter;
import com.xp.taocheyizhan.net.ImageUploader;

final class AvatarUploadCallback implements ImageUploader.UploadCallback {
  final AvatarPickListener parent;

  AvatarUploadCallback(AvatarPickListener avatarPickListener) {
    this.parent = avatarPickListener;
  }

  @Override
  public final void onUploaded(int success, String[] urls, int type) {
    if (success == 1) {
      UserInfoPresenter userInfoPresenter = UserInfoActivity.getPresenter(this.parent.activity);
      if (userInfoPresenter != null)
        userInfoPresenter.updateAvatar(urls[0]); 
    } 
  }
}
