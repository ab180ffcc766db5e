/*
 * Handles the car detail response: on status 200 it stores the data on the activity and drives the
 * rest of the screen setup, and on any other status it shows the server message and closes the
 * screen.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.xp.taocheyizhan.entity.response.info.ResponseCarInfoGroupEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class CarInfoCallback extends ResponseCallback<ResponseCarInfoGroupEntity> {
    final CarInfoActivity activity;
    CarInfoCallback(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseCarInfoGroupEntity response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null && response.data != null) {
            if (response.status == 200) {
                // Stored first, so later readers of activity.carInfo, such as the share and tab
                // listeners and the calls below, see the new data.
                activity.carInfo = response.data;
                activity.bindCarInfo(activity.carInfo);
                activity.requestRecommendByPrice();
                activity.updateActionButtons();
            } else {
                ToastUtil.showToast(response.message);
                activity.finish();
            }
        } else {
            // A null response or null data only shows a fixed toast, and the screen stays open.
            ToastUtil.showToast("获取数据失败");
        }
    }

    @Override
    public Class<ResponseCarInfoGroupEntity> getResponseClass() {
        return ResponseCarInfoGroupEntity.class;
    }
}
