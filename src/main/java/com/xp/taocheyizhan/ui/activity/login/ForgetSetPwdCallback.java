/*
 * Handles the reply to the set-new-password request after the loading dialog is dismissed. Status
 * 200 sets result code 666 and finishes the activity. Any other status shows the server's message
 * and leaves the screen open.
 */
package com.xp.taocheyizhan.ui.activity.login;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class ForgetSetPwdCallback extends ResponseCallback<ResponceBean> {

  final ForgetSetPwdActivity activity;

  ForgetSetPwdCallback(ForgetSetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponceBean response) {
    LoadingDialog.getInstance().dismiss();
    // A null response only closes the dialog.
    if (response != null) {
      if (response.status == 200) {
        activity.setResult(666);
        activity.finish();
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
