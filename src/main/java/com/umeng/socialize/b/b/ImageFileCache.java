/*
 * Image file storage under an umeng_cache folder. The internal cache path is captured once, when
 * the class loads, and serves only as a fallback for getCacheFolder. createImageFile combines
 * getCacheFolder with createFileName to make an empty file, and readBytes pulls any file fully
 * into a byte array. All state lives in the one eager instance.
 */
package com.umeng.socialize.b.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Holds the path of the app cache directory and creates, names and reads image files under an
 * "umeng_cache" folder.
 */
public class ImageFileCache {
    /**
     * The instance is built when the class loads, so ContextUtil must already hold a context at
     * that point.
     */
    private static ImageFileCache instance = new ImageFileCache();
    /**
     * Canonical path of the internal cache directory; stays "" if resolving it throws.
     */
    private String cacheDirPath = "";

    private ImageFileCache() {
        try {
            File file = ContextUtil.getContext().getCacheDir();
            this.cacheDirPath = file.getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    /**
     * Returns the instance built at class load; a new one is built only if that field is null.
     */
    public static ImageFileCache getInstance() {
        if (instance == null) {
            return new ImageFileCache();
        }
        return instance;
    }

    /**
     * Creates an empty file with a time-based name, replacing any file already there with that
     * name. Two calls in the same millisecond get the same name.
     */
    public File createImageFile() throws IOException {
        // The folder is resolved, and created if missing, before the name is made. Both come from
        // other methods of this class.
        File file = new File(getCacheFolder(), createFileName());
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    /**
     * On API 29+ this uses the app's external files directory. Below that it uses the external
     * storage root, then the cache path, then DefaultClass.getString(). The folder is created if
     * missing.
     */
    public File getCacheFolder() throws IOException {
        String path = "";
        // From API 29, the app-specific external files directory is used, which the app can write
        // to without storage permission.
        if (Build.VERSION.SDK_INT >= 29) {
            path = ContextUtil.getContext().getExternalFilesDir(null).getPath();
        } else if (Environment.getExternalStorageDirectory() == null || TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            if (!TextUtils.isEmpty(this.cacheDirPath)) {
                path = this.cacheDirPath;
                SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
            } else {
                path = DefaultClass.getString();
                SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
            }
        } else {
            path = Environment.getExternalStorageDirectory().getCanonicalPath();
        }
        // File drops the trailing slash, so this names the folder umeng_cache directly under the
        // chosen base, as base/umeng_cache.
        File file = new File(path + "/umeng_cache/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Reads the whole file into memory in 4096-byte chunks. Any failure is logged and
     * DefaultClass.getBytes() is returned. Errors on close are only logged.
     */
    public byte[] readBytes(File file) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends only when read returns -1 at end of file. Only each chunk's actual
            // length is copied, so a 10000-byte file is read as 4096, 4096 and 1808 bytes with no
            // padding.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            return DefaultClass.getBytes();
        } finally {
            // The closes run after the return value is computed; a close failure is logged and
            // doesn't change the result.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }
    }

    /**
     * The name is the hex digest of the current time in ms plus ".jpg". For example, at 1000 ms it
     * is the digest of "1000" followed by ".jpg".
     */
    public String createFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append(SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())));
        sb.append(".jpg");
        return sb.toString();
    }
}
