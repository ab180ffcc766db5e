/*
 * Reads the channel name from the app's manifest meta-data and falls back to official when it is
 * absent.
 */
package app.umeng.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "official";

    public String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also turns a non-string value, such as a number in the manifest,
                // into text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }
}
