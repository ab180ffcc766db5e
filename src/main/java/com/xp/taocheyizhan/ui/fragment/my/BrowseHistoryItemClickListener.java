/*
 * Opens the car detail screen when a browse-history row is tapped, taking the car entity at the
 * tapped adapter position and passing its id, converted to a string, to
 * CarInfoActivity.startFromFragment with the fragment.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;

class BrowseHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyBrowseHistoryListFragment fragment;

    BrowseHistoryItemClickListener(MyBrowseHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CarListItemEntity carListItemEntity = (CarListItemEntity) adapter.getData().get(position);
        CarInfoActivity.startFromFragment(fragment, String.valueOf(carListItemEntity.getCarId()));
    }
}
