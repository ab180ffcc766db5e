/*
 * Receives the photo chosen in the picker popup, may preview it in the avatar view, and always
 * uploads it. AvatarUploadCallback receives the upload result and applies the returned URL to the
 * profile.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.net.Uri;

import lib.base.core.image.ImageLoader;
import app.photo.popup.PhotoPickerPopup;
import com.xp.taocheyizhan.net.ImageUploader;

final class AvatarPickListener implements PhotoPickerPopup.PhotoResultCallback {
  final UserInfoActivity activity;

  AvatarPickListener(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onPhotoResult(int mode, int type, Uri uri) {
    // Shows a local preview only when type is 1; the upload runs for every type.
    if (type == 1)
      ImageLoader.getInstance().load(uri, this.activity.getUserImage()); 
    // The arguments 1 and 101 go to ImageUploader unchanged.
    new ImageUploader()
      .uploadImage(this.activity, uri, 1, 101, new AvatarUploadCallback(this));
  }
}
