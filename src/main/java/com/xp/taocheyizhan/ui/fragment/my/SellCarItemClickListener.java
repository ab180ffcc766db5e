/*
 * Opens CarInfoActivity from MySellCarListFragment for the tapped sold-car row, passing the row's
 * car id as a string.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;

class SellCarItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Instantiates a new Sell car item click listener.
     *
     * @param fragment the fragment
     */
    SellCarItemClickListener(MySellCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MySellCarListFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter row must be a CarListItemEntity, or this cast throws; a car id of 57 is
        // passed on as "57".
        CarListItemEntity carListEntity = (CarListItemEntity) adapter.getData().get(position);
        CarInfoActivity.startFromFragment(fragment, String.valueOf(carListEntity.getCarId()));
    }
}
