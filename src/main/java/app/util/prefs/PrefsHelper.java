/*
 * Picks the path the update APK is downloaded to.
 */
package app.util.prefs;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.AppContextHolder;

/**
 * Where the app keeps its files.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    /** The file an update's APK is downloaded to, in the app's own download folder. */
    public static String getDownloadPath() {
        Context context = AppContextHolder.getInstance().context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The external dir is null when that storage is not available, and then the internal files
        // dir is used.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The name is fixed per package, so each download replaces the previous file.
        return new File(dir, context.getPackageName() + ".apk").getPath();
    }
}
