/*
 * Forwards the picker library's time selection to a DateSelectListener, dropping the View
 * argument; with a null callback the selection is ignored.
 */
package com.ralmevan.regionlib.picker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * time选择回调适配
 */
final class TimeSelectAdapter implements OnTimeSelectListener {

    final TimePickerHelper.DateSelectListener callback;


    TimeSelectAdapter(TimePickerHelper.DateSelectListener callback) {
        this.callback = callback;
    }


    @Override
    public void onTimeSelect(Date date, View v) {
        if (callback != null) {
            callback.onDateSelected(date);
        }
    }

}
