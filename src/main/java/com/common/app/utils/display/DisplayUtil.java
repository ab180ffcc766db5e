/*
 * Static helper that reads the display metrics from the given context's resources. The class can't
 * be instantiated.
 */
package com.common.app.utils.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The display's size and density.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
