/*
 * Takes the photos returned by the EasyPhotos selection, gives them to the sell-car activity,
 * rebuilds its photo items and then tells the image adapter to redraw.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;

class PhotoSelectCallback extends SelectCallback {
    final PublishSellCarActivity.PhotoItemClickListener outerRef;

    PhotoSelectCallback(PublishSellCarActivity.PhotoItemClickListener listener) {
        super();
        outerRef = listener;
    }

    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
        // The field now points at the new list, and the earlier list is not merged into it.
        outerRef.activity.photos = photos;
        outerRef.activity.buildPhotoItems();
        outerRef.activity.imageAdapter.notifyDataSetChanged();
    }

}
