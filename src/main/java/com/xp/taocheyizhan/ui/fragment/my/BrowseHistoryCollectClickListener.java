/*
 * Reacts to taps on child views inside a browse-history row: it reads the row's car entity at the
 * tapped position and asks the fragment's updateStatus to set the car's collect state to the
 * opposite value.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

class BrowseHistoryCollectClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyBrowseHistoryListFragment fragment;

    BrowseHistoryCollectClickListener(MyBrowseHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CarListItemEntity carListItemEntity = (CarListItemEntity) adapter.getData().get(position);
        // Only the collect icon acts; isCollection 0 becomes 1, and any other value becomes 0.
        if (view.getId() == R.id.ivCollect) {
            // 切换收藏状态
            int state = carListItemEntity.isCollection == 0 ? 1 : 0;
            fragment.updateStatus(adapter, carListItemEntity.getCarId(), state);
        }
    }
}
