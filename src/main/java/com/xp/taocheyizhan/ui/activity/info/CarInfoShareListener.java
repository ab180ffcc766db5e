/*
 * Builds and sends a web-page share for the current car when a share-board platform is picked. The
 * title and description come from activity.carInfo, and the image is the first car photo or the
 * launcher icon. Each supported platform first checks that its app is installed.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.xp.taocheyizhan.R;

import java.util.Date;

import app.util.ToastUtil;
import lib.base.core.util.time.DateFormatter;
import app.umeng.share.ShareManager;

class CarInfoShareListener implements ShareBoardlistener {
    final CarInfoActivity activity;
    CarInfoShareListener(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
        // carInfo is read without a null check, so it must already be set by a successful detail
        // response.
        String title = activity.carInfo.carInfoName;
        // The description is the formatted mileage with its unit, a slash, then the licensing
        // year; licensingDate is taken as epoch milliseconds.
        String des = activity.priceFormat.format(activity.carInfo.kilometersTraveled) + "万公里/" +
                DateFormatter.format("yyyy年", new Date(activity.carInfo.licensingDate));
        UMImage image;
        if (activity.imageUrls != null && activity.imageUrls.size() > 0) {
            image = new UMImage(activity, activity.imageUrls.get(0));
        } else {
            image = new UMImage(activity, R.mipmap.ic_launcher);
        }
        // Platforms without a case fall through the switch and share nothing.
        switch (platform) {
            case WEIXIN:
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.showToast(R.string.no_WeChat_installed);
                    // Returning here skips the share entirely when the app is missing.
                    return;
                }
                ShareManager.getInstance().shareWebPage(activity, platform, null, title, des,
                        activity.extraText, image);
                break;
            case WEIXIN_CIRCLE:
                // The Moments case checks for the WeChat app, the same as WEIXIN.
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.showToast(R.string.no_WeChat_installed);
                    return;
                }
                //朋友圈分享不带描述
                des = null;
                ShareManager.getInstance().shareWebPage(activity, platform, null, title, des,
                        activity.extraText, image);
                break;
            case QQ:
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    ToastUtil.showToast(R.string.no_QQ_installed);
                    return;
                }
                ShareManager.getInstance().shareWebPage(activity, platform, null, title, des,
                        activity.extraText, image);
                break;
            case QZONE:
                // QZONE checks for the QQ app and sends an empty string as the description instead
                // of des.
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    ToastUtil.showToast(R.string.no_QQ_installed);
                    return;
                }
                ShareManager.getInstance().shareWebPage(activity, platform, null, title, "",
                        activity.extraText, image);
                break;
        }
    }
}
