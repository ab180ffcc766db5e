package base.lib.core.util.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
