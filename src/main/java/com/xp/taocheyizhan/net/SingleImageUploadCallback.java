/*
 * Handles the credentials response for a single-image upload. On status 200 with data, it hands
 * SingleUploadTask to MainThreadExecutor.execute, and that task uploads the file and reports its
 * one URL. Other non-null responses show the server message as a toast, and a null response is
 * dropped.
 */
package com.xp.taocheyizhan.net;

import android.net.Uri;

import com.xp.taocheyizhan.entity.response.ResponseCloudauthGetassumeroleEntity;

import app.util.ToastUtil;
import base.lib.core.util.thread.MainThreadExecutor;

class SingleImageUploadCallback extends ResponseCallback<ResponseCloudauthGetassumeroleEntity> {
    final Uri uri;
    final int type;
    final ImageUploader.UploadCallback callback;
    final ImageUploader owner;
    /**
     * The caller's onUploaded receives requestType, not type; type selects the upload method in
     * SingleUploadTask (1 or 2, 3, or 4).
     */
    final int requestType;

    SingleImageUploadCallback(ImageUploader owner, Uri uri, int type, ImageUploader.UploadCallback callback, int requestType) {
        this.owner = owner;
        this.uri = uri;
        this.type = type;
        this.callback = callback;
        this.requestType = requestType;
    }

    @Override
    public Class<ResponseCloudauthGetassumeroleEntity> getResponseClass() {
        return ResponseCloudauthGetassumeroleEntity.class;
    }

    @Override
    public void onSuccess(ResponseCloudauthGetassumeroleEntity cos) {
        if (cos != null) {
            if (cos.status == 200 && cos.data != null) {
                // Uses execute, like the multi-image steps in uploadRemaining, rather than post,
                // which is kept for the steps that report results.
                MainThreadExecutor.execute(new SingleUploadTask(this, cos));
                return;
            }
            ToastUtil.show(cos.message);
        }
    }


}
