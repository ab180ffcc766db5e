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

import b.d.a.l;
import b.d.a.q;
import b.d.a.t;
import b.d.a.u;

import com.bumptech.glide.load.d.a.n;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.j;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose apply methods all follow one pattern. If b() yields a GlideRequestOptions,
 * the setter is applied to it. Otherwise h is first handed to a new GlideRequestOptions and the
 * setter is applied to that. In both cases the result is stored back in h and this is returned, so
 * calls chain on the same builder.
 */
public class CacheRequestBuilder<TranscodeType> extends q<TranscodeType> implements Cloneable {
    /**
     * Builds a builder for transcodeClass from an existing builder; a() uses it to get a
     * File-typed builder.
     */
    CacheRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull q<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Constructor used by CacheRequestManager for every new request builder.
     */
    CacheRequestBuilder(@NonNull b.d.a.f_2 glide, @NonNull t requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    protected CacheRequestBuilder<File> a() {
        // A new File-typed builder is made from this one and q.a is passed to it; this builder
        // keeps its own type.
        return new CacheRequestBuilder<>(File.class, this).a(q.a);
    }

    /**
     * The 0.0 to 1.0 range is a lint annotation only, so out-of-range values are passed on
     * unchecked here.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applySizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The instanceof check guards the cast; without it, options of any other type would throw
        // ClassCastException.
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(value);
        } else {
            // Order matters: h goes into the new GlideRequestOptions first and the setter is
            // applied last, as in the branch above.
            h = new GlideRequestOptions().a(h).a(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyNoAnimationFlag(boolean flag) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .e(flag);
        } else {
            h = new GlideRequestOptions().a(h)
                    .e(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCrossFadeFlag(boolean flag) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .d(flag);
        } else {
            h = new GlideRequestOptions().a(h)
                    .d(flag);
        }
        return this;
    }

    /**
     * The boolean argument selects a(boolean), a different overload from the float, int and long
     * ones used by other apply methods.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyBooleanOption(boolean flag) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(flag);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDiskCacheStrategy(@NonNull com.bumptech.glide.load.b.q strategy) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(strategy);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyPriority(@NonNull l priority) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(priority);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(priority);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyPlaceholder(@Nullable Drawable drawable) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .d(drawable);
        } else {
            h = new GlideRequestOptions().a(h)
                    .d(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyPlaceholderRes(@DrawableRes int id) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .h(id);
        } else {
            h = new GlideRequestOptions().a(h)
                    .h(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyErrorDrawable(@Nullable Drawable drawable) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .c(drawable);
        } else {
            h = new GlideRequestOptions().a(h)
                    .c(drawable);
        }
        return this;
    }

    /**
     * e(int) here is the error id, but e(boolean) in applyNoAnimationFlag is a different setter.
     * Changing a parameter type would silently switch options.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyErrorRes(@DrawableRes int id) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .e(id);
        } else {
            h = new GlideRequestOptions().a(h)
                    .e(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFallbackDrawable(@Nullable Drawable drawable) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(drawable);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(drawable);
        }
        return this;
    }

    /**
     * c(int) sets the fallback id, while c(Drawable) in applyErrorDrawable sets the error
     * drawable.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFallbackRes(@DrawableRes int id) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .c(id);
        } else {
            h = new GlideRequestOptions().a(h)
                    .c(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTheme(@Nullable Resources.Theme theme) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(theme);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(theme);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applySkipCache(boolean skip) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .b(skip);
        } else {
            h = new GlideRequestOptions().a(h)
                    .b(skip);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyOverrideSize(int width, int height) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(width, height);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(width, height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTimeout(int size) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .f(size);
        } else {
            h = new GlideRequestOptions().a(h)
                    .f(size);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applySignature(@NonNull g key) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(key);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(key);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> CacheRequestBuilder<TranscodeType> applyOptionValue(@NonNull j<T> option, @NonNull T t) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .b(option, t);
        } else {
            h = new GlideRequestOptions().a(h)
                    .b(option, t);
        }
        return this;
    }

    /**
     * a(Class) is chosen by argument type, so it is distinct from the other single-argument a
     * overloads.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFormatClass(@NonNull Class<?> clazz) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(clazz);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(clazz);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCompressFormat(@NonNull Bitmap.CompressFormat format) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(format);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(format);
        }
        return this;
    }

    /**
     * The 0 to 100 range is a lint check only. The int parameter selects a(int), while
     * applySizeMultiplier's float selects a different overload.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyQuality(@IntRange(from = 0, to = 100) int value) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(value);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(value);
        }
        return this;
    }

    /**
     * Because the parameter is long, an int argument is widened here and always reaches a(long),
     * never a(int).
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFrameTime(@IntRange(from = 0) long value) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(value);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDecodeFormat(@NonNull com.bumptech.glide.load.b_2 format) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(format);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyFitCenter() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .h();
        } else {
            h = new GlideRequestOptions().a(h)
                    .h();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDownsample(@NonNull n strategy) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(strategy);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(strategy);
        }
        return this;
    }

    /**
     * The lower bound of 0 is a lint check only; negative values are passed on unchanged.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyRetryCount(@IntRange(from = 0) int value) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .j(value);
        } else {
            h = new GlideRequestOptions().a(h)
                    .j(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyNoTransform() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .W();
        } else {
            h = new GlideRequestOptions().a(h)
                    .W();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCenterCrop() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .b();
        } else {
            h = new GlideRequestOptions().a(h)
                    .b();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCenterInside() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .Z();
        } else {
            h = new GlideRequestOptions().a(h)
                    .Z();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCircleCrop() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .k();
        } else {
            h = new GlideRequestOptions().a(h)
                    .k();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyNoCache() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .X();
        } else {
            h = new GlideRequestOptions().a(h)
                    .X();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDontAnimate() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .d();
        } else {
            h = new GlideRequestOptions().a(h)
                    .d();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyDontTransform() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .Y();
        } else {
            h = new GlideRequestOptions().a(h)
                    .Y();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyCloneOption() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .f();
        } else {
            h = new GlideRequestOptions().a(h)
                    .f();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTransformationOnce(@NonNull com.bumptech.glide.load.n<Bitmap> transformation) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .c(transformation);
        } else {
            h = new GlideRequestOptions().a(h)
                    .c(transformation);
        }
        return this;
    }

    /**
     * A call with no arguments passes a zero-length array through unchanged.
     */
    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTransformations(@NonNull com.bumptech.glide.load.n<Bitmap>... transformations) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(transformations);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(transformations);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyTransformation(@NonNull com.bumptech.glide.load.n<Bitmap> transformation) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .b(transformation);
        } else {
            h = new GlideRequestOptions().a(h)
                    .b(transformation);
        }
        return this;
    }

    /**
     * clazz and transformation share T, so the resource type and the transformation must match at
     * compile time.
     */
    @NonNull
    @CheckResult
    public <T> CacheRequestBuilder<TranscodeType> applyTypedTransformation(@NonNull Class<T> clazz, @NonNull com.bumptech.glide.load.n<T> transformation) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .a(clazz, transformation);
        } else {
            h = new GlideRequestOptions().a(h)
                    .a(clazz, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> CacheRequestBuilder<TranscodeType> applyTypedTransformationOnce(@NonNull Class<T> clazz, @NonNull com.bumptech.glide.load.n<T> transformation) {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .b(clazz, transformation);
        } else {
            h = new GlideRequestOptions().a(h)
                    .b(clazz, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyAnimationOff() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .j();
        } else {
            h = new GlideRequestOptions().a(h)
                    .j();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public CacheRequestBuilder<TranscodeType> applyLockedOption() {
        if (b() instanceof GlideRequestOptions) {
            h = ((GlideRequestOptions) b())
                    .i();
        } else {
            h = new GlideRequestOptions().a(h)
                    .i();
        }
        return this;
    }

    /**
     * Returns this instead of super's result so the chain keeps the CacheRequestBuilder type.
     */
    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> a(@NonNull b.d.a.g.g options) {
        super.a(options);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@NonNull u<?, ? super TranscodeType> options) {
        super.a(options);
        return this;
    }

    /**
     * This cast holds only while super.b returns a CacheRequestBuilder; any other builder throws
     * ClassCastException.
     */
    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> b(@Nullable b.d.a.g.f_2<TranscodeType> listener) {
        return (CacheRequestBuilder<TranscodeType>) super.b(listener);
    }

    /**
     * Unlike b(listener) above, this drops super's return value and returns this.
     */
    @NonNull
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> a(@Nullable b.d.a.g.f_2<TranscodeType> listener) {
        super.a(listener);
        return this;
    }

    @Override
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable q<TranscodeType> builder) {
        super.a(builder);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> b(@Nullable q<TranscodeType> builder) {
        super.b(builder);
        return this;
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final CacheRequestBuilder<TranscodeType> a(@Nullable q<TranscodeType>... builders) {
        // The cast needs super.a to return a CacheRequestBuilder, otherwise it throws
        // ClassCastException.
        return (CacheRequestBuilder<TranscodeType>) super.a(builders);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        super.a(sizeMultiplier);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable Object o) {
        super.a(o);
        return this;
    }

    /**
     * Same cast rule as for the listener and varargs overloads: super's result must be a
     * CacheRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable Bitmap bitmap) {
        return (CacheRequestBuilder<TranscodeType>) super.a(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> d(@Nullable Drawable drawable) {
        return (CacheRequestBuilder<TranscodeType>) super.d(drawable);
    }

    /**
     * A null string is accepted and passed to super unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }

    /**
     * The annotations allow either a drawable or a raw resource id; null is accepted.
     */
    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable @DrawableRes @RawRes Integer id) {
        return (CacheRequestBuilder<TranscodeType>) super.a(id);
    }

    @Override
    @Deprecated
    @CheckResult
    public CacheRequestBuilder<TranscodeType> a(@Nullable URL url) {
        super.a(url);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public CacheRequestBuilder<TranscodeType> a(@Nullable byte[] bytes) {
        return (CacheRequestBuilder<TranscodeType>) super.a(bytes);
    }

    /**
     * The cast relies on super.clone() returning an object of this runtime class.
     */
    @Override
    @CheckResult
    public CacheRequestBuilder<TranscodeType> clone() {
        return (CacheRequestBuilder<TranscodeType>) super.clone();
    }
}
