/*
 * Handles the password-change response. It always dismisses the loading dialog first. On status
 * 200 it sets result code 666 and closes the screen; any other status shows the server message in
 * a toast. A null response does nothing after the dismissal.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

class UpdatePwdCallback extends ResponseCallback<ResponceBean> {
    final UpdatePwdActivity activity;

    UpdatePwdCallback(UpdatePwdActivity updatePwdActivity) {
        this.activity = updatePwdActivity;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null) {
            if (response.status == 200) {
                // The caller gets 666 as its result code, not RESULT_OK, and must check for that
                // value.
                this.activity.setResult(666);
                this.activity.finish();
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
