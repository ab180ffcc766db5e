/*
 * Forwards a click on a view bound for MyBuyCarListFragment to its onViewClicked, through
 * ButterKnife's debouncing, which drops a click arriving right after one just handled.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCarViewClickListener extends DebouncingOnClickListener {
    BuyCarViewClickListener(MyBuyCarListFragment_ViewBinding binding, MyBuyCarListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    final MyBuyCarListFragment_ViewBinding binding;
    final MyBuyCarListFragment fragment;

    @Override
    public void doClick(View view) {
        // The clicked view isn't passed on, so every view given this listener runs the same
        // handler.
        fragment.onViewClicked();
    }
}
