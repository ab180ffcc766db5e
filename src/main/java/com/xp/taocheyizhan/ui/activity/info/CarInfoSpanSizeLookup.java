/*
 * Sets grid span sizes: the first five items, positions 0 to 4, take 2 spans each, and every later
 * item takes 1.
 */
package com.xp.taocheyizhan.ui.activity.info;

import androidx.recyclerview.widget.GridLayoutManager;

class CarInfoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CarInfoActivity activity;
    CarInfoSpanSizeLookup(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if(position <= 4) {
            return 2;
        } else {
            return 1;
        }
    }
}
