package base.lib.core.util.unit;

import android.util.TypedValue;

import app.AppContextHolder;

/**
 * Unit conversions at the application's screen density.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppContextHolder.getInstance().context.getResources().getDisplayMetrics());
    }
}
