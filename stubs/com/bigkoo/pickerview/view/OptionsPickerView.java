package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Replacement for Android-PickerView 4.1's OptionsPickerView: one wheel of options, the builder's
 * selected option first; submit tells the listener the chosen index.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items;
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * This stub has only this one-list form; the library also takes second and third lists for
     * linked wheels, and its listener then gets their indexes instead of 0.
     */
    public void setPicker(List<T> items) {
        this.items = items;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel = newWheel();
        setWheelValues(wheel, 0, texts, options.selectOption);
        row.addView(wheel);
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.optionsSelectListener != null && wheel.getValue() < items.size()) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
