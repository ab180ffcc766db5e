/*
 * Supplies WeChat credentials for PlatformConfig.setWeixin; every flavor, listed in the switch or
 * not, gets the same id and secret constants.
 */
package app.umeng.keys;

public class WeixinConfig {

    public static final String appId = "YOUR_WEIXIN_APP_ID";
    public static final String appSecret = "YOUR_WEIXIN_APP_SECRET";

    public static String getAppId(int flavor) {
        switch (flavor) {
            case 1:
                return appId;
            case 2:
            case 3:
                return appId;
        }
        return appId;
    }

    /**
     * Any int, including negatives, reaches a return, so this never yields null.
     */
    public static String getAppSecret(int flavor) {
        switch (flavor) {
            case 1:
                return appSecret;
            case 2:
            case 3:
                return appSecret;
        }
        return appSecret;
    }
}
