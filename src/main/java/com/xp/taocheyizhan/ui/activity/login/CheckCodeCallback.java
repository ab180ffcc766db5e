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
    public void onSuccess(ResponceBean responceBean) {
        LoadingDialog.getInstance().dismissLoading();
        if (responceBean != null) {
            if (responceBean.status == 200) {
                ToastUtil.show("");
                activity.messageId = responceBean.data;
                activity.startCountDown();
            } else {
                ToastUtil.show(responceBean.message);
            }
        }
    }
}
