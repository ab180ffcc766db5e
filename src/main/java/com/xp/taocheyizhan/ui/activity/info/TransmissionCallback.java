package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.RegionEntity2;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class TransmissionCallback implements OptionsPickerHelper.ItemSelectListener<RegionEntity2> {
    final PublishSellCarActivity activity;

    TransmissionCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(RegionEntity2 option) {
        activity.requestEntity.transmissionCaseId = option.code;
        activity.requestEntity.transmissionCase = option.name;
        activity.tvBianSuXiang.setText(option.getName());
    }
}
