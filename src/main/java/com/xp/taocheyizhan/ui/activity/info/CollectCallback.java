/*
 * Built for each collect or uncollect request with the status to show if it succeeds. onSuccess
 * first closes the loading dialog, then updates the activity's icon only when the status is 200.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import lib.base.core.ui.dialog.LoadingDialog;

/**
 * Handles a collect-status response. collectStatus is passed on to updateCollectIcon unchanged.
 */
class CollectCallback extends ResponseCallback<ResponceBean> {
    final CarInfoActivity activity;
    final int collectStatus;
    CollectCallback(CarInfoActivity activity, int collectStatus) {
        this.activity = activity;
        this.collectStatus = collectStatus;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        // Closed before the checks, so the dialog goes away even when the icon is not updated.
        LoadingDialog.getInstance().dismiss();
        if (response != null) {
            // A null or non-200 response leaves the icon as it was, with no message.
            if (response.status == 200) {
                activity.updateCollectIcon(collectStatus);
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
