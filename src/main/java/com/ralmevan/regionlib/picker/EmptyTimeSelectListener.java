package com.ralmevan.regionlib.picker;

import android.view.View;

import b.c.a.d.g;

import java.util.Date;

/**
 * 不做处理的时间选择回调
 */
class EmptyTimeSelectListener implements g {

    final TimePickerHelper owner;


    EmptyTimeSelectListener(TimePickerHelper owner) {
        this.owner = owner;
    }


    /**
     * Ignores every selection; owner is stored but never read.
     */
    @Override
    public void a(Date date, View v) {

    }

}
