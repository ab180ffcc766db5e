package com.ralmevan.basics.glide.assist;

import android.widget.AbsListView;

import b.b.a.d.a_2;

/**
 * The type Scroll pause listener.
 */
public class ScrollPauseListener implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only idle and fling act; SCROLL_STATE_TOUCH_SCROLL matches no case, so no call is made
        // for it.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                a_2.b().d();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                a_2.b().c();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

}
