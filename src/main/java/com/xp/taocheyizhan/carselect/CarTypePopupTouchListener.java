/*
 * Touch handler on the car-type popup's root view. It dismisses the popup when a touch is released
 * beyond the panel's left or bottom edge.
 */
package com.xp.taocheyizhan.carselect;

import android.view.MotionEvent;
import android.view.View;

import com.xp.taocheyizhan.R;

/**
 * Closes the car-type popup when a touch ends outside its panel (pop_layout).
 */
class CarTypePopupTouchListener implements View.OnTouchListener {
    final CarTypePopupWindow popup;

    CarTypePopupTouchListener(CarTypePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View panel = v.findViewById(R.id.pop_layout);
        // Only releases left of or below the panel count. With panel left 100 and bottom 800, a
        // release at x=50 or y=900 closes the popup; one at x=150, y=500 doesn't. Coordinates are
        // relative to v.
        if (event.getAction() == MotionEvent.ACTION_UP && panel != null
                && (event.getX() < panel.getLeft() || event.getY() > panel.getBottom())) {
            popup.dismiss();
        }
        // Returns true for every event, so this listener consumes all touches on v.
        return true;
    }
}
