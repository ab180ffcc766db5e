package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child-view clicks in the sell-car list are received here and ignored.
 */
class SellCarItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Instantiates a new Sell car item child click listener.
     *
     * @param fragment the fragment
     */
    SellCarItemChildClickListener(MySellCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MySellCarListFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
