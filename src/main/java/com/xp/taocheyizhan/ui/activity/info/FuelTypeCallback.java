package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class FuelTypeCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    FuelTypeCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity regionEntity2) {
        activity.requestEntity.fuelType = regionEntity2.code;
        activity.requestEntity.fuelName = regionEntity2.name;
        activity.tvCarRanYouType.setText(activity.requestEntity.fuelName);
        if (regionEntity2.code == 2) {
            activity.tvPaiLiang.setEnabled(false);
            //同时要清除数据
            activity.tvPaiLiang.setText("0");
        } else {
            // Re-enabling does not restore any value that was overwritten with "0".
            activity.tvPaiLiang.setEnabled(true);
        }
    }
}
