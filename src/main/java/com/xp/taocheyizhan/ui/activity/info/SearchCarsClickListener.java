/*
 * Hands every debounced click to the search screen's onViewClicked; ButterKnife's base class calls
 * doClick and skips clicks that come too quickly.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCarsClickListener extends DebouncingOnClickListener {
    final SearchCarsActivity_ViewBinding binding;
    final SearchCarsActivity activity;
    SearchCarsClickListener(SearchCarsActivity_ViewBinding binding, SearchCarsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
