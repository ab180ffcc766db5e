package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class VehicleModelCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    VehicleModelCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity regionEntity2) {
        // The code is widened to long to fit the levelId field.
        activity.requestEntity.levelId = (long) regionEntity2.code;
        activity.requestEntity.levelName = regionEntity2.name;
        activity.tvCheXing.setText(regionEntity2.getName());
    }
}
