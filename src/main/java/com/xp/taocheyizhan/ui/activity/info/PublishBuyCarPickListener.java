/*
 * Handles a picked photo: for type 1001 it shows the image in ivYyzz at once and uploads it, and
 * PublishBuyCarUploadCallback then stores the first returned URL in the publish request.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.net.Uri;

import com.xp.taocheyizhan.net.ImageUploader;

import lib.base.core.image.ImageLoader;
import app.photo.popup.PhotoPickerPopup;

class PublishBuyCarPickListener implements PhotoPickerPopup.PhotoResultCallback {
    final PublishBuyCarActivity activity;
    PublishBuyCarPickListener(PublishBuyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoResult(int mode, int type, Uri uri) {
        // Other types are ignored.
        if (type == 1001) {
            ImageLoader.getInstance().load(activity, uri, activity.ivYyzz);
            new ImageUploader().uploadImage(activity, uri, 3,
                    101, new PublishBuyCarUploadCallback(this));
        }
    }
}
