/*
 * Handles the credentials response for a multi-image upload. On status 200 with data, it posts
 * MultiUploadStart to the main thread, which begins the sequential upload at index 0. Any other
 * non-null response shows the server message as a toast, and a null response is ignored without
 * calling the caller's callback.
 */
package com.xp.taocheyizhan.net;

import android.app.Activity;
import android.net.Uri;

import com.xp.taocheyizhan.entity.response.ResponseCloudauthGetassumeroleEntity;

import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import base.lib.core.util.thread.MainThreadExecutor;

class MultiImageUploadCallback extends ResponseCallback<ResponseCloudauthGetassumeroleEntity> {
    final Uri[] uris;
    final ImageUploader.UploadCallback callback;
    final int type;
    final ImageUploader owner;
    final Activity activity;

    MultiImageUploadCallback(ImageUploader owner, Activity activity, Uri[] uris, ImageUploader.UploadCallback callback, int type) {
        this.owner = owner;
        this.activity = activity;
        this.uris = uris;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public Class<ResponseCloudauthGetassumeroleEntity> getResponseClass() {
        return ResponseCloudauthGetassumeroleEntity.class;
    }

    @Override
    public void onSuccess(ResponseCloudauthGetassumeroleEntity cos) {
        // The dialog is dismissed before the status check, so it closes on every onSuccess call
        // whatever the status.
        LoadingDialog.getInstance().dismiss();
        if (cos != null) {
            if (cos.status == 200 && cos.data != null) {
                MainThreadExecutor.post(new MultiUploadStart(this, cos));
                return;
            }
            ToastUtil.show(cos.message);
        }
    }
}
