/*
 * Saves a picked transmission option's code and name in the sell-car request and shows the name in
 * tvBianSuXiang.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class TransmissionCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    TransmissionCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity option) {
        // Both the id and the text are kept, so the request carries the code together with its
        // label.
        activity.requestEntity.transmissionCaseId = option.code;
        activity.requestEntity.transmissionCase = option.name;
        activity.tvBianSuXiang.setText(option.getName());
    }
}
