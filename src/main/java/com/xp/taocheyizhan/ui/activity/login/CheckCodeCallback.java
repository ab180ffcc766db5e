/*
 * Handles the response to a verification-code request on RegisterPhoneActivity. On status 200 it
 * stores data as the activity's messageId and starts the resend countdown, while other statuses
 * toast the server message. The loading dialog is dismissed first in every case.
 */
package com.xp.taocheyizhan.ui.activity.login;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

class CheckCodeCallback extends ResponseCallback<ResponceBean> {
    final RegisterPhoneActivity activity;
    
    CheckCodeCallback(RegisterPhoneActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
    
    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismissLoading();
        if (response != null) {
            if (response.status == 200) {
                ToastUtil.show("");
                // Each successful request overwrites the previous messageId.
                activity.messageId = response.data;
                activity.startCountDown();
            } else {
                ToastUtil.show(response.message);
            }
        }
    }
}
