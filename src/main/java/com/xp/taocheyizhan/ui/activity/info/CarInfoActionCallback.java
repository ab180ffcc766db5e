package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;

/**
 * Handles a collect-status response. position is passed on to updateCollectIcon unchanged.
 */
class CarInfoActionCallback extends ResponseCallback<ResponceBean> {
    final CarInfoActivity activity;
    final int position;
    CarInfoActionCallback(CarInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null) {
            // A null or non-200 response leaves the icon as it was, with no message.
            if (response.status == 200) {
                activity.updateCollectIcon(position);
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
