package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Part of the Android-PickerView 4.1 replacement: shows the picker as a dialog with a bar of
 * cancel, title and submit over a row of wheels (NumberPickers). Submit tells the subclass, then
 * closes the dialog; cancel only closes it.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Called when the user confirms with the submit view. */
    protected abstract void onSubmit(View submit);

    public void show() {
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(options.cancelText, options.cancelColor, 0);
        TextView title = barText(options.titleText, options.titleColor, 1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        TextView submit = barText(options.submitText, options.submitColor, 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        addWheels(row);
        root.addView(row);

        // This stub always shows the picker in a Dialog and only moves it to the bottom when
        // isDialog is false; the library instead attaches a non-dialog picker to the activity's
        // decor view and slides it in.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
        dialog.show();
    }

    private TextView barText(String text, int color, float weight) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** A wheel in the picker's text size and colour; its values are set by the caller. */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                options.context.getResources().getDisplayMetrics()));
        wheel.setTextColor(options.textColorCenter);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows texts[i] for value min + i, and current as the chosen value. */
    protected void setWheelValues(NumberPicker wheel, int min, String[] texts, int current) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(min, Math.min(current, min + texts.length - 1)));
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    /** A label shown beside a wheel, or nothing when it is empty. */
    protected void addLabel(LinearLayout row, String label) {
        if (!TextUtils.isEmpty(label)) {
            TextView view = new TextView(options.context);
            view.setText(label);
            view.setTextColor(options.textColorCenter);
            row.addView(view);
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                options.context.getResources().getDisplayMetrics());
    }
}
