/*
 * Opens the option and time picker dialogs from OptionsPickerHelper and TimePickerHelper in an
 * activity. It finds their NumberPicker wheels by walking the dialog's view tree, then checks or
 * sets wheel values. It submits by clicking every TextView labelled "确定". Results come back
 * through the callbacks into lists that the tests inspect afterwards.
 */
package com.ralmevan.regionlib.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralmevan.regionlib.entity.OptionEntity;
import com.ralmevan.regionlib.option.CarOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerHelperTest {

    private static void collect(View view, Class<?> type, List<View> out) {
        // The walk is depth-first and checks a parent before its children, so matches come out in
        // tree order and the root view itself can match.
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static List<View> find(Dialog dialog, Class<?> type) {
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), type, views);
        return views;
    }

    private static void clickSubmit(Dialog dialog) {
        for (View view : find(dialog, TextView.class)) {
            // Buttons are TextViews too, so a button with that exact label is clicked as well.
            if ("确定".contentEquals(((TextView) view).getText())) view.performClick();
        }
    }

    @Test
    public void optionsPickerReturnsTheChosenCarOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<OptionEntity> chosen = new ArrayList<>();

        // The fourth argument names the preselected option, and the wheel must open on it.
        OptionsPickerHelper.showOptionsPicker(activity, CarOptions.getCarTypes(1), "车型选择", "SUV", chosen::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) find(dialog, NumberPicker.class).get(0);
        assertEquals("SUV", wheel.getDisplayedValues()[wheel.getValue()]);
        // Wheel value 4 must map to the option with code 5 and name "跑车".
        wheel.setValue(4);
        clickSubmit(dialog);

        assertEquals(1, chosen.size());
        assertEquals("跑车", chosen.get(0).getName());
        assertEquals(5, chosen.get(0).getCode());
        // Submitting must deliver exactly one OptionEntity and close the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void timePickerKeepsToTheStartDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Calendar.getInstance carries today's time of day into both bounds; only year and month
        // are checked later.
        Calendar start = Calendar.getInstance();
        start.set(2030, Calendar.MARCH, 10);
        Calendar end = Calendar.getInstance();
        end.set(2031, Calendar.JUNE, 20);
        List<Date> chosen = new ArrayList<>();

        // With null as the third argument, nothing is preselected, and the checks below expect the
        // wheels to start at the start date.
        TimePickerHelper.showTimePicker(activity, start, end, null, chosen::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> wheels = find(dialog, NumberPicker.class);
        // The first wheel's minimum of 2030 shows the range starts at start's year.
        assertEquals(2, wheels.size());
        assertEquals(2030, ((NumberPicker) wheels.get(0)).getMinValue());
        // Submitting without touching a wheel must return a date in March 2030, the start's year
        // and month.
        clickSubmit(dialog);

        Calendar picked = Calendar.getInstance();
        picked.setTime(chosen.get(0));
        assertEquals(2030, picked.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, picked.get(Calendar.MONTH));
    }
}
