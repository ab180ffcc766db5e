package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.graphics.Color;

import b.c.a.b.b_2;
import b.c.a.f.j;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择类
 */
public class TimePickerHelper {

    //接口
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }


    /**
     * startDate is accepted, but the builder receives null in its place, so only endDate is
     * forwarded; a null callback is allowed.
     */
    public static void showTimePicker(Context context,
                                      Calendar startDate, Calendar endDate, String title,
                                      DateSelectListener callback) {
        // Six flags are passed, and only the first two are true.
        j pvTime = new b_2(context, new TimeSelectAdapter(callback))
                .a(new boolean[]{true, true, false, false, false, false})
                .a(null, endDate)
                .c(title)
                .a();

        pvTime.l();
    }


    //未被调用的示例配置
    private void showDemo(Context context) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month and 11 the last.
        startDate.set(2013, 0, 1);
        endDate.set(2020, 11, 31);

        // Passes this as owner, which the listener never reads.
        new b_2(context, new EmptyTimeSelectListener(this))
                .a(new boolean[]{true, true, true, true, true, true})
                .a("Cancel")

                .b("Sure")
                .d(18)
                .o(20)
                .c("Title")
                .f(false)
                .c(true)

                .n(0xFF000000)
                .j(0xFF0000FF)
                .c(Color.BLUE)
                .m(0xFF666666)
                .b(0xFF333333)

                .a(selectedDate)
                .a(startDate, endDate)
                .a("年", "月", "日", "时", "分", "秒")
                .b(false)

                .d(true)
                .a();
    }

}
