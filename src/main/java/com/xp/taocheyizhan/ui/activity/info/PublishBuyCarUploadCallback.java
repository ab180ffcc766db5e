package com.xp.taocheyizhan.ui.activity.info;

import com.xp.taocheyizhan.net.ImageUploader;

class PublishBuyCarUploadCallback implements ImageUploader.UploadCallback {
    final PublishBuyCarPickListener owner;
    PublishBuyCarUploadCallback(PublishBuyCarPickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUploaded(int uploadType, String[] urls, int errorCode) {
        // Only upload type 1 is stored, and only its first URL is kept.
        if (uploadType == 1) {
            owner.activity.publishRequest.carPhotoAdress = urls[0];
        }
    }
}
