/*
 * Child-view click listener attached to the rows of a ShopListAllFragment's adapter; it stores
 * that fragment so the callback can reach it.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ShopListAllItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ShopListAllFragment fragment;

    ShopListAllItemChildClickListener(ShopListAllFragment shopListAllFragment) {
        this.fragment = shopListAllFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }
}
