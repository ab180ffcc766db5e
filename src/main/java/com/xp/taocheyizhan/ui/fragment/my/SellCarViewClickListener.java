/*
 * Forwards a debounced click on a view bound for MySellCarListFragment to its onViewClicked,
 * regardless of which view fired.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellCarViewClickListener extends DebouncingOnClickListener {
    SellCarViewClickListener(MySellCarListFragment_ViewBinding binding, MySellCarListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    final MySellCarListFragment_ViewBinding binding;
    final MySellCarListFragment fragment;

    @Override
    public void doClick(View view) {
        // No view is passed on, so each view using this listener triggers the same handler.
        fragment.onViewClicked();
    }
}
