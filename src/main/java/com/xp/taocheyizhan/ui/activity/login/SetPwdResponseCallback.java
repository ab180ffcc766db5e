/*
 * Handles the set-password reply for RegisterSetPwdActivity. onSuccess always dismisses the
 * loading dialog first. Status 200 sets result code 666 and closes the screen, any other status
 * shows the server's message, and a null response does nothing more.
 */
package com.xp.taocheyizhan.ui.activity.login;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class SetPwdResponseCallback extends ResponseCallback<ResponceBean> {
    final RegisterSetPwdActivity activity;

    SetPwdResponseCallback(RegisterSetPwdActivity target) {
        activity = target;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        if (null != response) {
            if (response.status == 200) {
                // The result is set before finish so that it is delivered to the screen that
                // started this one.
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
