/*
 * Posted when a download stream is exhausted; running it calls the owning task's retry().
 */
package app.http.download;

class RetryRunnable implements Runnable {
    final DownloadTask.DownloadCallback callback;

    RetryRunnable(DownloadTask.DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.downloadTask.retry();
    }
}
