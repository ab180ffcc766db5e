/*
 * A single shared instance that hands each load to GlideHelper. It takes the context from the
 * image view unless one is passed in, and the path variant can add a placeholder resource. It
 * holds no state, so any view can be loaded through the same instance.
 */
package lib.base.core.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.ralmevan.basics.glide.cache.GlideHelper;

/**
 * Loads an image (url, file path or uri) into an ImageView through Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String path, ImageView imageView) {
        GlideHelper.with(imageView.getContext()).load(path).into(imageView);
    }

    public void load(String path, ImageView imageView, int placeholderId) {
        GlideHelper.with(imageView.getContext()).load(path).applyPlaceholderRes(placeholderId)
                .into(imageView);
    }

    public void load(Uri uri, ImageView imageView) {
        GlideHelper.with(imageView.getContext()).load(uri).into(imageView);
    }

    /**
     * Uses the given context for the request instead of the image view's.
     */
    public void load(Context context, Uri uri, ImageView imageView) {
        GlideHelper.with(context).load(uri).into(imageView);
    }
}
