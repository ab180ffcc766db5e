/*
 * Sets up the Umeng SDK for a build flavor. configPlatforms registers WeChat and QQ credentials
 * from the key classes, and initialize starts the SDK with the flavor's app key and the channel
 * read from the context. Only flavors 2 and 3 do anything; any other value makes both methods
 * return without a call. One lazily created instance is shared through getInstance.
 */
package app.umeng;

import android.content.Context;

import app.umeng.channel.ChannelUtil;
import app.umeng.keys.QqConfig;
import app.umeng.keys.UmengKeys;
import app.umeng.keys.WeixinConfig;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UmengManager {
    private static UmengManager instance;

    private UmengManager() {
    }

    public static UmengManager getInstance() {
        if (instance == null) {
            instance = new UmengManager();
        }
        return instance;
    }

    public void configPlatforms(Context context, int flavor) {
        if (flavor == 3 || flavor == 2) {
            // 微信
            PlatformConfig.setWeixin(
                    WeixinConfig.getAppId(flavor),
                    WeixinConfig.getAppSecret(flavor)
            );

            // QQ
            PlatformConfig.setQQZone(
                    QqConfig.getAppId(flavor),
                    QqConfig.getAppKey(flavor)
            );
        }
    }

    public void initialize(Context context, int flavor) {
        if (flavor == 3 || flavor == 2) {
            initSdk(context, flavor);
        }
    }

    private void initSdk(Context context, int flavor) {
        // The final null argument is the push secret parameter of UMConfigure.init.
        UMConfigure.init(
                context,
                UmengKeys.getAppKey(flavor),
                new ChannelUtil().getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
