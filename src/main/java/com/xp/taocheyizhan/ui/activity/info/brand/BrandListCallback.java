/*
 * Receives the brand list response: on status 200 it parses data into SysBrandTableEntity objects
 * and hands them to BrandToCityRunnable, which turns them into picker entries, while other
 * statuses toast the server message. The loading dialog opened by BrandTypeActivity.initData is
 * closed when the response arrives and reopened while the entries are built, to be closed again by
 * CityListUpdateRunnable.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.bean.info.SysBrandTableEntity;

import java.util.List;

import lib.basics.core.json.JsonUtil;
import base.lib.core.util.thread.MainThreadExecutor;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

class BrandListCallback extends ResponseCallback<ResponceBean> {
    final BrandTypeActivity activity;
    
    BrandListCallback(BrandTypeActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
    
    @Override
    public void onSuccess(ResponceBean value) {
        // Dismissed before any check, so a null body or an error status does not leave the dialog
        // up.
        LoadingDialog.getInstance().dismissLoading();
        if (value != null) {
            if (value.status == 200) {
                List<SysBrandTableEntity> arrayBean = JsonUtil.parseArray(value.data, SysBrandTableEntity.class);
                // An empty or unparsable list returns here and leaves the picker unbound.
                if (arrayBean == null || arrayBean.size() <= 0) {
                    return;
                }
                LoadingDialog.getInstance().showLoading(this.activity, "");
                // Convert the brands into list entries off the UI thread
                MainThreadExecutor.execute(new BrandToCityRunnable(this, arrayBean));
            } else {
                ToastUtil.show(value.message);
            }
        }
    }
}
