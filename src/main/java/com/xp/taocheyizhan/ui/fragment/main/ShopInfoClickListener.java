/*
 * Opens the shop detail screen for a tapped row in the home fragment's commercial shop list after
 * the login check passes; long presses are ignored.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;

class ShopInfoClickListener extends OnRecyclerItemClickListener {

    final MainHomeFragment fragment;

    ShopInfoClickListener(MainHomeFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (fragment.checkLogin()) {
            // The cast expects the list's adapter to be the fragment's ShopListAdapter, and
            // position indexes its data list directly.
            MainHomeFragment.ShopListAdapter adapter = (MainHomeFragment.ShopListAdapter) fragment.rvCommerciaGroup.getAdapter();

            ShopHomeItemEntity shop = adapter.data.get(position);
            Intent intent = new Intent(fragment.getActivity(), ShopInfoActivity.class);
            // The shop id goes as a string under the shopId extra, so id 7 is sent as "7".
            intent.putExtra("shopId", String.valueOf(shop.getShopId()));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position) {

    }
}
