/*
 * Carries a MainPublishFragment and its binding so that a click on any view given this listener is
 * routed to that fragment.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butterknife listener. Each click passes the clicked view to onViewClicked, which
 * branches on its id.
 */
class McGroupClickListener extends DebouncingOnClickListener {

    McGroupClickListener(MainPublishFragment_ViewBinding binding, MainPublishFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    final MainPublishFragment_ViewBinding binding;

    final MainPublishFragment fragment;

    /**
     * Called by the debouncing base class, which drops repeat clicks that arrive too close
     * together.
     */
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }


}
