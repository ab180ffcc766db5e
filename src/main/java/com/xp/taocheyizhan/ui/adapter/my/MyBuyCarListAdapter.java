/*
 * Shows the user's buy requests with BaseQuickAdapter. Each row has the wanted brand and series,
 * then the contact name and phone number on one line.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.BuyCarItemEntity;

import java.util.List;

/**
 * The user's buy requests: wanted car, contact and phone.
 */
public class MyBuyCarListAdapter extends BaseQuickAdapter<BuyCarItemEntity, BaseViewHolder> {

    public MyBuyCarListAdapter(@Nullable List<BuyCarItemEntity> data) {
        super(R.layout.item_my_buy_car_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCarItemEntity item) {
        helper.setText(R.id.tvCarName, item.brandSeriesName);
        // Name and number share one TextView, separated by a single space, such as "Wang
        // 13800000000".
        helper.setText(R.id.tvContacts, item.contacts + " " + item.contactNumber);
    }
}
