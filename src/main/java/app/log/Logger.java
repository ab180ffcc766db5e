/*
 * Wraps android.util.Log behind one static on/off switch and a default tag, both shared across the
 * process. Each one-argument level method forwards to its two-argument form with the current
 * default tag, and that form checks the switch before writing, so setConfig or setEnabled changes
 * what every later call does.
 */
package app.log;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;
    private static String tag = "OkGo";

    public Logger() {
    }

    /**
     * Passes the current tag back in, so only the switch changes.
     */
    public static void setEnabled(boolean isEnable) {
        setConfig(tag, isEnable);
    }

    public static void setConfig(String logTag, boolean isEnable) {
        tag = logTag;
        enabled = isEnable;
    }

    public static void verbose(String msg) {
        verbose(tag, msg);
    }

    /**
     * The tag parameter hides the static field; only the one-argument forms use the default tag.
     */
    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }

    }

    public static void debug(String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }

    }

    public static void info(String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }

    }

    public static void warn(String msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }

    }

    public static void error(String msg) {
        error(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }

    }

    public static void printStackTrace(Throwable t) {
        if (enabled && t != null) {
            t.printStackTrace();
        }

    }
}
