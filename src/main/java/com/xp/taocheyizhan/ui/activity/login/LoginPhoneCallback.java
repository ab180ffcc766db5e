/*
 * Handles the reply to the phone login. It always closes the loading dialog and clears
 * isLoggingIn. On status 200 it hands the user data back as JSON under result 666 and closes the
 * screen; any other status shows the server's message.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import lib.basics.core.json.JsonUtil;
import app.util.ToastUtil;

/**
 * The phone login's reply: on 200 the login screen gets result 666 with the user as "json".
 */
class LoginPhoneCallback extends ResponseCallback<ResponseUserEntity> {

  final LoginPhoneActivity activity;

  LoginPhoneCallback(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponseUserEntity response) {
    LoadingDialog.getInstance().dismiss();
    // Cleared before the status check, so every reply, good or bad, lets the user try again.
    activity.isLoggingIn = false;
    if (response != null) {
      if (response.status == 200) {
        Intent intent = new Intent();
        intent.putExtra("json", JsonUtil.toJson(response.data));
        activity.setResult(666, intent);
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
    // Errors clear the flag as well. Without this, a failed request would block every later login
    // tap.
    super.onError(response);
    activity.isLoggingIn = false;
  }
}
