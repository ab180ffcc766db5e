/*
 * Joins the uploaded company photo URLs into shopRequest.companyPhoto, then submits the shop
 * information; a success value other than 1 does neither.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.xp.taocheyizhan.net.ImageUploader;

// 图片上传
class CompanyPhotoUploadCallback implements ImageUploader.UploadCallback {
    final ShopAuthenticationActivity activity;

    CompanyPhotoUploadCallback(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(int success, String[] photos, int type) {
        if (success == 1) {
            // The separator is ",,,": for example ["a", "b", "c"] yields "a,,,b,,,c", and a single
            // URL is stored as it is.
            for (int i = 0; i < photos.length; i++) {
                if (i == 0) {
                    activity.shopRequest.companyPhoto = photos[i];
                } else {
                    activity.shopRequest.companyPhoto += ",,," + photos[i];
                }
            }
            activity.submitShopInfo();
        }
    }
}
