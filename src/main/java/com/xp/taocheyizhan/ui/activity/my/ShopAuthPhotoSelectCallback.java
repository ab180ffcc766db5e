package com.xp.taocheyizhan.ui.activity.my;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import lib.photos.core.callback.PhotoSelectCallback;

class ShopAuthPhotoSelectCallback extends PhotoSelectCallback {
    final ShopAuthenticationActivity.PhotoItemClickListener owner;

    ShopAuthPhotoSelectCallback(ShopAuthenticationActivity.PhotoItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPhotosSelected(ArrayList<Photo> photos, boolean isOriginal) {
        owner.activity.selectedPhotos = photos;
        owner.activity.getDisplayPhotos();
        owner.activity.imageAdapter.notifyDataSetChanged();
    }
}
