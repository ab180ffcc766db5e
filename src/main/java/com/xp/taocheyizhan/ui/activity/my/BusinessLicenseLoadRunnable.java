/*
 * Shows the uploaded business licence in the ivYyzz view, reading the URL that
 * BusinessLicenseUploadCallback stored in shopRequest; it is posted to the UI thread.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.xp.taocheyizhan.R;

import lib.base.core.image.ImageLoader;

// 加载营业执照
class BusinessLicenseLoadRunnable implements Runnable {
    final BusinessLicenseUploadCallback owner;

    BusinessLicenseLoadRunnable(BusinessLicenseUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().load(owner.owner.activity.shopRequest.businessLicense, owner.owner.activity.ivYyzz, R.drawable.my_tjzp);
    }
}
