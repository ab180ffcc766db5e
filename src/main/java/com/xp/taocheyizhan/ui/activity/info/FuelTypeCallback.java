/*
 * Stores a picked fuel option's code and name in the sell-car request and shows the name. Option
 * code 2 locks the displacement field at "0", and any other code unlocks it.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class FuelTypeCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    FuelTypeCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity option) {
        activity.requestEntity.fuelType = option.code;
        activity.requestEntity.fuelName = option.name;
        activity.tvCarRanYouType.setText(activity.requestEntity.fuelName);
        // Picking code 2 and then another code re-enables the field but keeps the "0" text for the
        // user to replace.
        if (option.code == 2) {
            activity.tvPaiLiang.setEnabled(false);
            //同时要清除数据
            activity.tvPaiLiang.setText("0");
        } else {
            activity.tvPaiLiang.setEnabled(true);
        }
    }
}
