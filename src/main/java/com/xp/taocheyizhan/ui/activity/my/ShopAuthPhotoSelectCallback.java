/*
 * Applies the photos chosen in the album picker to the shop authentication screen by replacing
 * selectedPhotos with the picker's list.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;

class ShopAuthPhotoSelectCallback extends SelectCallback {
    final ShopAuthenticationActivity.PhotoItemClickListener owner;

    ShopAuthPhotoSelectCallback(ShopAuthenticationActivity.PhotoItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
        owner.activity.selectedPhotos = photos;
        // The display list is rebuilt before notifyDataSetChanged, so the notification comes after
        // the new data is in place.
        owner.activity.buildDisplayPhotos();
        owner.activity.imageAdapter.notifyDataSetChanged();
    }
}
