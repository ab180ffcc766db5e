package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.RegionEntity2;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class TransferCountCallback implements OptionsPickerHelper.ItemSelectListener<RegionEntity2> {
    final PublishSellCarActivity activity;

    TransferCountCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(RegionEntity2 option) {
        // The code is widened to long for numberOfTransfer.
        activity.requestEntity.numberOfTransfer = (long) option.code;
        activity.tvGuoHuNum.setText(option.getName());
    }
}
