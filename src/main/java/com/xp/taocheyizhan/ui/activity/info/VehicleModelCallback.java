/*
 * Records a picked vehicle-level option in the sell-car request, with its code cast to long for
 * levelId, and shows its name in tvCheXing.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class VehicleModelCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    VehicleModelCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity option) {
        activity.requestEntity.levelId = (long) option.code;
        activity.requestEntity.levelName = option.name;
        // The name shown comes from the option itself, while levelName holds the same text for the
        // request.
        activity.tvCheXing.setText(option.getName());
    }
}
