/*
 * When a photo's delete control is tapped, removes that photo from PublishSellCarActivity's photo
 * list.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

import com.xp.taocheyizhan.ui.adapter.my.ShopImageListAdapter;

class ImageRemoveListener implements ShopImageListAdapter.ItemDeleteListener {

    final PublishSellCarActivity activity;

    ImageRemoveListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDelete(View view, int position) {
        // Removal shifts later photos down by one. The display items are rebuilt before the
        // adapter redraws, so positions stay aligned.
        activity.photos.remove(position);
        activity.buildPhotoItems();
        activity.imageAdapter.notifyDataSetChanged();
    }
}
