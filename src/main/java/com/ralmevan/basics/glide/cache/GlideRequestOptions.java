package com.ralmevan.basics.glide.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.d.a.g.g;
import b.d.a.l;

import com.bumptech.glide.load.b.q;
import com.bumptech.glide.load.j;
import com.bumptech.glide.load.n;

/**
 * The type Glide request options.
 */
public final class GlideRequestOptions extends g implements Cloneable {

    /**
     * Shared instances for the no-argument factories below. Each stays null until its factory
     * first runs. After that the same object is returned on every later call, so any state it
     * holds is seen by all callers.
     */
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions dontAnimateOptions;
    private static GlideRequestOptions dontTransformOptions;

    /**
     * Factories that take an argument build a new instance on every call; only the no-argument
     * ones further down reuse a cached object.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // The float range is a lint hint only; nothing here rejects a value outside 0 to 1 at run
        // time.
        return new GlideRequestOptions().a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategy(@NonNull q strategy) {
        return new GlideRequestOptions().a(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priority(@NonNull l priority) {
        return new GlideRequestOptions().a(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return new GlideRequestOptions().d(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().h(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallback(@Nullable Drawable drawable) {
        // Drawable as the static type selects a(Drawable). A bare null literal passed to a would
        // not compile, since a also takes Theme, Class and other reference types.
        return new GlideRequestOptions().a(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().c(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return new GlideRequestOptions().b(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions override(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
        // Width and height of 0 pass the annotation check; negative values are flagged by lint
        // only, not refused at run time.
        return new GlideRequestOptions().a(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeLimit(@IntRange(from = 0L) int size) {
        return new GlideRequestOptions().f(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signature(@NonNull com.bumptech.glide.load.g key) {
        return new GlideRequestOptions().a(key);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCrop() {
        // Built on the first call only; later calls skip straight to the return and get the same
        // object.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().k().a();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().d().a();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().b().a();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().f().a();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions transform(@NonNull n<Bitmap> transformation) {
        return new GlideRequestOptions().c(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideRequestOptions().j().a();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions set(@NonNull j<T> option, @NonNull T value) {
        // The shared type T ties value to the option's type, so a mismatched value is rejected at
        // compile time.
        return new GlideRequestOptions().b(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeType(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().a(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions format(@NonNull com.bumptech.glide.load.b_2 format) {
        return new GlideRequestOptions().a(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions timeout(@IntRange(from = 0L) long timeout) {
        // timeout is a long, so overload resolution picks a(long). An int argument would pick
        // a(int) instead, the overload encodeQuality uses.
        return new GlideRequestOptions().a(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.d.a.n strategy) {
        return new GlideRequestOptions().a(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frame(@IntRange(from = 0L) int value) {
        return new GlideRequestOptions().j(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // An int argument selects a(int), not a(long); the 0 to 100 range is checked by lint, not
        // at run time.
        return new GlideRequestOptions().a(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().a(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideRequestOptions().i().a();
        }
        return dontTransformOptions;
    }

    /**
     * Each override below only narrows the return type to GlideRequestOptions so chained calls
     * keep this type. The cast throws ClassCastException if the superclass returns a different
     * class.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions e(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.e(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d(boolean validateOnly) {
        return (GlideRequestOptions) super.d(validateOnly);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(boolean calculateDecryption) {
        return (GlideRequestOptions) super.a(calculateDecryption);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull q diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull l priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.d(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions h(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.h(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions c(@Nullable Drawable errorDrawable) {
        return (GlideRequestOptions) super.c(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions e(@DrawableRes int errorId) {
        return (GlideRequestOptions) super.e(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@Nullable Drawable fallbackDrawable) {
        return (GlideRequestOptions) super.a(fallbackDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions c(@DrawableRes int fallbackId) {
        return (GlideRequestOptions) super.c(fallbackId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.a(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions b(boolean isCacheable) {
        return (GlideRequestOptions) super.b(isCacheable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.a(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions f(int overrideWidth) {
        return (GlideRequestOptions) super.f(overrideWidth);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.load.g signature) {
        return (GlideRequestOptions) super.a(signature);
    }

    /**
     * The cast lets callers chain on a copy without casting themselves; it throws
     * ClassCastException if super.clone returns another class.
     */
    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequestOptions b(@NonNull j<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.b(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.a(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.a(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideRequestOptions) super.a(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.load.b_2 decodeFormat) {
        return (GlideRequestOptions) super.a(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.load.d.a.n downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions j(@IntRange(from = 0L) int frameTimeMicros) {
        return (GlideRequestOptions) super.j(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions Z() {
        return (GlideRequestOptions) super.Z();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions c(@NonNull n<Bitmap> transformation) {
        return (GlideRequestOptions) super.c(transformation);
    }

    /**
     * Java accepts SafeVarargs on this override only because it is final; removing final makes the
     * annotation a compile error.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull n<Bitmap>... transformations) {
        return (GlideRequestOptions) super.a(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions b(@NonNull n<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequestOptions a(@NonNull Class<Y> resourceClass, @NonNull n<Y> transformation) {
        return (GlideRequestOptions) super.a(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequestOptions b(@NonNull Class<Y> resourceClass, @NonNull n<Y> transformation) {
        return (GlideRequestOptions) super.b(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions i() {
        return (GlideRequestOptions) super.i();
    }

    /**
     * Takes the base type g, so any options object, including one not of this class, can be passed
     * in; the result is still cast to this class.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull g other) {
        return (GlideRequestOptions) super.a(other);
    }

    /**
     * Unlike the other overrides this returns this directly rather than super's result, so the
     * caller always gets back the object it called on.
     */
    @Override
    @NonNull
    public final GlideRequestOptions Q() {
        super.Q();
        return this;
    }

    /**
     * Also called at the end of each cached factory above; its result is what becomes the shared
     * instance.
     */
    @Override
    @NonNull
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

}
