package com.ralmevan.basics.glide.cache;

/**
 * Owner of a ClearDiskCacheTask.
 */
class DiskCacheClearer {
}
