/*
 * Opens CarInfoActivity from MyCollectListFragment for the tapped collected-car row, passing that
 * row's car id as a string.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;

class CollectItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Instantiates a new Collect item click listener.
     *
     * @param fragment the fragment
     */
    CollectItemClickListener(MyCollectListFragment fragment) {
        this.fragment = fragment;
    }
    final MyCollectListFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter row must be a CarListItemEntity; any other type makes this cast throw.
        CarListItemEntity carListEntity = (CarListItemEntity) adapter.getData().get(position);
        // String.valueOf turns the numeric id into text, e.g. 1024 becomes "1024".
        CarInfoActivity.startFromFragment(fragment, String.valueOf(carListEntity.getCarId()));
    }
}
