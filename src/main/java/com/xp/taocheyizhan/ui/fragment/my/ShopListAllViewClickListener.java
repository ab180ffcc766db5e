/*
 * Forwards a view click to ShopListAllFragment.onViewClicked. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, and only
 * then calls doClick. The view binding object is held alongside the fragment.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListAllViewClickListener extends DebouncingOnClickListener {
    final ShopListAllFragment_ViewBinding binding;
    final ShopListAllFragment fragment;

    ShopListAllViewClickListener(ShopListAllFragment_ViewBinding shopListAllFragment_ViewBinding, ShopListAllFragment shopListAllFragment) {
        this.binding = shopListAllFragment_ViewBinding;
        this.fragment = shopListAllFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onViewClicked();
    }
}
