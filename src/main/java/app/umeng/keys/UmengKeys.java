/*
 * Supplies the Umeng app key by flavor; every int, including values outside 1 to 3, returns the
 * same constant.
 */
package app.umeng.keys;

public class UmengKeys {

    public static final String appKey = "YOUR_UMENG_APP_KEY";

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
