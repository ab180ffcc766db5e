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

import b.d.a.g.g;
import b.d.a.t;

import com.bumptech.glide.manager.i;
import com.bumptech.glide.manager.o;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out CacheRequestBuilder instances and keeps its options as
 * GlideRequestOptions.
 */
public class CacheRequestManager extends t {
    public CacheRequestManager(@NonNull b.d.a.f_2 glide, @NonNull i lifecycle, @NonNull o treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every overload below casts super's result to CacheRequestBuilder. Each cast holds only while
     * that result is a CacheRequestBuilder; otherwise it throws ClassCastException.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> CacheRequestBuilder<ResourceType> a(
            @NonNull Class<ResourceType> resourceClass) {
        // Builders of any resource type are created here with this manager as their owner.
        return new CacheRequestBuilder<>(d, this, resourceClass, e);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Bitmap> c() {
        return (CacheRequestBuilder<Bitmap>) super.c();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<com.bumptech.glide.load.d.e.c_2> f() {
        return (CacheRequestBuilder<com.bumptech.glide.load.d.e.c_2>) super.f();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> d() {
        return (CacheRequestBuilder<Drawable>) super.d();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> a(@Nullable Bitmap bitmap) {
        return (CacheRequestBuilder<Drawable>) super.a(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> d(@Nullable Drawable drawable) {
        return (CacheRequestBuilder<Drawable>) super.d(drawable);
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
    public CacheRequestBuilder<Drawable> a(@Nullable Uri uri) {
        return (CacheRequestBuilder<Drawable>) super.a(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> a(@Nullable File file) {
        return (CacheRequestBuilder<Drawable>) super.a(file);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> a(@Nullable @DrawableRes @RawRes Integer id) {
        return (CacheRequestBuilder<Drawable>) super.a(id);
    }

    @Override
    @Deprecated
    @CheckResult
    public CacheRequestBuilder<Drawable> a(@Nullable URL url) {
        return (CacheRequestBuilder<Drawable>) super.a(url);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> a(@Nullable byte[] bytes) {
        return (CacheRequestBuilder<Drawable>) super.a(bytes);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<Drawable> a(@Nullable Object o) {
        return (CacheRequestBuilder<Drawable>) super.a(o);
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<File> g() {
        // File-typed builders come back through the same cast rule as the Drawable ones.
        return (CacheRequestBuilder<File>) super.g();
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<File> b(@Nullable Object o) {
        return (CacheRequestBuilder<File>) super.b(o);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<File> e() {
        return (CacheRequestBuilder<File>) super.e();
    }

    // Plain options are wrapped so the manager always holds GlideRequestOptions
    @Override
    protected void c(@NonNull g toSet) {
        // Options that already are GlideRequestOptions go to super unchanged, so they are never
        // wrapped twice.
        if (toSet instanceof GlideRequestOptions) {
            super.c(toSet);
        } else {
            super.c(new GlideRequestOptions().a(toSet));
        }
    }

    /**
     * Returns this rather than super's result so chained calls keep the CacheRequestManager type.
     */
    @NonNull
    @Override
    public CacheRequestManager a(@NonNull g options) {
        super.a(options);
        return this;
    }

    /**
     * Same as a: super's return value is dropped and this is returned.
     */
    @NonNull
    @Override
    public CacheRequestManager b(@NonNull g options) {
        super.b(options);
        return this;
    }
}
