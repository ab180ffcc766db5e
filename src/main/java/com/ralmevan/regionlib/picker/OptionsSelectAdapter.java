/*
 * Turns the picker library's index callback into ItemSelectListener by looking up options1 in the
 * list that was shown; options2 and options3 are ignored, and a null callback drops the selection.
 */
package com.ralmevan.regionlib.picker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * options选择回调适配
 */
final class OptionsSelectAdapter implements OnOptionsSelectListener {

    final OptionsPickerHelper.ItemSelectListener callback;
    final List items;


    OptionsSelectAdapter(OptionsPickerHelper.ItemSelectListener callback, List items) {
        this.callback = callback;
        this.items = items;
    }


    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (callback != null) {
            callback.onItemSelected(items.get(options1));
        }
    }

}
