/*
 * Receives debounced clicks for MainSelectOneListFragment's bound view and forwards each one to
 * the fragment's onViewClicked(), whichever view fired it.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectOneListClickListener extends DebouncingOnClickListener {

    SelectOneListClickListener(MainSelectOneListFragment_ViewBinding binding, MainSelectOneListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    final MainSelectOneListFragment_ViewBinding binding;

    final MainSelectOneListFragment fragment;

    @Override
    public void doClick(View v) {
        fragment.onViewClicked();
    }

}
