/*
 * Forwards clicks to the fragment's onViewClicked. The butterknife DebouncingOnClickListener base
 * drops clicks that arrive too soon after one it has just passed on.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTwoClickListener extends DebouncingOnClickListener {

    final MainSelectTwoListFragment_ViewBinding binding;

    final MainSelectTwoListFragment fragment;

    SelectTwoClickListener(MainSelectTwoListFragment_ViewBinding binding, MainSelectTwoListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onViewClicked();
    }
}
