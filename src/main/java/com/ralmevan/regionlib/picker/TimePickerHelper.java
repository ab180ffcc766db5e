/*
 * Builds and shows time pickers from the picker library. showTimePicker wraps the caller's
 * DateSelectListener in TimeSelectAdapter, limits the wheels to year and month, and bounds them by
 * the given calendars. showDemo only builds a fully styled picker as a reference and never shows
 * it.
 */
package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择类
 */
public class TimePickerHelper {

    //接口
    public interface DateSelectListener {
        /**
         * Receives the Date that the picker reports when the user confirms.
         */
        void onDateSelected(Date date);
    }


    /**
     * startDate and endDate bound the dates that can be picked; a null callback is allowed.
     */
    public static void showTimePicker(Context context,
                                      Calendar startDate, Calendar endDate, String title,
                                      DateSelectListener callback) {
        // The six flags follow the order of the labels in showDemo (year, month, day, hour,
        // minute, second), so only year and month are shown.
        TimePickerView pvTime = new TimePickerBuilder(context, new TimeSelectAdapter(callback))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setTitleText(title)
                .build();

        // The view is shown as soon as it is built; nothing keeps a reference to it.
        pvTime.show();
    }


    //未被调用的示例配置
    private void showDemo(Context context) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December.
        startDate.set(2013, 0, 1);
        endDate.set(2020, 11, 31);

        // build() creates the view but show() is not called, so this picker stays hidden.
        new TimePickerBuilder(context, new EmptyTimeSelectListener(this))
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("Cancel")

                .setSubmitText("Sure")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("Title")
                .setOutSideCancelable(false)
                .isCyclic(true)

                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(0xFF666666)
                .setBgColor(0xFF333333)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)

                .isDialog(true)
                .build();
    }

}
