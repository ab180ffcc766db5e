/*
 * Plain data holder for one update. downloadPath is read from stored preferences each time an
 * instance is created.
 */
package app.update;

import app.util.prefs.PrefsHelper;

public class UpdateInfo {
    public String updateContent;
    public String downloadUrl;
    public String downloadPath = PrefsHelper.getDownloadPath();
    public int updateType;
    public int minSdkVersion =0;
    public int progressStyle = 1;

}
