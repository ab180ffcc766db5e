/*
 * Starts uploading a photo picked on the shop authentication screen: type 1001 sends it as a shop
 * photo, 1002 as a business licence, and other type codes are ignored.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.net.Uri;

import com.xp.taocheyizhan.net.ImageUploader;

import lib.base.core.ui.dialog.LoadingDialog;
import app.photo.popup.PhotoPickerPopup;

class ImagePickResultCallback implements PhotoPickerPopup.PhotoResultCallback {
    final ShopAuthenticationActivity activity;

    ImagePickResultCallback(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoResult(int mode, int type, Uri uri) {
        // The loading dialog shown in each branch is closed by the matching upload callback once
        // that upload reports back.
        if (type == 1001) {
            // 商店图片
            LoadingDialog.getInstance().show(activity, "提交数据");
            new ImageUploader().uploadImage(activity, uri, 2, 101, new BusinessPhotoUploadCallback(this));
        } else if (type == 1002) {
            // 营业执照
            LoadingDialog.getInstance().show(activity, "提交数据");
            new ImageUploader().uploadImage(activity, uri, 4, 101, new BusinessLicenseUploadCallback(this));
        }
    }
}
