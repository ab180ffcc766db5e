/*
 * Handles the publish request's response. onSuccess first dismisses the loading dialog. On status
 * 200 it shows a success toast and closes PublishSellCarActivity; on any other status it toasts
 * the server's message.
 */
package com.xp.taocheyizhan.ui.activity.info;

import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

class PublishCallback extends ResponseCallback<ResponceBean> {
    final PublishSellCarActivity activity;

    PublishCallback(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }

    @Override
    public void onSuccess(ResponceBean resultBean) {
        LoadingDialog.getInstance().dismiss();
        // A null response only dismisses the dialog and leaves the screen open.
        if (resultBean != null) {
            if(resultBean.status==200){
                ToastUtil.show("发布成功");
                activity.finish();
            }else{
                ToastUtil.show(resultBean.message);
            }
        }
    }
}
