/*
 * Stand-in for the Umeng share SDK's image (a share and sign-in service that can't be had here):
 * an image to share, given by URL or by resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /** The image's URL, or null when it is a resource. */
    public final String url;
    /** The image's resource id, or 0 when it is a URL. */
    public final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
