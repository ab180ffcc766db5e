/*
 * Handles the server reply to the shop information submission: it closes the loading dialog first,
 * then on status 200 confirms and closes the screen, otherwise shows the server's message.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

// 提交店铺信息回调
class ShopAuthSubmitCallback extends ResponseCallback<ResponceBean> {
    final ShopAuthenticationActivity activity;

    ShopAuthSubmitCallback(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        // A null response only closes the dialog; no message is shown and the screen stays open.
        if (response != null) {
            if (response.status == 200) {
                ToastUtil.show("提交成功");
                activity.finish();
            } else {
                ToastUtil.show(response.message);
            }
        }
    }
}
