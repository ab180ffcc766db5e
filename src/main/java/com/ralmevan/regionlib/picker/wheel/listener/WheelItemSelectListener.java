/*
 * Single-method callback that carries only the index, not the item.
 */
package com.ralmevan.regionlib.picker.wheel.listener;

/**
 * Told the index a RegionLibWheelView's user has moved to.
 */
public interface WheelItemSelectListener {
    void onItemSelected(int index);
}
