/*
 * Keeps a copy of the bundled SQLite file from the app's assets in the external cache directory,
 * and opens it as one SQLiteDatabase that every instance shares. withContext must run first,
 * because the path and the asset lookup both read the context. open() calls checkAndOpen. If the
 * file is missing, checkAndOpen copies it. If the file is present, it compares the file's version
 * with DatabaseConstants.version; on a mismatch it closes the handle, deletes the file and copies
 * it again. It then opens the file lazily through openOrCreate under a class lock.
 * ensureDatabaseFile runs the same check without returning a handle, and close() releases the
 * shared handle and the context.
 */
package com.ralmevan.regionlib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 地区数据库管理类
 */
public class DatabaseHelper {

    //数据库文件名
    public static final String dbFileName = "BC696DCB.s3db";
    //读写访问数据库的缓存大小
    private final int bufferSize = 1024;

    /**
     * Set by withContext and cleared by close; both getDbFilePath and copyFromAssets read it.
     */
    private Context context;

    /**
     * 所有实例共用同一个数据库对象。
     * volatile，用于双重检查锁定时线程间可见。
     */
    private volatile static SQLiteDatabase database;


    /**
     * Returns this so that construction and setting the context chain in one expression, as
     * RegionDao does.
     */
    public DatabaseHelper withContext(Context context) {
        this.context = context;
        return this;
    }


    /**
     * 打开区域数据库文件
     */
    public void open() {
        // checkAndOpen returns null when an exception is caught, so after a failure the shared
        // handle is null for every instance.
        database = checkAndOpen(getDbFilePath());
    }


    private String getDbFilePath() {
        // The copy and the open use this same path, so they act on one file.
        return context.getExternalCacheDir().getAbsolutePath() + "/" + dbFileName;
    }


    public SQLiteDatabase getDatabase() {
        return database;
    }


    /**
     * 检查数据库文件，如不存在或版本不符就从assets复制
     */
    public void ensureDatabaseFile() {
        String dbFilePath = getDbFilePath();
        try {
            File destFile = new File(dbFilePath);
            if (!destFile.exists()) {// 如果数据库文件不存在，就从assets拷贝资源文件中的数据文件至相应目录
                copyFromAssets(dbFilePath);
            } else {
                // When the versions match, openOrCreate leaves the shared handle open, and a later
                // open() reuses it instead of reopening.
                int currentVersion = openOrCreate().getVersion();
                if (currentVersion != DatabaseConstants.version) {
                    // The handle is closed and nulled before the delete so that openOrCreate opens
                    // the fresh copy rather than returning the old object.
                    database.close();
                    database = null;
                    boolean deleteResult = destFile.delete();
                    if (deleteResult) copyFromAssets(dbFilePath);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ignored) {

        }
    }


    /**
     * 打开区域数据库文件
     *
     * @param dbFile 数据库文件绝对路径
     * @return android数据库打开类
     */
    private SQLiteDatabase checkAndOpen(String dbFile) {
        try {
            File destFile = new File(dbFile);
            if (!destFile.exists()) {// 如果数据库文件不存在，就从assets拷贝资源文件中的数据文件至相应目录
                copyFromAssets(dbFile);
            } else {
                int currentVersion = openOrCreate().getVersion();
                if (currentVersion != DatabaseConstants.version) {
                    database.close();
                    database = null;
                    boolean deleteResult = destFile.delete();
                    // If the delete fails, nothing is copied and the old file is opened again by
                    // the return below.
                    if (deleteResult) copyFromAssets(dbFile);
                }
            }
            // After a replacement this opens the new copy; otherwise it returns the handle already
            // opened for the version check.
            return openOrCreate();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ignored) {

        }
        return null;
    }


    /**
     * 双重检查锁定打开数据库
     */
    private SQLiteDatabase openOrCreate() {
        // The unlocked check keeps the common path cheap; the second check inside the lock stops
        // two threads from both opening the file.
        if (database == null) {
            synchronized (DatabaseHelper.class) {
                if (database == null) {
                    database = SQLiteDatabase.openOrCreateDatabase(getDbFilePath(), null);
                }
            }
        }
        return database;
    }


    /**
     * 从assets复制数据库文件到指定路径
     */
    private void copyFromAssets(String targetFilePath) throws IOException {
        // Try-with-resources closes both streams even if a read or a write throws, and the output
        // stream creates or truncates the target file.
        try (InputStream is = this.context.getAssets().open(dbFileName);
             FileOutputStream fos = new FileOutputStream(targetFilePath)) {

            int read;
            byte[] buffer = new byte[bufferSize];
            // 将Assets中的数据库文件读取出来并写入到刚在路径上创建的一个空文件中去
            while ((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
                fos.flush();
            }
        }
    }


    /**
     * 关闭数据库并释放context
     */
    public void close() {
        // The handle is static, so this closes it for every DatabaseHelper and RegionDao that
        // shares it.
        if (database != null) {
            database.close();
            database = null;
        }
        context = null;
    }

}
