/*
 * Registered as a BaseQuickAdapter child-view click handler for MainSelectThreeListFragment; its
 * callback body is empty, so child clicks on shop rows cause no action.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ShopItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    ShopItemChildClickListener(MainSelectThreeListFragment fragment) {
        this.fragment = fragment;
    }

    final MainSelectThreeListFragment fragment;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {}
}
