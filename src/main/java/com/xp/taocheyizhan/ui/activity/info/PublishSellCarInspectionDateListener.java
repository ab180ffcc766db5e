/*
 * Stores the chosen yearly inspection date in the request entity as epoch milliseconds and shows
 * it as year and month.
 */
package com.xp.taocheyizhan.ui.activity.info;

import java.util.Date;

import lib.base.core.util.time.DateFormatter;
import com.ralmevan.regionlib.picker.TimePickerHelper;

class PublishSellCarInspectionDateListener implements TimePickerHelper.DateSelectListener {
    final PublishSellCarActivity activity;
    PublishSellCarInspectionDateListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.requestEntity.yearlyInspectionDate = date.getTime();
        // Only the year and month are shown, while the stored value keeps the full time.
        activity.tvQiangXianNianJianTime.setText(DateFormatter.format(date, "yyyy-MM"));
    }
}
