/*
 * Opens the car detail screen when a row in a MainSelectTwoListFragment's list is tapped, but only
 * when the fragment's login check passes; otherwise the tap is ignored.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;
import com.xp.taocheyizhan.ui.adapter.info.CarHomeDefAdapter;

class MainSelectTwoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MainSelectTwoListFragment fragment;

    MainSelectTwoItemClickListener(MainSelectTwoListFragment mainSelectTwoListFragment) {
        this.fragment = mainSelectTwoListFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.fragment.checkLogin()) {
            // The cast requires this listener to be registered on a CarHomeDefAdapter; any other
            // adapter type throws ClassCastException here.
            CarListItemEntity item = ((CarHomeDefAdapter) baseQuickAdapter).getItem(position);
            CarInfoActivity.startFromActivity(this.fragment.getActivity(), String.valueOf(item.getCarId()));
        }
    }
}
