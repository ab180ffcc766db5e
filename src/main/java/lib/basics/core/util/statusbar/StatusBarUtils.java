/*
 * Every public entry point except setColor and setStatusBarDark ends in style(activity, true).
 * Only two visual outcomes are possible: a transparent bar with dark icons, or a transparent bar
 * with light icons. setColor only colours the bar and leaves the window's system UI flags as they
 * were. Because of that, content laid out under the bar by an earlier style call stays there.
 */
package lib.basics.core.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling. The screens draw under a transparent status bar and pad their top with a
 * view of the status bar's height; the icons are dark on the light screens, light on the dark.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Transparent status bar over the content, dark icons. */
    public static void initStatusBar(Activity activity) {
        style(activity, true);
    }

    /** Transparent status bar over the content, light icons. */
    public static void setStatusBarDark(Activity activity) {
        style(activity, false);
    }

    /** A status bar of the given colour above the content. */
    public static void setColor(int color, Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared and system bar backgrounds drawn by the window;
        // only then does setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void initTransparentStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void initTranslucentStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void initEditStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void setTransparent(Activity activity) {
        initStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        initStatusBar(activity);
    }

    public static void setStatusBarLight(Activity activity) {
        initStatusBar(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void setup(Activity activity) {
        initStatusBar(activity);
    }

    public static void apply(Activity activity) {
        initStatusBar(activity);
    }

    /**
     * Shared by both icon styles; the boolean is the only difference between them.
     */
    private static void style(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, which is why the screens
        // pad their top. LAYOUT_STABLE keeps the insets the same as bars appear and disappear.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from Android M. On older versions the icons stay
        // light even when dark icons are asked for.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag set, so any flags set on the decor view
        // before this call are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
