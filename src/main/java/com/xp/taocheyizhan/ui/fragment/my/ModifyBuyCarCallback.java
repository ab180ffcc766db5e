/*
 * After a request that changes bought-car data, shows a failure toast, or reloads
 * MyBuyCarListFragment's list from page 1 once the reply has status 200.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import app.util.ToastUtil;

import lib.base.core.ui.dialog.LoadingDialog;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

class ModifyBuyCarCallback extends ResponseCallback<ResponceBean> {

    ModifyBuyCarCallback(MyBuyCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MyBuyCarListFragment fragment;

    /**
     * 返回封装类型
     */
    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismissLoading();
        if (response == null || response.status != 200) {
            ToastUtil.show("修改数据失败");
        } else {
            // Page 1 is what the list callbacks treat as a fresh list, so the reload replaces rows
            // instead of appending them.
            fragment.page = 1;
            fragment.loadData();
        }
    }
}
