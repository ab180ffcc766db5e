/*
 * Lets an item choose its own wheel text; RegionLibWheelView uses it in options mode.
 */
package com.ralmevan.regionlib.data.bean.base;

/**
 * An item that gives the text a wheel shows for it.
 */
public interface DisplayItem {
    String getDisplayText();
}
