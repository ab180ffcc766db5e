/*
 * Removes a shop image from the selection when its delete control fires, then rebuilds the display
 * list and refreshes the adapter.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;

import com.xp.taocheyizhan.ui.adapter.my.ShopImageListAdapter;

class ShopImageRemoveListener implements ShopImageListAdapter.ItemDeleteListener {
    final ShopAuthenticationActivity activity;

    ShopImageRemoveListener(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDelete(View view, int position) {
        // The position is used directly as an index into selectedPhotos.
        activity.selectedPhotos.remove(position);
        activity.buildDisplayPhotos();
        activity.imageAdapter.notifyDataSetChanged();
    }
}
