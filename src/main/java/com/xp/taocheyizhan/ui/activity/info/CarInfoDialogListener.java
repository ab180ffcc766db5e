package com.xp.taocheyizhan.ui.activity.info;

import android.app.Dialog;

import lib.base.core.ui.dialog.common.listener.DialogButtonListener;

class CarInfoDialogListener implements DialogButtonListener {
    final CarInfoActivity activity;
    CarInfoDialogListener(CarInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Button type 1 triggers the audit-status request. The dialog closes on any button.
     */
    @Override
    public void onButtonClick(Dialog dialog, int buttonType) {
        if (buttonType == 1) {
            activity.requestAuditStatus();
        }
        dialog.dismiss();
    }
}
