package com.xp.taocheyizhan.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import b.d.a.f_2;
import b.h.a.d.a_2;

import com.bumptech.glide.load.d.c.c_2;

/**
 * Stateless loader shared through one lazily created instance.
 */
public class GlideImageLoader implements a_2 {
    private static GlideImageLoader instance = null;

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                // Second check inside the lock keeps two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void b(@NonNull Context context, @NonNull Uri imgUri, @NonNull ImageView imgView) {
        f_2.c(context).a(imgUri).a(c_2.d()).a(imgView);
    }

    @Override
    public void c(@NonNull Context context, @NonNull Uri gifImgUri, @NonNull ImageView imgView) {
        f_2.c(context).c().a(gifImgUri).a(imgView);
    }

    @Override
    public void a(@NonNull Context context, @NonNull Uri gifImgUri, @NonNull ImageView imgView) {
        f_2.c(context).f().a(gifImgUri).a(c_2.d()).a(imgView);
    }

    @Override
    public Bitmap a(@NonNull Context context, @NonNull Uri imgUri, int width, int height) throws Exception {
        return f_2.c(context).c().a(imgUri).d(width, height).get();
    }
}
