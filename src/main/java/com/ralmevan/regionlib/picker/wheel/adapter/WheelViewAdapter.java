/*
 * Indexed item source; indexOf maps an item back to its position.
 */
package com.ralmevan.regionlib.picker.wheel.adapter;

/**
 * The items a RegionLibWheelView shows.
 */
public interface WheelViewAdapter {
    Object getItem(int index);

    int getItemCount();

    int indexOf(Object o);
}
