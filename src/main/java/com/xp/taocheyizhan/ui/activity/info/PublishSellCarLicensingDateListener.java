/*
 * Saves the picked licensing date into the request entity as epoch milliseconds and shows it on
 * screen in yyyy-MM form.
 */
package com.xp.taocheyizhan.ui.activity.info;

import java.util.Date;

import lib.base.core.util.time.DateFormatter;
import com.ralmevan.regionlib.picker.TimePickerHelper;

class PublishSellCarLicensingDateListener implements TimePickerHelper.DateSelectListener {
    final PublishSellCarActivity activity;
    PublishSellCarLicensingDateListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.requestEntity.licensingDate = date.getTime();
        activity.tvShangPaiTime.setText(DateFormatter.format(date, "yyyy-MM"));
    }
}
