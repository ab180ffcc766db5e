/*
 * Adapts Glide image loading to the EasyPhotos ImageEngine interface, so the photo picker can show
 * still images, animated GIFs and GIF first frames, and can fetch decoded bitmaps. One shared
 * instance is handed out through getInstance, and every method starts its request from
 * GlideHelper.with(context).
 */
package com.xp.taocheyizhan.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.ralmevan.basics.glide.cache.GlideHelper;

public class GlideImageLoader implements ImageEngine {
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static GlideImageLoader instance = null;

    private GlideImageLoader() {
    }

    /**
     * Creates the instance on first use and reuses it afterwards; once it exists, the outer null
     * check lets callers skip the class lock.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri imgUri, @NonNull ImageView imgView) {
        // Cross-fades the loaded drawable into the view instead of swapping it abruptly.
        GlideHelper.with(context).load(imgUri).transition(DrawableTransitionOptions.withCrossFade()).into(imgView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifImgUri, @NonNull ImageView imgView) {
        // asBitmap makes Glide decode a still bitmap, so an animated GIF shows only its first
        // frame.
        GlideHelper.with(context).asBitmap().load(gifImgUri).into(imgView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri gifImgUri, @NonNull ImageView imgView) {
        GlideHelper.with(context).asGif().load(gifImgUri).transition(DrawableTransitionOptions.withCrossFade()).into(imgView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri imgUri, int width, int height) throws Exception {
        // submit(width, height).get() blocks the caller until the bitmap is decoded at that size,
        // and load failures come out as the declared exception.
        return GlideHelper.with(context).asBitmap().load(imgUri).submit(width, height).get();
    }
}
