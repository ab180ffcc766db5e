/*
 * Shares a web link to a social platform through Umeng's ShareAction. The three entry points
 * differ only in how the thumbnail is given: a UMImage, a drawable resource id, or an image URL.
 * Each builds a UMWeb, sets only the parts supplied, and falls back to a shared no-op listener
 * when none is passed. One lazily created instance holds that listener and is reached through
 * getInstance.
 */
package app.umeng.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareManager {

    private static ShareManager instance;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void shareWebPage(
            Activity activity,
            SHARE_MEDIA platform,
            UMShareListener listener,
            String title,
            String content,
            String url,
            UMImage thumb
    ) {
        // A null activity or a null or empty url makes the call do nothing, with no callback at
        // all.
        if (activity != null && url != null && url.length() > 0) {
            UMWeb web = new UMWeb(url);
            // Title, thumb and description are each set only when given, so a null part is simply
            // not set.
            if (title != null) {
                web.setTitle(title);
            }
            if (thumb != null) {
                web.setThumb(thumb);
            }
            if (content != null) {
                web.setDescription(content);
            }
            // Without a listener the shared DefaultShareListener is used, so every share has a
            // callback attached.
            if (listener == null) {
                listener = getDefaultListener();
            }
            new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(listener).share();
        }
    }

    public void shareWebPageWithResId(
            Activity activity,
            SHARE_MEDIA platform,
            UMShareListener listener,
            String title,
            String content,
            String url,
            int thumbResId
    ) {
        if (activity != null && url != null && url.length() > 0) {
            UMWeb web = new UMWeb(url);
            if (title != null) {
                web.setTitle(title);
            }
            // -1 means no thumbnail; any other value, 0 included, is passed to UMImage as a
            // resource id.
            if (thumbResId != -1) {
                web.setThumb(new UMImage(activity, thumbResId));
            }
            if (content != null) {
                web.setDescription(content);
            }
            if (listener == null) {
                listener = getDefaultListener();
            }
            new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(listener).share();
        }
    }

    public void shareWebPageWithThumbUrl(
            Activity activity,
            SHARE_MEDIA platform,
            UMShareListener listener,
            String title,
            String content,
            String url,
            String thumbUrl
    ) {
        // Same url guard as the other two share methods.
        if (activity != null && url != null && url.length() > 0) {
            UMWeb web = new UMWeb(url);
            if (title != null) {
                web.setTitle(title);
            }
            // An empty thumbUrl is treated like null and adds no thumbnail.
            if (thumbUrl != null && thumbUrl.length() > 0) {
                web.setThumb(new UMImage(activity, thumbUrl));
            }
            if (content != null) {
                web.setDescription(content);
            }
            if (listener == null) {
                listener = getDefaultListener();
            }
            new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(listener).share();
        }
    }

    /**
     * Created on first need and reused for every later share that has no listener.
     */
    private DefaultShareListener defaultListener;

    private DefaultShareListener getDefaultListener() {
        if (defaultListener == null) {
            defaultListener = new DefaultShareListener();
        }
        return defaultListener;
    }

    /**
     * Ignores every share event; it exists so ShareAction always gets a non-null callback.
     */
    class DefaultShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
