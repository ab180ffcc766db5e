/*
 * Supplies QQ credentials by flavor; every flavor, listed in the switch or not, gets the same id
 * and key constants.
 */
package app.umeng.keys;

public class QqConfig {

    public static final String appId = "YOUR_QQ_APP_ID";
    public static final String appKey = "YOUR_QQ_APP_KEY";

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
     * Cases 2 and 3 share one return; values outside 1 to 3 reach the final return.
     */
    public static String getAppKey(int flavor) {
        switch (flavor) {
            case 1:
                return appKey;
            case 2:
            case 3:
                return appKey;
        }
        return appKey;
    }
}
