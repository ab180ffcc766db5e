package com.xp.taocheyizhan.ui.activity.info;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;

class CarInfoDialogListener implements DialogButtonListener {
    final CarInfoActivity activity;
    CarInfoDialogListener(CarInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Button type 1 triggers the take-down request. The dialog closes on any button.
     */
    @Override
    public void onButtonClick(Dialog dialog, int buttonType) {
        if (buttonType == 1) {
            activity.requestTakeDown();
        }
        dialog.dismiss();
    }
}
