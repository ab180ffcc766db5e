/*
 * Receives debounced clicks for MainSelectThreeListFragment's bound view and forwards each one to
 * the fragment's onViewClicked(), whichever view fired it.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectThreeListClickListener extends DebouncingOnClickListener {

    SelectThreeListClickListener(MainSelectThreeListFragment_ViewBinding binding, MainSelectThreeListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    final MainSelectThreeListFragment_ViewBinding binding;

    final MainSelectThreeListFragment fragment;

    @Override
    public void doClick(View v) {
        fragment.onViewClicked();
    }

}
