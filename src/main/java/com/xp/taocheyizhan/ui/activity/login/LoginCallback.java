/*
 * Handles the login request's result. Success and error both clear the activity's isLoggingIn
 * flag, so the flag never stays set once a reply or failure arrives. Status 200 saves the returned
 * user and closes the screen. Other statuses toast the server's message.
 */
package com.xp.taocheyizhan.ui.activity.login;

import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;
import com.lzy.okgo.model.Response;

class LoginCallback extends ResponseCallback<ResponseUserEntity> {

  final LoginActivity activity;

  LoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponseUserEntity response) {
    LoadingDialog.getInstance().dismiss();
    // The flag is cleared before the null and status checks, so it is reset even when the response
    // is null.
    activity.isLoggingIn = false;
    if (response != null) {
      if (response.status == 200) {
        activity.saveLoginUser(response.data);
        activity.finish();
      } else {
        ToastUtil.show(response.message);
      }
    }
  }

  @Override
  public Class<ResponseUserEntity> getResponseClass() {
    return ResponseUserEntity.class;
  }

  @Override
  public void onError(Response<String> response) {
    // The base class's error handling runs first, then the flag is reset.
    super.onError(response);
    activity.isLoggingIn = false;
  }
}
