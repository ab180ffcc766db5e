/*
 * Glide calls this factory whenever it needs a RequestManager for a lifecycle. Each call passes
 * Glide's arguments straight to a new CacheRequestManager, so every request manager Glide hands
 * out is that subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ralmevan.basics.glide.cache.CacheRequestManager;

/**
 * Makes every request manager a CacheRequestManager, as the generated factory does.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new CacheRequestManager(glide, lifecycle, treeNode, context);
    }
}
