/*
 * Replacement for the banner library 1.4 (only 2.x, with another API, is served): an image pager
 * that cycles on its own, with only the members this app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever the app gave as its path) into its view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
