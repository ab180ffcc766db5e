/*
 * Holds a download's open type and a callback whose interface declares no methods.
 */
package app.http.download;

public class DownloadOptions {


    private int openType;
    private DownloadOptions.Callback callback;

    public interface Callback{

    }

    public DownloadOptions(int openType, int postType, DownloadOptions.Callback callback) {
        this.openType = openType;
        this.callback = callback;
    }



}
