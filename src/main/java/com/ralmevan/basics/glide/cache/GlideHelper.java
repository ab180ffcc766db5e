package com.ralmevan.basics.glide.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.d.a.g_2;

import java.io.File;

/**
 * The type Glide helper.
 */
public final class GlideHelper {

    /**
     * Private and empty, so the class is only a set of static entry points and is never
     * instantiated.
     */
    private GlideHelper() {
        //no init
    }

    /**
     * May return null, so callers must check before writing to the directory.
     */
    @Nullable
    public static File photoCacheDir(@NonNull Context context) {
        return b.d.a.f_2.b(context);
    }

    @Nullable
    public static File photoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
        return b.d.a.f_2.a(context, cacheName);
    }

    @NonNull
    public static b.d.a.f_2 get(@NonNull Context context) {
        return b.d.a.f_2.a(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(b.d.a.f_2 glide) {
        b.d.a.f_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull g_2 builder) {
        b.d.a.f_2.a(context, builder);
    }

    /**
     * SuppressLint silences the VisibleForTests lint check for the call made inside this method.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        b.d.a.f_2.j();
    }

    @NonNull
    public static CacheRequestManager with(@NonNull Context context) {
        // Each with overload casts to CacheRequestManager; a returned manager of any other type
        // makes the call throw ClassCastException.
        return (CacheRequestManager) b.d.a.f_2.c(context);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull Activity activity) {
        return (CacheRequestManager) b.d.a.f_2.a(activity);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull FragmentActivity activity) {
        return (CacheRequestManager) b.d.a.f_2.a(activity);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull Fragment fragment) {
        return (CacheRequestManager) b.d.a.f_2.a(fragment);
    }

    @Deprecated
    @NonNull
    public static CacheRequestManager with(@NonNull android.app.Fragment fragment) {
        return (CacheRequestManager) b.d.a.f_2.a(fragment);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull View view) {
        return (CacheRequestManager) b.d.a.f_2.a(view);
    }

}
