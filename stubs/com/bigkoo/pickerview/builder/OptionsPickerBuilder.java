/*
 * Stores each chained setting and the select listener in one PickerOptions, which build hands to a
 * new OptionsPickerView of the caller's item type.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Replacement for Android-PickerView 4.1's OptionsPickerBuilder (not served by any registry): the
 * settings the app uses for a one-wheel options picker.
 */
public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        options.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        options.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        options.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.selectOption = option1;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
