/*
 * Uploads images in two steps: each upload method first fetches upload credentials with an
 * authenticated GET to the OSS config URL, then passes control to a callback for its mode. The
 * single-image path goes through SingleImageUploadCallback. The multi-image path goes through
 * MultiImageUploadCallback, which later calls uploadRemaining to upload each Uri in turn into one
 * shared urls array.
 */
package com.xp.taocheyizhan.net;

import android.app.Activity;
import android.net.Uri;

import com.xp.taocheyizhan.entity.response.image.CloudauthGetassumeroleEntity;
import com.xp.taocheyizhan.config.UrlConfig;

import app.http.HttpUtils;
import lib.base.core.ui.dialog.LoadingDialog;
import base.lib.core.util.thread.MainThreadExecutor;

/**
 * 图片上传
 */
public class ImageUploader {

    public interface UploadCallback{
        /**
         * In the shown callers, success is 1 when all uploads finished and 0 on failure; type
         * returns the caller's type, which on the single path is requestType.
         */
        void onUploaded(int success, String[] urls,int type);
    }

    public ImageUploader() {
    }

    public void uploadImage(Activity activity, Uri uri, int type,int requestType, UploadCallback callback) {
        // Only the single path shows a dialog before the credentials request; the multi path shows
        // its progress dialog once the credentials arrive.
        LoadingDialog.getInstance().show(activity, "提交数据");
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getOssConfigUrl())
                .execute(new SingleImageUploadCallback(this,uri,type,callback,requestType));
    }

    public void uploadImages(Activity activity, Uri[] uris, int type,UploadCallback callback) {
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getOssConfigUrl())
                .execute(new MultiImageUploadCallback(this,activity,uris,callback,type));
    }

    /**
     * Each step runs on the one background thread, so images upload one after another in index order.
     */
    final void uploadRemaining(Activity activity, CloudauthGetassumeroleEntity entity, int index, Uri[] uris, String[] urls, UploadCallback callback, int type) {
        MainThreadExecutor.execute(new SequentialUploadTask(this,index, uris, entity, urls, callback,type,activity));

    }
}
