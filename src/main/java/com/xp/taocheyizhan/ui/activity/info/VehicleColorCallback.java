/*
 * Stores a picked color option's code, cast to long, and its name in the sell-car request, then
 * shows the stored name in tvCarColor.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class VehicleColorCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    VehicleColorCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity option) {
        activity.requestEntity.vehicleColorId = (long) option.code;
        activity.requestEntity.vehicleColor = option.name;
        // The label is read back from the request, so the display and the request stay in step.
        activity.tvCarColor.setText(activity.requestEntity.vehicleColor);
    }
}
