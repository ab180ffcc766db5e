/*
 * NumberPicker subclass that shows an adapter's items as displayed strings, where each value
 * equals the item's position.
 */
package com.ralmevan.regionlib.view.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.ralmevan.regionlib.data.bean.base.DisplayItem;
import com.ralmevan.regionlib.picker.wheel.adapter.WheelViewAdapter;
import com.ralmevan.regionlib.picker.wheel.listener.WheelItemSelectListener;

/**
 * The region picker's wheel: shows the adapter's items, one of them current, and tells the
 * listener when the user scrolls to another. setCurrentItem tells no listener.
 */
public class RegionLibWheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {
    private WheelViewAdapter adapter;
    private WheelItemSelectListener listener;
    /**
     * Kept so that setAdapter can apply wrapping again.
     */
    private boolean cyclic;
    /** In options mode an item shows its DisplayItem text; otherwise its toString(). */
    private boolean isOptions;

    public RegionLibWheelView(Context context) {
        this(context, null);
    }

    public RegionLibWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps NumberPicker's inner text field from taking focus, so the value changes only by
        // scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(this);
    }

    /**
     * This flag is read only when setAdapter builds the texts, so set it before setAdapter.
     */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemCount();
        // The array always has at least one slot. An empty or null adapter gives [""], a single
        // blank row with range 0..0. With 3 items the range is 0..2.
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = isOptions && item instanceof DisplayItem ? ((DisplayItem) item).getDisplayText() : String.valueOf(item);
        }
        // Clearing the displayed values first keeps the old, possibly shorter array from being
        // indexed with the new range while min and max change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        // Setting the range makes NumberPicker recompute wrapping, so the cyclic choice is applied
        // again afterwards.
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setOnItemSelectedListener(WheelItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The blank row of an empty adapter (index 0, count 0) never reaches the listener.
        if (listener != null && adapter != null && newVal < adapter.getItemCount()) {
            listener.onItemSelected(newVal);
        }
    }
}
