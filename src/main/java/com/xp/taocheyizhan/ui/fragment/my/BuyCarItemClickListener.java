/*
 * Receives taps on whole rows of a MyBuyCarListFragment's bought-car list; onItemClick takes no
 * action, so tapping a row does nothing.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BuyCarItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    BuyCarItemClickListener(MyBuyCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MyBuyCarListFragment fragment;

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
