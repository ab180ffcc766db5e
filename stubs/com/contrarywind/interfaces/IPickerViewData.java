package com.contrarywind.interfaces;

/**
 * Replacement for Android-PickerView 4.1's IPickerViewData (not served by any registry): an item
 * that gives the text the options picker shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
