/*
 * Builds a ShareAction on the given activity and limits its board to the given platforms. It then
 * opens the board; any follow-up is up to the listener.
 */
package lib.social.core.share.ui.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享面板
 */
public class ShareUtils {

    /**
     * Opens the share board with the given platforms; the chosen one goes to the listener.
     */
    public static void share(Activity activity, ShareBoardlistener listener, SHARE_MEDIA... platforms) {
        new ShareAction(activity).setDisplayList(platforms).setShareboardclickCallback(listener).open();
    }
}
