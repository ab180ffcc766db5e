/*
 * Runs on the main thread to start a multi-image upload. It shows progress as image 1 of the Uri
 * count, then calls uploadRemaining at index 0 with a new urls array sized to the Uri list.
 */
package com.xp.taocheyizhan.net;

import com.xp.taocheyizhan.entity.response.ResponseCloudauthGetassumeroleEntity;
import com.xp.taocheyizhan.entity.response.image.CloudauthGetassumeroleEntity;

import lib.base.core.ui.dialog.LoadingDialog;

class MultiUploadStart implements Runnable {
    final MultiImageUploadCallback owner;
    final ResponseCloudauthGetassumeroleEntity response;

    MultiUploadStart(MultiImageUploadCallback owner, ResponseCloudauthGetassumeroleEntity response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        CloudauthGetassumeroleEntity entity = response.data;
        LoadingDialog.getInstance().show(owner.activity, "上传图片 1/" + owner.uris.length);
        // Every step shares this array and fills its own slot when that image uploads; for three
        // Uris it starts as three nulls.
        owner.owner.uploadRemaining(owner.activity, entity, 0, owner.uris, new String[owner.uris.length], owner.callback, owner.type);
    }
}
