/*
 * Looks up the platform's status_bar_height dimension by name at run time and converts it to whole
 * pixels for the current display.
 */
package lib.base.core.util.screen;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and that case gives a height of 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
