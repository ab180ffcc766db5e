/*
 * Shows the uploaded shop photo in the ivSjLogo view, using the URL that
 * BusinessPhotoUploadCallback stored in shopRequest.businessPhotoAddress; it runs on the UI
 * thread.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.xp.taocheyizhan.R;

import lib.base.core.image.ImageLoader;

// 加载商店图片
class BusinessPhotoLoadRunnable implements Runnable {
    final BusinessPhotoUploadCallback owner;

    BusinessPhotoLoadRunnable(BusinessPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().load(owner.owner.activity.shopRequest.businessPhotoAddress, owner.owner.activity.ivSjLogo, R.drawable.my_tjzp);
    }
}
