/*
 * ButterKnife click listener that passes the clicked view to MainPublishFragment.onViewClicked,
 * after DebouncingOnClickListener drops clicks that come too close together.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butterknife listener. The clicked view goes to onViewClicked, so the fragment decides
 * by view id.
 */
class MaicheGroupClickListener extends DebouncingOnClickListener {

    /**
     * Only the fragment is used when clicking; the binding is stored but not read.
     */
    MaicheGroupClickListener(MainPublishFragment_ViewBinding binding, MainPublishFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    final MainPublishFragment_ViewBinding binding;

    final MainPublishFragment fragment;

    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }


}
