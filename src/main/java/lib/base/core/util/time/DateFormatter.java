/*
 * Every overload funnels into format(String, Date), so all of them share the same pattern rules
 * and default locale. The other overloads differ only in argument order or take epoch
 * milliseconds.
 */
package lib.base.core.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and millisecond timestamps as text in a SimpleDateFormat pattern.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String pattern, Date date) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers; a malformed pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(String pattern, long millis) {
        // Milliseconds count from the epoch and are shown in the default time zone.
        return format(pattern, new Date(millis));
    }

    public static String format(Date date, String pattern) {
        return format(pattern, date);
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    public static String formatTime(long millis, String pattern) {
        return format(pattern, millis);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return format(pattern, millis);
    }
}
