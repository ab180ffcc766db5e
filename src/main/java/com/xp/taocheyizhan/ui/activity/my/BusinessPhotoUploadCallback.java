/*
 * Receives the shop photo upload result: the loading dialog is closed whatever the result, and on
 * success the first returned URL replaces shopRequest.businessPhotoAddress before a
 * BusinessPhotoLoadRunnable is posted to refresh ivSjLogo.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.xp.taocheyizhan.net.ImageUploader;

import lib.base.core.ui.dialog.LoadingDialog;

// 上传商店图片
class BusinessPhotoUploadCallback implements ImageUploader.UploadCallback {
    final ImagePickResultCallback owner;

    BusinessPhotoUploadCallback(ImagePickResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUploaded(int success, String[] urls, int type) {
        LoadingDialog.getInstance().dismiss();
        if (success == 1) {
            //替换本地图片
            owner.activity.shopRequest.businessPhotoAddress = urls[0];
            //主线程中加载图片
            owner.activity.runOnUiThread(new BusinessPhotoLoadRunnable(this));
        }
    }
}
