/*
 * Builds the time picker from one platform NumberPicker per field that the type shows, where
 * Android-PickerView 4.1 draws its own WheelView wheels.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Replacement for Android-PickerView 4.1's TimePickerView: a wheel for each field the type shows
 * (year down to second), each limited so that the date stays within the range; submit tells the
 * listener the chosen date. Fields without a wheel keep the value of the date shown first.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Calendar start;
    private Calendar end;
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        current.set(Calendar.MILLISECOND, 0);
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                final int field = FIELDS[i];
                wheels[i] = newWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    set(field, newVal);
                    refresh();
                });
                row.addView(wheels[i]);
                if (options.isCenterLabel) addLabel(row, options.labels[i]);
            }
        }
        refresh();
    }

    private void set(int field, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Gives each wheel the values the range allows under the fields above it. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? start.get(field) : current.getActualMinimum(field);
            int max = field == Calendar.YEAR ? end.get(field) : current.getActualMaximum(field);
            if (atStart) min = Math.max(min, start.get(field));
            if (atEnd) max = Math.min(max, end.get(field));
            int value = current.get(field);
            if (wheels[i] != null) {
                String suffix = options.isCenterLabel || options.labels[i] == null ? "" : options.labels[i];
                String[] texts = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    texts[v - min] = (field == Calendar.MONTH ? v + 1 : v) + suffix;
                }
                setWheelValues(wheels[i], min, texts, value);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), submit);
        }
    }
}
