/*
 * Starts other apps: the dialer with a number, or a viewer for a file typed by its extension and
 * passed through a FileProvider Uri when needed.
 */
package app.util.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import app.util.helper.FileProviderHelper;

/**
 * Hands a phone number to the dialer and a file (a downloaded APK is installed) to the app that
 * opens it.
 */
public class ExternalEquipmentOpener {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public void dial(Context context, String number) {
        // ACTION_DIAL only fills in the number, and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    public void open(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Called before setDataAndType because on newer Android it also adds the read and write
        // grant flags to this intent.
        Uri uri = new FileProviderHelper().getUri(activity, file, intent);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = "apk".equalsIgnoreCase(extension) ? APK_TYPE
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        activity.startActivity(intent);
    }
}
