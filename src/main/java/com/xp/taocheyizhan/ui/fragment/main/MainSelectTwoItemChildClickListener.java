/*
 * Child-view click listener for the adapter rows of a MainSelectTwoListFragment; it keeps that
 * fragment so the callback can reach it.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MainSelectTwoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MainSelectTwoListFragment fragment;

    MainSelectTwoItemChildClickListener(MainSelectTwoListFragment mainSelectTwoListFragment) {
        this.fragment = mainSelectTwoListFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }
}
