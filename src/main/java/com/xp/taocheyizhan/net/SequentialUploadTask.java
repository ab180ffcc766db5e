package com.xp.taocheyizhan.net;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.xp.taocheyizhan.entity.response.image.CloudauthGetassumeroleEntity;

import java.io.File;

import base.lib.core.util.file.photo.PhotoFiles;
import app.util.ToastUtil;
import base.lib.core.util.thread.MainThreadExecutor;
import lib.base.core.ui.dialog.LoadingDialog;

/**
 * Uploads the image at index off the main thread and, back on the main thread, stores its URL in
 * the shared urls slot. It then schedules the next index until the last one is done.
 */
class SequentialUploadTask implements Runnable {
    final int index;
    final Activity activity;
    final Uri[] uris;
    final CloudauthGetassumeroleEntity entity;
    final String[] urls;
    final ImageUploader.UploadCallback callback;
    final ImageUploader owner;
    final int type;

    SequentialUploadTask(ImageUploader owner, int index, Uri[] uris, CloudauthGetassumeroleEntity entity, String[] urls, ImageUploader.UploadCallback callback, int type, Activity activity) {
        this.owner = owner;
        this.index = index;
        this.uris = uris;
        this.entity = entity;
        this.urls = urls;
        this.callback = callback;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        int n = index;
        // An index past the end does nothing, so an empty uris array never reports to the
        // callback.
        if (n > uris.length - 1) {
            return;
        }
        Uri uri = uris[n];

        File file = PhotoFiles.getFileForUpload(uri);
        OssUploader ossUploader = new OssUploader(entity.url, entity.accessKeyId, entity.accessKeySecret, entity.securityToken, entity.bucketName);
        String url = ossUploader.uploadResumable(file.getPath());
        MainThreadExecutor.post(() -> report(n, url));
    }

    /** Runs on the main thread with the image's URL, "" when its upload failed. */
    private void report(int n, String url) {
        if (!TextUtils.isEmpty(url)) {
            urls[index] = url;
            // After the last image the callback receives success 1 with every slot filled.
            if (n >= this.uris.length - 1) {
                LoadingDialog.getInstance().dismiss();
                if (callback != null) {
                    callback.onUploaded(1, urls, type);
                }
            } else {
                // The label names the next image 1-based: after index 0 of 3 it reads 2/3.
                LoadingDialog.getInstance().show(activity, "上传图片 " + (n + 2) + "/" + uris.length);
                owner.uploadRemaining(activity, entity, n + 1, uris, urls, callback, type);
            }
        } else {
            // The first failure stops the chain. The callback receives 0 with urls filled only for
            // earlier indexes; later slots stay null.
            LoadingDialog.getInstance().dismiss();
            ToastUtil.show("上传图片失败");
            if (callback != null) {
                callback.onUploaded(0, urls, type);
            }
        }
    }
}
