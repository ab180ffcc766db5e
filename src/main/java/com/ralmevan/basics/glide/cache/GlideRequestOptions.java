/*
 * Options builder for Glide image requests that narrows the inherited builder methods to return
 * this subclass, so chained calls keep this type without casts at the call site. Most static
 * factories start a new object with one setting applied, ready for further chaining. Six
 * argument-free settings are instead built on first call, kept in static fields and handed out
 * again afterwards; they are auto-cloned, so a caller who changes one gets a modified copy and the
 * shared object stays as it was. The overrides delegate to the base builder and cast its result
 * back.
 */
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The type Glide request options.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Shared instances for the argument-free factories below; each stays null until its factory is
     * first called and is then returned on later calls.
     */
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions dontAnimateOptions;
    private static GlideRequestOptions dontTransformOptions;

    /**
     * Factories like this one build a fresh, unlocked object per call, so the caller may keep
     * chaining on it. The multiplier must lie in 0 to 1, or Glide throws IllegalArgumentException;
     * Glide scales the target size by it, so 0.5 on a 400 by 300 target loads 200 by 150.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    /**
     * Takes a drawable resource ID rather than a Drawable; Glide loads the drawable from the ID
     * when it needs the placeholder.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().placeholder(resourceId);
    }

    /**
     * Glide shows the fallback when the requested model is null, as distinct from the error
     * drawable shown when a load fails.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().fallback(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorRes(@DrawableRes int resourceId) {
        return new GlideRequestOptions().error(resourceId);
    }

    /**
     * True makes the request bypass the in-memory cache for both lookup and storage; disk caching
     * is set separately.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
        return new GlideRequestOptions().override(width, height);
    }

    /**
     * Uses the one size for both edges, so overrideOf(200) requests 200 by 200 pixels.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(@IntRange(from = 0L) int size) {
        return new GlideRequestOptions().override(size);
    }

    /**
     * The key becomes part of the cache key, so changing it, for instance when a file at the same
     * path changes, makes Glide treat cached copies as misses.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull Key key) {
        return new GlideRequestOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropTransform() {
        // First call builds the options and autoClones them, which also locks the object; later
        // changes through the returned reference act on a copy, so the cached instance is left as
        // it was for other callers.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterTransform() {
        // Same lazy, auto-cloned sharing as centerCropTransform.
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropTransform() {
        // Same lazy, auto-cloned sharing as centerCropTransform.
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Not cached, since each call carries its own transformation; it is applied as a required,
        // not optional, transformation.
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noAnimation() {
        // dontAnimate suppresses the transition when the image is shown; cached and auto-cloned
        // like the transform factories.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        // Stores the value under the given Option key; a later set with the same key replaces it.
        return new GlideRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeType(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0L) long timeout) {
        // The narrowing cast keeps only the low 32 bits, so values above Integer.MAX_VALUE wrap:
        // 3,000,000,000 ms becomes -1,294,967,296.
        return new GlideRequestOptions().timeout((int) timeout);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameOf(@IntRange(from = 0L) int value) {
        // The int widens to the long frame time, read as microseconds into a video, so
        // frameOf(2000000) asks for the frame at 2 seconds.
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        // the 0 to 100 range is checked by lint, not at run time.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransformation() {
        if (dontTransformOptions == null) {
            // dontTransform clears any transformation set so far; cached and auto-cloned like the
            // other shared instances.
            dontTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    /**
     * The overrides from here on delegate to RequestOptions and cast the result back; the cast
     * holds because the base builder returns either this object or, when auto-cloning, a clone,
     * and clone keeps the runtime class through the override below.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With true, the request is served only from the memory or disk caches and fails instead
        // of fetching from the source when nothing is cached.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions error(@Nullable Drawable errorDrawable) {
        return (GlideRequestOptions) super.error(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions error(@DrawableRes int errorId) {
        return (GlideRequestOptions) super.error(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions fallback(@Nullable Drawable fallbackDrawable) {
        return (GlideRequestOptions) super.fallback(fallbackDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions fallback(@DrawableRes int fallbackId) {
        return (GlideRequestOptions) super.fallback(fallbackId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when Glide loads drawables from resource IDs for this request.
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        // Fixes the decode size in pixels instead of taking it from the target view.
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int overrideWidth) {
        return (GlideRequestOptions) super.override(overrideWidth);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * Unlike the builder methods, clone is not marked NonNull; Glide clears the lock on the copy,
     * so a copy of an auto-cloned shared instance can be changed directly.
     */
    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        // The DecodeFormat is a preference for the bitmap config, which decoders may not honour.
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions disallowHardwareConfig() {
        // Stops Glide from decoding to hardware bitmaps, whose pixels cannot be read back or drawn
        // on a software canvas.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions timeout(@IntRange(from = 0L) int timeoutMs) {
        return (GlideRequestOptions) super.timeout(timeoutMs);
    }

    /**
     * The optional variants apply the transformation only to resource types it supports and leave
     * other types untransformed, while the plain variants make such loads fail.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * SafeVarargs is allowed here only because the method is final; the given transformations are
     * applied in order as one combined transformation.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Takes the base type RequestOptions, so any options object, including one not of this class, can be passed
     * in; the result is still cast to this class.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull RequestOptions other) {
        // Settings present in other overwrite those here and unset ones are kept, so applying
        // fitCenter options over centerCrop options leaves fitCenter.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // Changing a locked object that is not auto-cloning throws IllegalStateException, so clone
        // it first. The method returns this instead of casting because the base lock hands back
        // the same object.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        // Locks the object and marks it so each later change is made on a fresh clone; this keeps
        // the cached factory instances unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

}
