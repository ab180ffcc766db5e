/*
 * Handles the publish response: status 200 shows a success toast and closes the screen, and any
 * other status shows the server message.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class PublishBuyCarCallback extends ResponseCallback<ResponceBean> {
    final PublishBuyCarActivity activity;
    PublishBuyCarCallback(PublishBuyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        // A null response only dismisses the loading dialog, with no toast, and the screen stays
        // open.
        if (response != null) {
            if (response.status == 200) {
                ToastUtil.showToast("发布成功");
                activity.finish();
            } else {
                ToastUtil.showToast(response.message);
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
