package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.RegionEntity2;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class VehicleColorCallback implements OptionsPickerHelper.ItemSelectListener<RegionEntity2> {
    final PublishSellCarActivity activity;

    VehicleColorCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(RegionEntity2 option) {
        activity.requestEntity.vehicleColorId = (long) option.code;
        activity.requestEntity.vehicleColor = option.name;
        // Reads back the name just stored, so it must run after the assignment above.
        activity.tvCarColor.setText(activity.requestEntity.vehicleColor);
    }
}
