package com.ralmevan.basics.glide.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import b.d.a.g_2;

import com.bumptech.glide.load.b.b.m;
import com.bumptech.glide.load.b.b.n;

public class BasicsGildeModel extends b.d.a.e.a_2 {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(@NonNull Context context, @NonNull g_2 builder) {
        //设置全局内存缓存大小
        int memoryCacheSizeBytes = 1024 * 1024 * 20;
        // 20 MiB: 1024 * 1024 * 20 = 20,971,520 bytes.
        builder.a(new n(memoryCacheSizeBytes));
        //设置全局文件缓存大小
        int diskCacheSizeBytes = 1024 * 1024 * 100;
        // 100 MiB: 1024 * 1024 * 100 = 104,857,600 bytes.
        builder.a(new m(context, diskCacheSizeBytes));
    }
}
