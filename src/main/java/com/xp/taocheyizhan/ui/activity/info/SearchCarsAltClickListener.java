/*
 * Passes each click on its view to the search screen's onViewClicked; the ButterKnife debouncing
 * base class calls doClick and drops rapid repeat clicks.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCarsAltClickListener extends DebouncingOnClickListener {
    final SearchCarsActivity_ViewBinding binding;
    final SearchCarsActivity activity;
    SearchCarsAltClickListener(SearchCarsActivity_ViewBinding binding, SearchCarsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
