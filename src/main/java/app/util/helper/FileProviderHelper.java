package app.util.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.base.core.config.Constants;

/**
 * A Uri for a file of the app that another app may read or write through the intent.
 */
public class FileProviderHelper {

    public Uri getUri(Activity activity, File file, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        // The grants ride only on this intent, and below N no flags are added.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return FileProvider.getUriForFile(activity, Constants.FILE_PROVIDER_AUTHORITY, file);
    }
}
