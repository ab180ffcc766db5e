/*
 * A time-select listener that ignores every selection; TimePickerHelper's demo builder passes it
 * and keeps the creating helper in owner.
 */
package com.ralmevan.regionlib.picker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * 不做处理的时间选择回调
 */
class EmptyTimeSelectListener implements OnTimeSelectListener {

    final TimePickerHelper owner;


    EmptyTimeSelectListener(TimePickerHelper owner) {
        this.owner = owner;
    }


    @Override
    public void onTimeSelect(Date date, View v) {

    }

}
