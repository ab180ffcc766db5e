/*
 * Handles the server's reply to a third-party login for LoginActivity. The dialog is dismissed
 * first. Status 200 saves the user and closes the screen, and 201 opens phone registration with
 * the profile saved at construction. Any other status shows the server's message.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;

import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

/**
 * Handles the third-party login reply and keeps the profile so a 201 reply can hand it to phone
 * registration.
 */
class ThirdPartyLoginCallback extends ResponseCallback<ResponseUserEntity> {

  /**
   * Only the 201 branch reads the three profile fields, so they must be set when the request is
   * made. The reply itself does not carry them.
   */
  final LoginActivity activity;
  final String wxUnionid;
  final String headImgUrl;
  final String nickname;

  ThirdPartyLoginCallback(LoginActivity activity, String wxUnionid, String headImgUrl, String nickname) {
    this.activity = activity;
    this.wxUnionid = wxUnionid;
    this.headImgUrl = headImgUrl;
    this.nickname = nickname;
  }

  @Override
  public void onSuccess(ResponseUserEntity response) {
    // The dialog closes first, even when the reply is null.
    LoadingDialog.getInstance().dismiss();
    // A null reply does nothing beyond closing the dialog: no toast and no navigation.
    if (response != null) {
      // response.data is passed to saveLoginUser before finish(), so the login is stored before
      // the screen closes.
      if (response.status == 200) {
        activity.saveLoginUser(response.data);
        activity.finish();
      } else if (response.status == 201) {
        // 201: continue with phone registration, passing the third-party profile along
        Intent intent = new Intent(activity, RegisterPhoneActivity.class);
        intent.putExtra("wxUnionid", wxUnionid);
        intent.putExtra("headImgUrl", headImgUrl);
        intent.putExtra("nickname", nickname);
        // openType 1 and request code 666 go to RegisterPhoneActivity, and its result returns to
        // this activity.
        intent.putExtra("openType", 1);
        activity.startActivityForResult(intent, 666);
      } else {
        ToastUtil.show(response.message);
      }
    }
  }

  @Override
  public Class<ResponseUserEntity> getResponseClass() {
    // Names the reply type for ResponseCallback; it must match the generic argument.
    return ResponseUserEntity.class;
  }
}
