/*
 * Opens the detail page for a car tapped in MainSelectOneListFragment's list, but only after the
 * fragment's login check passes. The tapped row's entity supplies the car id passed to
 * CarInfoActivity.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;
import com.xp.taocheyizhan.ui.adapter.info.CarHomeDefAdapter;

class CarItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    CarItemClickListener(MainSelectOneListFragment fragment) {
        this.fragment = fragment;
    }

    final MainSelectOneListFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If checkLogin() returns false, the tap is dropped and nothing opens.
        if (fragment.checkLogin()) {
            // The cast assumes the list is backed by CarHomeDefAdapter; any other adapter would
            // throw ClassCastException here.
            CarHomeDefAdapter adp = (CarHomeDefAdapter) adapter;
            CarListItemEntity car = adp.getItem(position);
            // The numeric car id is turned into a String because startFromActivity takes the id as
            // text.
            CarInfoActivity.startFromActivity(fragment.getActivity(), String.valueOf(car.getCarId()));
        }
    }

}
