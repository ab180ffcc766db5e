/*
 * Handles the shop detail reply for ShopInfoActivity: the loading dialog is closed first, a usable
 * reply is stored and bound, and anything else closes the screen with a failure toast.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.xp.taocheyizhan.entity.response.ResponseShopHomeItemEnitity;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

// 加载店铺信息
class ShopInfoLoadCallback extends ResponseCallback<ResponseShopHomeItemEnitity> {
    final ShopInfoActivity activity;

    ShopInfoLoadCallback(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<ResponseShopHomeItemEnitity> getResponseClass() {
        return ResponseShopHomeItemEnitity.class;
    }

    @Override
    public void onSuccess(ResponseShopHomeItemEnitity response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null && response.data != null && response.status == 200) {
            // Stored before bindShopInfo runs, since it and createTabArgs read this field rather
            // than only the argument.
            activity.shopInfo = response.data;
            activity.bindShopInfo(activity.shopInfo);
        } else {
            activity.finish();
            ToastUtil.show("获取数据失败");
        }
    }
}
