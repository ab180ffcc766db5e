/*
 * App-wide Glide configuration: it caps the in-memory LRU cache and the on-disk cache, and turns
 * off manifest module parsing.
 */
package com.ralmevan.basics.glide.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The generated module reads this class and forwards options and manifest parsing to it.
 */
public class BasicsGlideModel extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, Glide doesn't scan the manifest for older-style modules, so only this module
        // configures Glide.
        return false;
    }

    /**
     * Both caches are set before Glide is built. LruResourceCache drops the least recently used
     * images once it goes over its byte cap, and InternalCacheDiskCacheFactory keeps its files in
     * the app's internal cache directory.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //设置全局内存缓存大小
        int memoryCacheSizeBytes = 1024 * 1024 * 20;
        // 20 MiB: 1024 * 1024 * 20 = 20,971,520 bytes.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        //设置全局文件缓存大小
        int diskCacheSizeBytes = 1024 * 1024 * 100;
        // 100 MiB: 1024 * 1024 * 100 = 104,857,600 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }
}
