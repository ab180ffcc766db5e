/*
 * Touch handler on the photo popup's root view. A release above the panel's top edge dismisses the
 * popup, and every event is consumed.
 */
package com.xp.taocheyizhan.carselect;

import android.view.MotionEvent;
import android.view.View;

import com.xp.taocheyizhan.R;

/**
 * Closes the photo popup when a touch ends above its button panel (pop_layout).
 */
class PhotoPopupTouchListener implements View.OnTouchListener {
    final PhotoPopupWindow popup;

    PhotoPopupTouchListener(PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View panel = v.findViewById(R.id.pop_layout);
        // With panel top 600, a release at y=300 closes the popup; a release at y=700, on or below
        // the panel, keeps it open.
        if (event.getAction() == MotionEvent.ACTION_UP && panel != null && event.getY() < panel.getTop()) {
            popup.dismiss();
        }
        return true;
    }
}
