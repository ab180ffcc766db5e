/*
 * ButterKnife click listener that passes the clicked view on to MainPublishFragment.onViewClicked.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butterknife listener. It forwards the clicked view to the publish fragment's
 * onViewClicked handler.
 */
class BhqGroupClickListener extends DebouncingOnClickListener {

    /**
     * The binding is kept alongside the fragment, but doClick uses only the fragment.
     */
    BhqGroupClickListener(MainPublishFragment_ViewBinding binding, MainPublishFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    final MainPublishFragment_ViewBinding binding;

    final MainPublishFragment fragment;

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for clicks it doesn't drop as too close
        // together.
        fragment.onViewClicked(v);
    }


}
