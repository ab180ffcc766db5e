/*
 * Routes clicks on a bound view to the browse-history fragment's onViewClicked; extending
 * ButterKnife's DebouncingOnClickListener puts the work in doClick, so the base class can drop a
 * repeated click before the first is handled.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrowseHistoryViewClickListener extends DebouncingOnClickListener {
    final MyBrowseHistoryListFragment_ViewBinding binding;
    final MyBrowseHistoryListFragment fragment;

    BrowseHistoryViewClickListener(MyBrowseHistoryListFragment_ViewBinding binding, MyBrowseHistoryListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked();
    }
}
