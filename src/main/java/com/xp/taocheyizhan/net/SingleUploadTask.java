package com.xp.taocheyizhan.net;

import android.text.TextUtils;

import com.xp.taocheyizhan.entity.response.ResponseCloudauthGetassumeroleEntity;
import com.xp.taocheyizhan.entity.response.image.CloudauthGetassumeroleEntity;

import java.io.File;

import base.lib.core.util.file.photo.PhotoFiles;
import app.util.ToastUtil;
import base.lib.core.util.thread.MainThreadExecutor;
import lib.base.core.ui.dialog.LoadingDialog;

/**
 * Uploads one image with the credentials from the OSS config response, off the main thread, then
 * reports a one-element URL array on the main thread.
 */
class SingleUploadTask implements Runnable {
    final SingleImageUploadCallback owner;
    final ResponseCloudauthGetassumeroleEntity response;

    SingleUploadTask(SingleImageUploadCallback owner, ResponseCloudauthGetassumeroleEntity response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        File file = PhotoFiles.getFile(owner.uri);
        CloudauthGetassumeroleEntity entity = response.data;
        OssUploader ossUploader = new OssUploader(entity.url, entity.accessKeyId, entity.accessKeySecret, entity.securityToken, entity.bucketName);
        String url = "";
        // Type picks the upload method: 1 or 2 plain, 3 resumable, 4 stream. Any other type leaves
        // url empty and ends in the failure toast.
        if (owner.type == 1 || owner.type == 2) {
            url = ossUploader.uploadFile(file.getPath());
        } else if (owner.type == 3) {
            url = ossUploader.uploadResumable(file.getPath());
        } else if (owner.type == 4) {
            url = ossUploader.uploadStream(file.getPath());
        }
        String uploaded = url;
        MainThreadExecutor.post(() -> report(uploaded));
    }

    /** Runs on the main thread with the uploaded image's URL, "" when the upload failed. */
    private void report(String url) {
        // The dialog closes before either outcome. On failure only the toast is shown and the
        // callback is not invoked.
        LoadingDialog.getInstance().dismiss();
        if (!TextUtils.isEmpty(url)) {

            if (owner.callback != null) {
                String[] urls = new String[]{url};
                owner.callback.onUploaded(1, urls, owner.requestType);
            }
        } else {
            ToastUtil.show("图片上传失败");
        }
    }
}
