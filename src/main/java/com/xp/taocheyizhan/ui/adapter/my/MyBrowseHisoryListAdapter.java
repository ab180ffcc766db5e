/*
 * Reuses the collections row and adds the favourite heart. Its image follows isCollection, and its
 * click is registered as an item-child click so the screen's listener can toggle it.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import java.util.List;

/**
 * The browsing history: the rows of the collections list plus the collect heart, whose clicks go
 * to the item-child listener.
 */
public class MyBrowseHisoryListAdapter extends MyCollectListAdapter {

    public MyBrowseHisoryListAdapter(@Nullable List<CarListItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListItemEntity item) {
        // The parent fills photo, name and price first; only the heart is handled here.
        super.convert(helper, item);
        ImageView collect = helper.getView(R.id.ivCollect);
        collect.setVisibility(View.VISIBLE);
        // isCollection 1 shows the filled heart; any other value shows the outline.
        collect.setImageResource(item.isCollection == 1 ? R.drawable.icon_ax_pressed : R.drawable.icon_ax_normal);
        // Without this registration, BaseQuickAdapter would not pass heart taps to the item-child
        // listener.
        helper.addOnClickListener(R.id.ivCollect);
    }
}
