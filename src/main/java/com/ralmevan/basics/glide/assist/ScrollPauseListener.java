/*
 * Pauses image loading while a list is flung and resumes it when the list comes to rest, using the
 * request manager for the list view's context.
 */
package com.ralmevan.basics.glide.assist;

import android.widget.AbsListView;

import com.ralmevan.basics.glide.cache.GlideHelper;

/**
 * The type Scroll pause listener.
 */
public class ScrollPauseListener implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling matches no case, so loading stays as the last idle or fling event left
        // it.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                GlideHelper.with(view.getContext()).resumeRequests();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                GlideHelper.with(view.getContext()).pauseRequests();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

}
