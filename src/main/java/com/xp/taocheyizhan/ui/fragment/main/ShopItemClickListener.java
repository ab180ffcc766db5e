/*
 * Opens the info page for a shop tapped in MainSelectThreeListFragment's list, but only after the
 * fragment's login check passes. The tapped row's entity supplies the shop id, which is sent to
 * ShopInfoActivity as an extra.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;
import com.xp.taocheyizhan.ui.adapter.shop.HomeSelectShopListAdapter;

class ShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    ShopItemClickListener(MainSelectThreeListFragment fragment) {
        this.fragment = fragment;
    }

    final MainSelectThreeListFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If checkLogin() returns false, the tap is dropped and nothing opens.
        if (fragment.checkLogin()) {
            // The cast assumes the list is backed by HomeSelectShopListAdapter; any other adapter
            // would throw ClassCastException.
            HomeSelectShopListAdapter adp = (HomeSelectShopListAdapter) adapter;
            ShopHomeItemEntity shop = adp.getItem(position);
            Intent intent = new Intent(fragment.getActivity(), ShopInfoActivity.class);
            // The id goes under the "shopId" key as a String, so the receiving screen must read it
            // as a String extra.
            intent.putExtra("shopId", String.valueOf(shop.getShopId()));
            fragment.startActivity(intent);
        }
    }

}
