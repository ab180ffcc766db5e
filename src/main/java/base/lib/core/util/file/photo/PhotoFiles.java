/*
 * Turns a photo Uri into a readable File. A file Uri maps straight to its path with no copying.
 * Any other Uri is streamed through the ContentResolver into a new file under the cache's "photos"
 * folder, and that copy is returned.
 */
package base.lib.core.util.file.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.AppContextHolder;

/**
 * The file behind a photo's Uri: a file Uri's own file, or a copy of a content Uri's data in the
 * app's cache.
 */
public final class PhotoFiles {
    private PhotoFiles() {
    }

    /** The photo's file, or null when its data can't be read. */
    public static File getFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Context context = AppContextHolder.getInstance().context;
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        // The name is the current time in ms, an underscore, the absolute value of the Uri's hash
        // and ".jpg"; at 1000 ms with hash -42 it is "1000_42.jpg". Every call makes a new copy,
        // and this class never deletes them.
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        // Try-with-resources closes the streams on every exit, including the early null return and
        // a failed read.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static File getFileForUpload(Uri uri) {
        return getFile(uri);
    }
}
