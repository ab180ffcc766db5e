/*
 * Handles a platform choice on MainMyFragment's share board by sharing a web page about the app.
 * It builds one title, description, link and launcher-icon image. It then checks that the matching
 * client is installed: WeChat for WeChat and Moments, QQ for QQ and QZone. If the client is
 * installed it hands everything to ShareManager.shareWebPage; otherwise it shows a "not installed"
 * toast. A null platform, or any platform other than these four, does nothing.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.xp.taocheyizhan.R;

import app.umeng.share.ShareManager;
import app.util.ColorUtil;
import app.util.ToastUtil;

/**
 * Share-board handler. Each platform starts a web-page share once its client is installed.
 */
public final class ShareBoardListener implements ShareBoardlistener {
    ShareBoardListener(MainMyFragment fragment) {
        this.fragment = fragment;
    }

    final MainMyFragment fragment;

    @Override
    public void onclick(@Nullable SnsPlatform snsPlatform, @Nullable SHARE_MEDIA share_media) {
        // The title comes from the app_name string resource. The share fields are built before the
        // platform check so all four branches send the same data.
        String title = ColorUtil.Companion.getString(R.string.app_name);
        String content = "专业二手车买卖平台";
        String url = "https://www.usedcars.example";
        // The image is created from the launcher icon on every call, even when no branch ends up
        // sharing.
        UMImage image = new UMImage(fragment.getActivity(), R.mipmap.ic_launcher);

        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Moments is gated on the WeChat client, as on the car page.
            if (!UMShareAPI.get(fragment.getActivity()).isInstall(fragment.getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtil.Companion.showTextRes(R.string.no_WeChat_installed);
            } else {
                ShareManager.getInstance().shareWebPage(fragment.getActivity(), share_media, null, title, content, url, image);
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(fragment.getActivity()).isInstall(fragment.getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtil.Companion.showTextRes(R.string.no_WeChat_installed);
            } else {
                ShareManager.getInstance().shareWebPage(fragment.getActivity(), share_media, null, title, content, url, image);
            }
        } else if (share_media == SHARE_MEDIA.QQ) {
            // QQ sharing is gated on the QQ client and shows the QQ-specific toast when it is
            // absent.
            if (!UMShareAPI.get(fragment.getActivity()).isInstall(fragment.getActivity(), SHARE_MEDIA.QQ)) {
                ToastUtil.Companion.showTextRes(R.string.no_QQ_installed);
            } else {
                ShareManager.getInstance().shareWebPage(fragment.getActivity(), share_media, null, title, content, url, image);
            }
        } else if (share_media == SHARE_MEDIA.QZONE) {
            // Only the QZone branch clears the description, so a QZone share carries the title,
            // link and image with empty content.
            content = "";
            // QZone has no separate install check; it uses the QQ client check and the QQ toast.
            if (!UMShareAPI.get(fragment.getActivity()).isInstall(fragment.getActivity(), SHARE_MEDIA.QQ)) {
                ToastUtil.Companion.showTextRes(R.string.no_QQ_installed);
            } else {
                ShareManager.getInstance().shareWebPage(fragment.getActivity(), share_media, null, title, content, url, image);
            }
        }
    }
}
