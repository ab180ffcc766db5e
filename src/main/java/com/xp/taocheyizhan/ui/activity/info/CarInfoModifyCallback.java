/*
 * Handles the response to a car data change: status 200 returns result code 666 to the caller and
 * closes the screen, and anything else shows a toast and keeps it open.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class CarInfoModifyCallback extends ResponseCallback<ResponceBean> {
    final CarInfoActivity activity;
    CarInfoModifyCallback(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null && response.status == 200) {
            // Set before finish so the calling activity receives 666 in its result callback.
            activity.setResult(666);
            activity.finish();
        } else {
            ToastUtil.showToast("修改数据失败");
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
