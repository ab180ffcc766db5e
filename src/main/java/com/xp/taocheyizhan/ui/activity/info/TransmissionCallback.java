package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class TransmissionCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    TransmissionCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity regionEntity2) {
        activity.requestEntity.transmissionCaseId = regionEntity2.code;
        activity.requestEntity.transmissionCase = regionEntity2.name;
        activity.tvBianSuXiang.setText(regionEntity2.getName());
    }
}
