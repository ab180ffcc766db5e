package app.util;

import android.util.Log;

/**
 * @Description 日志统一管理
 */
public class LogUtil {
    /**
     * Global switch read on every call; when false, all five methods drop the message without
     * reaching android.util.Log.
     */
    public static boolean enabled = true;

    public static void error(String clazz, String string) {
        if (enabled) {
            Log.e(clazz, string);
        }
    }

    public static void info(String clazz, String string) {
        if (enabled) {
            Log.i(clazz, string);
        }
    }

    public static void d(String clazz, String string) {
        if (enabled) {
            Log.d(clazz, string);
        }
    }

    public static void v(String clazz, String string) {
        if (enabled) {
            Log.v(clazz, string);
        }
    }

    public static void w(String clazz, String string) {
        if (enabled) {
            Log.w(clazz, string);
        }
    }
}
