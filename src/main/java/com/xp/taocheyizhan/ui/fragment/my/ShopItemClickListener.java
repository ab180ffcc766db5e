/*
 * Item-tap handler for ShopListAllFragment's shop list. It reads the tapped entry from the adapter
 * and hands its id to ShopInfoActivity.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;
import com.xp.taocheyizhan.ui.adapter.shop.HomeSelectShopListAdapter;

/**
 * Opens the tapped shop's page (extra "shopId") once the login check passes.
 */
class ShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ShopListAllFragment fragment;

    ShopItemClickListener(ShopListAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When checkLogin returns false, the tap does nothing here.
        if (fragment.checkLogin()) {
            // The cast requires the adapter to be a HomeSelectShopListAdapter. Any other adapter
            // throws ClassCastException.
            ShopHomeItemEntity shop = ((HomeSelectShopListAdapter) adapter).getItem(position);
            Intent intent = new Intent(fragment.getActivity(), ShopInfoActivity.class);
            // The id is sent as a String, so the receiving activity must read a string extra.
            intent.putExtra("shopId", String.valueOf(shop.getShopId()));
            fragment.startActivity(intent);
        }
    }
}
