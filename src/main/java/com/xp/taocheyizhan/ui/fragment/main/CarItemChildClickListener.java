/*
 * Registered as a BaseQuickAdapter child-view click handler for MainSelectOneListFragment; its
 * callback body is empty, so child clicks cause no action.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CarItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    CarItemChildClickListener(MainSelectOneListFragment fragment) {
        this.fragment = fragment;
    }

    final MainSelectOneListFragment fragment;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {}
}
