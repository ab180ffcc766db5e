/*
 * Writes a picked emission option's code and name into the sell-car activity's request entity, and
 * shows that name on screen.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class EmissionCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    EmissionCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity option) {
        activity.requestEntity.emissionCode = option.code;
        activity.requestEntity.emissionName = option.name;
        // The label is read back from the entity, so the display matches the value just stored.
        activity.tvCarPaiFangType.setText(activity.requestEntity.emissionName);
    }
}
