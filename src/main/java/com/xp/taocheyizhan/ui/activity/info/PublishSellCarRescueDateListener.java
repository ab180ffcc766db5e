/*
 * Records the picked rescue due date in the request entity as epoch milliseconds and displays it
 * in yyyy-MM form.
 */
package com.xp.taocheyizhan.ui.activity.info;

import java.util.Date;

import lib.base.core.util.time.DateFormatter;
import com.ralmevan.regionlib.picker.TimePickerHelper;

class PublishSellCarRescueDateListener implements TimePickerHelper.DateSelectListener {
    final PublishSellCarActivity activity;
    PublishSellCarRescueDateListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.requestEntity.rescueDueDate = date.getTime();
        activity.tvQiangXianTime.setText(DateFormatter.format(date, "yyyy-MM"));
    }
}
