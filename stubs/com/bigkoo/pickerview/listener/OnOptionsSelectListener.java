package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Replacement for Android-PickerView 4.1's OnOptionsSelectListener: told the chosen index of each
 * wheel (0 for wheels the picker does not have) and the view that confirmed it.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
