/*
 * Handles the reply to the forgot-password send-code request. The shared loading dialog is always
 * dismissed. On status 200 the returned data is stored in the activity's messageId, a success
 * toast is shown and the countdown starts. Any other status toasts the server's message.
 */
package com.xp.taocheyizhan.ui.activity.login;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class ForgetPwdSendCodeCallback extends ResponseCallback<ResponceBean> {

  final ForgetPwdActivity activity;

  ForgetPwdSendCodeCallback(ForgetPwdActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onSuccess(ResponceBean response) {
    LoadingDialog.getInstance().dismiss();
    // A null response leaves the screen unchanged, apart from the dialog being closed.
    if (response != null) {
      if (response.status == 200) {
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
