/*
 * Glide's generated entry point for the app module. Every setup call Glide makes, for options,
 * component registration and manifest parsing, is forwarded to one BasicsGlideModel built in the
 * constructor. The factory it hands out builds CacheRequestManager instances. It sits in Glide's
 * own package so it can override the package-private hooks of GeneratedAppGlideModule.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.ralmevan.basics.glide.cache.BasicsGlideModel;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from the app's module: Glide finds this class by name,
 * applies BasicsGlideModel's options and builds its request managers as CacheRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BasicsGlideModel appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new BasicsGlideModel();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library Glide modules are excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A fresh factory is made on each call; it keeps no state.
        return new GeneratedRequestManagerFactory();
    }
}
