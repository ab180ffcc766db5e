/*
 * Maps the accident radio group to a flag in the sell-car request: rbSg01 sets vehicleAccident to
 * 1 and rbSg02 sets it to 0.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.widget.RadioGroup;

import com.xp.taocheyizhan.R;

class VehicleAccidentChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PublishSellCarActivity activity;

    VehicleAccidentChangeListener(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbSg02) {
            activity.requestEntity.vehicleAccident = 0;
        } else if (checkedId == R.id.rbSg01) {
            activity.requestEntity.vehicleAccident = 1;
        }
    }
}
