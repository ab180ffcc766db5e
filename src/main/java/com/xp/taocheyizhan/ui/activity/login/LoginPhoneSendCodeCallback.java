/*
 * Closes the loading dialog that SmsCodeSender.sendCode opened. A null reply does nothing more,
 * and a status other than 200 shows the server's message instead of starting the countdown.
 */
package com.xp.taocheyizhan.ui.activity.login;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

/**
 * Sends the SMS code for the phone login; on 200 keeps the message id and starts the countdown.
 */
class LoginPhoneSendCodeCallback extends ResponseCallback<ResponceBean> {

  final LoginPhoneActivity activity;

  LoginPhoneSendCodeCallback(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponceBean response) {
    LoadingDialog.getInstance().dismiss();
    if (response != null) {
      if (response.status == 200) {
        // login sends this back as messId, which pairs the typed code with this send.
        activity.messageId = response.data;
        ToastUtil.show("发送成功");
        activity.startCountDown();
      } else {
        ToastUtil.show(response.message);
      }
    }
  }

  @Override
  public Class<ResponceBean> getResponseClass() {
    return ResponceBean.class;
  }
}
