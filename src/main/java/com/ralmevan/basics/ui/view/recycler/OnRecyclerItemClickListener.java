/*
 * Abstract item-click listener for a RecyclerView that feeds each intercepted touch to a gesture
 * detector, whose ItemClickGestureListener calls back onItemClick or onItemLongClick with the
 * child view and its adapter position.
 */
package com.ralmevan.basics.ui.view.recycler;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的监听器
 */
public abstract class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    protected long lastClickTime;

    private GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
            new ItemClickGestureListener(this, recyclerView));
    }

    public abstract void onItemClick(View view, int position);
    public abstract void onItemLongClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and its
        // children still get their touches.
        return false;
    }

}
