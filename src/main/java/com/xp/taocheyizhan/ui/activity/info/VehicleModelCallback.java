package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.RegionEntity2;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class VehicleModelCallback implements OptionsPickerHelper.ItemSelectListener<RegionEntity2> {
    final PublishSellCarActivity activity;

    VehicleModelCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(RegionEntity2 regionEntity2) {
        // The code is widened to long to fit the levelId field.
        activity.requestEntity.levelId = (long) regionEntity2.code;
        activity.requestEntity.levelName = regionEntity2.name;
        activity.tvCheXing.setText(regionEntity2.getName());
    }
}
