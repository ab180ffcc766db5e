/*
 * Thin wrappers over android.util.Log at five levels; each one writes only while the shared static
 * enabled flag is true.
 */
package app.util;

import android.util.Log;

/**
 * @Description 日志统一管理
 */
public class LogUtil {
    /**
     * Public and mutable: setting it to false silences every method here at once, for all callers
     * in the process.
     */
    public static boolean enabled = true;

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }
}
