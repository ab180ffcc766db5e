/*
 * Turns gestures seen by a GestureDetector into item callbacks on the owning
 * OnRecyclerItemClickListener, finding the child view under the touch point. Single taps share the
 * owner's lastClickTime for an 800 ms debounce, and long presses skip that check.
 */
package com.ralmevan.basics.ui.view.recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    final OnRecyclerItemClickListener owner;
    final RecyclerView recyclerView;

    ItemClickGestureListener(OnRecyclerItemClickListener owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        long currentClickTime = System.currentTimeMillis();
        // 800 ms 内的重复点击不处理
        if (currentClickTime - owner.lastClickTime < 800L) {
            owner.lastClickTime = currentClickTime;
            return false;
        }
        owner.lastClickTime = currentClickTime;
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // No child lies under the point when the touch falls in empty space, and then no callback
        // is made.
        if (childView != null) {
            owner.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            owner.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
    }
}
