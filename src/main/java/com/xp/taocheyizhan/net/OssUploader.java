/*
 * All three upload methods share one flow: they name a new object with objectKey, send the file
 * under that key to the bucket given at construction, and build the object's public URL from
 * bucket and key. They differ only in how the bytes go out. The client and bucket are fixed per
 * instance, so new credentials need a new uploader.
 */
package com.xp.taocheyizhan.net;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import app.AppContextHolder;
import app.util.LogUtil;

/**
 * Uploads an image file to the object store with the temporary key from the OSS config. Each
 * upload is synchronous (call it off the main thread) and returns the object's URL, or "" when
 * the upload failed.
 */
public class OssUploader {
    private final OSS oss;
    private final String bucket;

    public OssUploader(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucket) {
        this.bucket = bucket;
        Context context = AppContextHolder.getInstance().context;
        // Built once; every upload through this instance signs with these three credentials.
        oss = new OSSClient(context, endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
    }

    /** A plain upload of the file in one request. */
    public String uploadFile(String path) {
        String key = objectKey(path);
        try {
            oss.putObject(new PutObjectRequest(bucket, key, path));
            // The URL is built only after putObject has returned, so no URL is given for an upload
            // that threw.
            return oss.presignPublicObjectURL(bucket, key);
        } catch (ClientException | ServiceException e) {
            LogUtil.error("OssUploader", "upload failed: " + e);
            return "";
        }
    }

    /** A multipart upload; its progress is recorded in the cache, so a broken upload resumes. */
    public String uploadResumable(String path) {
        String key = objectKey(path);
        File records = new File(AppContextHolder.getInstance().context.getCacheDir(), "oss_record");
        // mkdirs creates the record folder when it is absent; its result is not checked, so an
        // existing folder is simply reused.
        records.mkdirs();
        try {
            oss.resumableUpload(new ResumableUploadRequest(bucket, key, path, records.getPath()));
            return oss.presignPublicObjectURL(bucket, key);
        } catch (ClientException | ServiceException e) {
            LogUtil.error("OssUploader", "resumable upload failed: " + e);
            return "";
        }
    }

    /** Uploads the file's bytes read into memory. */
    public String uploadStream(String path) {
        String key = objectKey(path);
        try {
            // The whole file is read into memory first, so a large file costs that much heap. A
            // missing or unreadable file ends in the IOException branch.
            oss.putObject(new PutObjectRequest(bucket, key, Files.readAllBytes(new File(path).toPath())));
            return oss.presignPublicObjectURL(bucket, key);
        } catch (IOException | ClientException | ServiceException e) {
            LogUtil.error("OssUploader", "stream upload failed: " + e);
            return "";
        }
    }

    /** A new key under image/ keeping the file's extension. */
    private static String objectKey(String path) {
        // Only the last dot counts: photo.small.jpg keeps .jpg, and a name with no dot gives a key
        // with no extension.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The random UUID with its dashes removed gives 32 hex characters, as in
        // image/3f2a...c9.png, so two uploads of one file get different keys.
        return "image/" + UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : name.substring(dot));
    }
}
