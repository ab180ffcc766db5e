/*
 * Glide request manager that hands out CacheRequestBuilder instead of the base builder. The as
 * override constructs them, and the other factory methods (asBitmap, asGif, asDrawable, asFile,
 * download, downloadOnly and the load overloads) call super and cast the result. The casts hold
 * because the base versions reach the overridden as and then call builder methods that return the
 * same builder. setRequestOptions makes the manager's stored options a GlideRequestOptions
 * whatever type it is handed.
 */
package com.ralmevan.basics.glide.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

public class CacheRequestManager extends RequestManager {
    /**
     * All arguments go straight to the base constructor; this class adds no state of its own.
     */
    public CacheRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> CacheRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Each typed builder this manager hands out starts here; glide and context are the
        // inherited fields.
        return new CacheRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Bitmap> asBitmap() {
        // The cast holds because super.asBitmap builds its builder through the overridden as.
        return (CacheRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (CacheRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> asDrawable() {
        return (CacheRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Loads from the manager default to Drawable, so each load overload below goes through
        // asDrawable, then as, and the cast holds.
        return (CacheRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (CacheRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable String string) {
        return (CacheRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (CacheRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable File file) {
        return (CacheRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer id) {
        return (CacheRequestBuilder<Drawable>) super.load(id);
    }

    @Override
    @Deprecated
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable URL url) {
        return (CacheRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable byte[] bytes) {
        return (CacheRequestBuilder<Drawable>) super.load(bytes);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> load(@Nullable Object o) {
        return (CacheRequestBuilder<Drawable>) super.load(o);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<File> downloadOnly() {
        // super builds a File-typed builder through as, so the cast holds.
        return (CacheRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<File> download(@Nullable Object o) {
        // download is downloadOnly followed by a load of o, so the cast follows from the one
        // above.
        return (CacheRequestBuilder<File>) super.download(o);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<File> asFile() {
        return (CacheRequestBuilder<File>) super.asFile();
    }

    // Plain options are wrapped so the manager always holds GlideRequestOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // The settings of toSet are applied to a fresh GlideRequestOptions, and that new
            // object is what gets stored, not toSet itself.
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public CacheRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // super updates the stored default options; returning this keeps the CacheRequestManager
        // type for chaining.
        super.applyDefaultRequestOptions(options);
        return this;
    }

    /**
     * Same as applyDefaultRequestOptions: super's return value is dropped and this is returned.
     */
    @NonNull
    @Override
    public CacheRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        super.setDefaultRequestOptions(options);
        return this;
    }
}
