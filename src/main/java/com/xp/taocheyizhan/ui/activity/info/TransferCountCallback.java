/*
 * Stores a picked transfer-count option's code, cast to long, as the sell-car request's
 * numberOfTransfer, and shows the option's name.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.picker.OptionsPickerHelper;

class TransferCountCallback implements OptionsPickerHelper.ItemSelectListener<OptionEntity> {
    final PublishSellCarActivity activity;

    TransferCountCallback(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onItemSelected(OptionEntity option) {
        activity.requestEntity.numberOfTransfer = (long) option.code;
        // Unlike the code, the name is only displayed and is not stored in the request.
        activity.tvGuoHuNum.setText(option.getName());
    }
}
