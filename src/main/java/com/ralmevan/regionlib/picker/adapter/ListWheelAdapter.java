/*
 * Exposes a list to a wheel view as an indexed item source. An index outside the list returns an
 * empty string instead of throwing. Count and lookup pass straight through to the list.
 */
package com.ralmevan.regionlib.picker.adapter;

import com.ralmevan.regionlib.picker.wheel.adapter.WheelViewAdapter;

import java.util.List;

/**
 * 区域选择器的Adapter
 */
public class ListWheelAdapter<T> implements WheelViewAdapter {

    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // Only indexes from 0 to size - 1 reach the list; for a 3-item list, index 3 or -1 returns
        // the empty string.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
