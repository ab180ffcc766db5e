package com.xp.taocheyizhan.ui.activity.info;

import com.xp.taocheyizhan.net.ImageUploader;

class PublishBuyCarUploadCallback implements ImageUploader.UploadCallback {
    final PublishBuyCarPickListener owner;
    PublishBuyCarUploadCallback(PublishBuyCarPickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUploaded(int success, String[] urls, int type) {
        // Only a successful upload (1) is stored, and only its first URL is kept.
        if (success == 1) {
            owner.activity.publishRequest.carPhotoAdress = urls[0];
        }
    }
}
