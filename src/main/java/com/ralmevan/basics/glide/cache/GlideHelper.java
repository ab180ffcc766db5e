/*
 * Static pass-through to Glide: each method calls the matching Glide static with the same
 * arguments, so callers reach the singleton, its photo cache directories, test setup and teardown,
 * and request managers from one class. The with overloads cast Glide's request manager to
 * CacheRequestManager, so they work only where Glide.with hands back that type; otherwise the cast
 * throws ClassCastException.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * The type Glide helper.
 */
public final class GlideHelper {

    /**
     * Private so no instance is made; every member is static.
     */
    private GlideHelper() {
        //no init
    }

    @Nullable
    public static File photoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File photoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Installs the given object as the Glide singleton; lint's test-only warning is suppressed so
     * code outside tests can call it.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Releases the singleton so a later get or with builds a new one, or a later initialize can
     * install one.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * An application context yields the application-wide manager, which follows the app rather
     * than the lifecycle of one screen.
     */
    @NonNull
    public static CacheRequestManager with(@NonNull Context context) {
        return (CacheRequestManager) Glide.with(context);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull Activity activity) {
        return (CacheRequestManager) Glide.with(activity);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull FragmentActivity activity) {
        return (CacheRequestManager) Glide.with(activity);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull Fragment fragment) {
        return (CacheRequestManager) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static CacheRequestManager with(@NonNull android.app.Fragment fragment) {
        return (CacheRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static CacheRequestManager with(@NonNull View view) {
        return (CacheRequestManager) Glide.with(view);
    }

}
