/*
 * Runnable that clears the Glide disk cache for the context it holds.
 */
package com.ralmevan.basics.glide.cache;

import android.content.Context;

class ClearDiskCacheTask implements Runnable {

    final DiskCacheClearer owner;
    final Context context;

    ClearDiskCacheTask(DiskCacheClearer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        // Glide rejects this call on the main thread, so run the task off it.
        com.bumptech.glide.Glide.get(context).clearDiskCache();
    }
}
