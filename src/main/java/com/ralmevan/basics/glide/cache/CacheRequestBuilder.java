/*
 * Wraps Glide's request builder so that each chained call (option setters, load sources,
 * thumbnails, listeners, transitions, clone) returns a CacheRequestBuilder of the same transcode
 * type instead of the base type. The apply methods write into the inherited requestOptions field,
 * and the apply override combines a whole RequestOptions into it, so every setting must be made
 * before the request is started. Overrides either call super and return this, or cast what super
 * returns; those casts hold because the base methods end in this builder's own overridden calls,
 * such as apply, which return this. CacheRequestManager creates these builders through its as
 * override, and getDownloadOnlyRequest makes a File-typed builder for download requests.
 */
package com.ralmevan.basics.glide.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose apply methods all follow one pattern. If getMutableOptions() yields a
 * GlideRequestOptions, the setter is applied to it. Otherwise requestOptions is first handed to a
 * new GlideRequestOptions and the setter is applied to that. In both cases the result is stored
 * back in requestOptions and this is returned, so calls chain on the same builder.
 */
public class CacheRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Builds a builder for transcodeClass from an existing builder; getDownloadOnlyRequest()
     * uses it to get a File-typed builder.
     */
    CacheRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // Delegates entirely to the base constructor; this class adds no fields, only the narrower
        // return types.
        super(transcodeClass, other);
    }

    /**
     * CacheRequestManager.as calls this, passing itself as requestManager, so every builder it
     * hands out is of this class.
     */
    CacheRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    protected CacheRequestBuilder<File> getDownloadOnlyRequest() {
        // A new File-typed builder is made from this one and given DOWNLOAD_ONLY_OPTIONS; this builder
        // keeps its own type.
        return new CacheRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applySizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The instanceof test picks the branch. For example, applySizeMultiplier(0.5f) passes 0.5
        // through unchanged; the 0 to 1 range in @FloatRange is an annotation only and is not
        // checked here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .sizeMultiplier(value);
        } else {
            // Order matters: requestOptions goes into the new GlideRequestOptions first and the setter is
            // applied last, as in the branch above.
            requestOptions = new GlideRequestOptions().apply(requestOptions).sizeMultiplier(value);
        }
        // Returning this rather than a new builder lets calls chain, as in
        // applySizeMultiplier(0.5f).applyPriority(Priority.HIGH) on one object.
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyUseUnlimitedSourceGeneratorsPool(boolean flag) {
        // The flag is passed through as is; false switches the setting off again, so the last call
        // wins.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .useUnlimitedSourceGeneratorsPool(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyUseAnimationPool(boolean flag) {
        // The same two-branch pattern as above, with the flag handed to useAnimationPool.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .useAnimationPool(flag);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .useAnimationPool(flag);
        }
        return this;
    }

    /**
     * Only the cached result is used; nothing is fetched.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyOnlyRetrieveFromCache(boolean flag) {
        // Calling this with true and then with false leaves the setting false, because each call
        // overwrites the value on the same options object.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .onlyRetrieveFromCache(flag);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .onlyRetrieveFromCache(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDiskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // DiskCacheStrategy is written with its full name because it is not imported; strategy
        // goes to the options unchanged.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .diskCacheStrategy(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyPriority(@NonNull Priority priority) {
        // The priority enum goes to the options unchanged; no ordering against other requests is
        // done here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .priority(priority);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .priority(priority);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyPlaceholder(@Nullable Drawable drawable) {
        // A null drawable is allowed by the annotation and passed on as is; this overload and
        // applyPlaceholderRes both end in placeholder, and the argument type picks which one.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .placeholder(drawable);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .placeholder(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyPlaceholderRes(@DrawableRes int id) {
        // id is a plain int, so the int overload of placeholder is chosen rather than the Drawable
        // one.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .placeholder(id);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .placeholder(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyErrorDrawable(@Nullable Drawable drawable) {
        // Sets the drawable used when the load fails; null is passed on unchanged.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .error(drawable);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .error(drawable);
        }
        return this;
    }

    /**
     * Sets the error id.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyErrorRes(@DrawableRes int id) {
        // The int overload of error is chosen here, as with applyPlaceholderRes.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .error(id);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .error(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFallbackDrawable(@Nullable Drawable drawable) {
        // The drawable goes to fallback; null is passed on unchanged, as with the placeholder and
        // error setters.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .fallback(drawable);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .fallback(drawable);
        }
        return this;
    }

    /**
     * Sets the fallback id.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFallbackRes(@DrawableRes int id) {
        // id goes to the int overload of fallback, the counterpart of applyFallbackDrawable.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .fallback(id);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .fallback(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTheme(@Nullable Resources.Theme theme) {
        // The theme may be null and is stored as given.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .theme(theme);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .theme(theme);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applySkipCache(boolean skip) {
        // Only the memory cache is affected here, since the call is skipMemoryCache; disk caching
        // is set separately through applyDiskCacheStrategy.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .skipMemoryCache(skip);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .skipMemoryCache(skip);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyOverrideSize(int width, int height) {
        // Width and height are passed unchanged; for example, applyOverrideSize(200, 100) asks for
        // a 200 by 100 result. This code checks neither value.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .override(width, height);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .override(width, height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTimeout(int size) {
        // The value reaches timeout unchanged, with no range check here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .timeout(size);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .timeout(size);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applySignature(@NonNull Key key) {
        // The key becomes part of the request's identity in the options; a different key on the
        // same model gives a different request.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .signature(key);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .signature(key);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> CacheRequestBuilder<TranscodeType> applyOptionValue(@NonNull Option<T> option, @NonNull T t) {
        // The type parameter T ties the value to the option, so an Option<Integer> only accepts an
        // Integer at compile time.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .set(option, t);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .set(option, t);
        }
        return this;
    }

    /**
     * Sets the class to decode to.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDecode(@NonNull Class<?> clazz) {
        // clazz is passed to decode as given; it is not checked against the TranscodeType of this
        // builder.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .decode(clazz);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .decode(clazz);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCompressFormat(@NonNull Bitmap.CompressFormat format) {
        // The format goes to encodeFormat, which stores the format used when a bitmap is encoded.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .encodeFormat(format);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .encodeFormat(format);
        }
        return this;
    }

    /**
     * The 0 to 100 range is a lint check only.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyQuality(@IntRange(from = 0, to = 100) int value) {
        // value goes to encodeQuality unchanged, so a value outside 0 to 100 is not stopped here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .encodeQuality(value);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .encodeQuality(value);
        }
        return this;
    }

    /**
     * An int argument is widened to the frame time in microseconds.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFrameTime(@IntRange(from = 0) long value) {
        // The long value goes to frame unchanged; the @IntRange minimum of 0 is not enforced in
        // this method.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .frame(value);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .frame(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        // DecodeFormat is written with its full name because it is not imported; the format is
        // stored as given.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .format(format);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .format(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFitCenter() {
        // fitCenter takes no argument, so only the two-branch choice of options object happens
        // here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .fitCenter();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .fitCenter();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDownsample(@NonNull DownsampleStrategy strategy) {
        // The strategy is passed to downsample as given.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .downsample(strategy);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .downsample(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyRetryCount(@IntRange(from = 0) int value) {
        // value goes to timeout, the same setter applyTimeout uses, so whichever of the two runs
        // later sets the value.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .timeout(value);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .timeout(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyNoTransform() {
        // The same setter as applyDontTransform, so the two methods have the same effect.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .dontTransform();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .dontTransform();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCenterCrop() {
        // centerCrop is applied to whichever options object the instanceof test selected.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .centerCrop();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .centerCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCenterInside() {
        // centerInside is applied in the same way; each scaling setter in this class goes through
        // the same two branches.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .centerInside();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .centerInside();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCircleCrop() {
        // circleCrop is applied to the selected options object.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .circleCrop();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .circleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyOptionalCenterInside() {
        // The optional form of centerInside is used here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .optionalCenterInside();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .optionalCenterInside();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDontAnimate() {
        // dontAnimate is applied to the selected options object.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .dontAnimate();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .dontAnimate();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDontTransform() {
        // Same setter as applyNoTransform.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .dontTransform();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .dontTransform();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCloneOption() {
        // This calls circleCrop, so its effect matches applyCircleCrop.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .circleCrop();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .circleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // A single bitmap transformation is passed to transform as given.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .transform(transformation);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .transform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTransformations(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // The varargs array goes to transforms as given; a call with no arguments passes a
        // zero-length array.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .transforms(transformations);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .transforms(transformations);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyOptionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // The optional form of transform is used for a single bitmap transformation.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .optionalTransform(transformation);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .optionalTransform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> CacheRequestBuilder<TranscodeType> applyOptionalTransform(@NonNull Class<T> clazz, @NonNull com.bumptech.glide.load.Transformation<T> transformation) {
        // clazz and transformation share T, so the transformation must match the resource class at
        // compile time.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .optionalTransform(clazz, transformation);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .optionalTransform(clazz, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> CacheRequestBuilder<TranscodeType> applyTransform(@NonNull Class<T> clazz, @NonNull com.bumptech.glide.load.Transformation<T> transformation) {
        // The class-keyed transform; clazz and transformation share the type T, as in the optional
        // version above.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .transform(clazz, transformation);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .transform(clazz, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyAnimationOff() {
        // Same setter, dontAnimate, as applyDontAnimate.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .dontAnimate();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .dontAnimate();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyLockedOption() {
        // This also calls dontAnimate, so its effect matches applyDontAnimate and
        // applyAnimationOff.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions())
                    .dontAnimate();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions)
                    .dontAnimate();
        }
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // super.apply combines options into this builder's request options. Returning this keeps
        // the subclass type, and DOWNLOAD_ONLY_OPTIONS in getDownloadOnlyRequest and the base load
        // paths go through this override.
        super.apply(options);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        // Transition options only affect how the result is shown; super's return value is dropped
        // so the type stays CacheRequestBuilder.
        super.transition(options);
        return this;
    }

    /**
     * This cast holds only while super.listener returns a CacheRequestBuilder; any other builder throws
     * ClassCastException.
     */
    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (CacheRequestBuilder<TranscodeType>) super.listener(listener);
    }

    /**
     * Unlike listener(listener) above, this drops super's return value and returns this.
     */
    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    @NonNull
    public CacheRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
        // builder is the request to run if this one fails; null is passed on to super as is.
        super.error(builder);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        // builder loads a thumbnail alongside the main request; a null builder is passed on to
        // super unchanged.
        super.thumbnail(builder);
        return this;
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final CacheRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
        // The cast needs super.thumbnail to return a CacheRequestBuilder, otherwise it throws
        // ClassCastException.
        return (CacheRequestBuilder<TranscodeType>) super.thumbnail(builders);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // sizeMultiplier is a fraction of the target size; for example, 0.25 with a 400 by 400
        // target gives a 100 by 100 thumbnail request.
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable Object o) {
        // The model is handed to super as an Object; null is allowed and passed on.
        super.load(o);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Unlike the String or Uri overloads, this casts super's result; the base Bitmap load ends
        // in apply, which is overridden to return this, so the cast holds.
        return (CacheRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        // Cast as in the Bitmap overload, for the same reason.
        return (CacheRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable String string) {
        // The string is passed on as the model unchanged; this code does no parsing of it.
        super.load(string);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        // The Uri goes to super as the model; this builder is returned.
        super.load(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable File file) {
        // The File goes to super as the model; this builder is returned.
        super.load(file);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer id) {
        // Cast as in the Bitmap overload; id may be a drawable or a raw resource id, or null.
        return (CacheRequestBuilder<TranscodeType>) super.load(id);
    }

    @Override
    @Deprecated
    @CheckResult
    public CacheRequestBuilder<TranscodeType> load(@Nullable URL url) {
        // Kept as an override so a URL model still returns this type.
        super.load(url);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable byte[] bytes) {
        // Cast as in the Bitmap overload; the byte array is handed to super as the model.
        return (CacheRequestBuilder<TranscodeType>) super.load(bytes);
    }

    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> clone() {
        // The cast narrows the base clone's type so the copy keeps the apply methods; it holds as
        // long as super.clone keeps the runtime class.
        return (CacheRequestBuilder<TranscodeType>) super.clone();
    }
}
