/*
 * After a successful upload (success equals 1), joins the returned URLs into
 * requestEntity.carPhotoAdress with ",,," between them, then submits the form. Any other status
 * does nothing.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.xp.taocheyizhan.net.ImageUploader;

class PhotoUploadListener implements ImageUploader.UploadCallback {
    final PublishSellCarActivity activity;

    PhotoUploadListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(int success, String[] urls, int type) {
        if(success==1){
            for (int i = 0; i < urls.length; i++) {
                // The first URL replaces any earlier value. For example, urls ["a","b"] give
                // "a,,,b".
                if(i==0){
                    activity.requestEntity.carPhotoAdress = urls[i];
                }else{
                    activity.requestEntity.carPhotoAdress = activity.requestEntity.carPhotoAdress+",,,"+urls[i];
                }
            }
            activity.submitData();
        }
    }
}
