/*
 * Receives clicks on child views inside rows of a MyBuyCarListFragment's bought-car list; the
 * handler takes no action, so such clicks have no effect.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BuyCarItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    BuyCarItemChildClickListener(MyBuyCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MyBuyCarListFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
