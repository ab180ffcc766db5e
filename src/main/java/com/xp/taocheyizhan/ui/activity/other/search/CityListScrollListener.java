package com.xp.taocheyizhan.ui.activity.other.search;

import android.widget.AbsListView;

/**
 * Keeps the left-hand menu in step with the right-hand list while it scrolls. It remembers the
 * latest scroll state. On each scroll it highlights and titles the group whose row is first on
 * screen.
 */
class CityListScrollListener implements AbsListView.OnScrollListener {
    final SearchCarTextActivity activity;
    private int scrollState;

    CityListScrollListener(SearchCarTextActivity searchCarTextActivity) {
        this.activity = searchCarTextActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        this.scrollState = state;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reacts only while the user drags or flings, not while the list is idle.
        if (this.scrollState != SCROLL_STATE_IDLE) {
            // cityIndexes holds each group's row position. For example, when row 3 is first
            // visible, indexOf returns 3 and that group becomes current; -1 means no group starts
            // at that row, and nothing changes.
            int current = this.activity.cityIndexes.indexOf(Integer.valueOf(firstVisibleItem));
            if (this.activity.currentIndex != current && current >= 0) {
                this.activity.currentIndex = current;
                this.activity.titleText.setText(this.activity.menuNames.get(this.activity.currentIndex));
                this.activity.menuAdapter.setSelectedItem(this.activity.currentIndex);
                this.activity.menuAdapter.notifyDataSetInvalidated();
            }
        }
    }
}
