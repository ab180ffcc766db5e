/*
 * Handles the recommended cars response by passing a non-empty list to the activity, and dismisses
 * the loading dialog on both success and error.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;

class CarListCallback extends ResponseCallback<ResponseCarListItemEntity> {
    final CarInfoActivity activity;
    CarListCallback(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseCarListItemEntity response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null) {
            // An empty list or missing data leaves the current recommendations as they are.
            if (response.data != null && response.data.list.size() > 0) {
                activity.setRecommendCars(response.data.list);
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The base error handling runs first, then the dialog is closed.
        super.onError(response);
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public Class<ResponseCarListItemEntity> getResponseClass() {
        return ResponseCarListItemEntity.class;
    }
}
