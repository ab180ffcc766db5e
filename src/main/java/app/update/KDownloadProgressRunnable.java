/*
 * When run, sets the progress dialog of the task's manager to count divided by the task's total
 * length, and skips the update if that dialog reference has been cleared.
 */
package app.update;

class KDownloadProgressRunnable implements Runnable {

  final KUpdateManager.DownloadTask downloadTask;
  final long count;

  KDownloadProgressRunnable(KUpdateManager.DownloadTask downloadTask, long count) {
    this.downloadTask = downloadTask;
    this.count = count;
  }

  @Override
  public void run() {
    int progress = (int) (count / downloadTask.totalLength);
    if (downloadTask.getUpdateManager().progressDialog == null) {return;}
    downloadTask.getUpdateManager().progressDialog.setProgress(progress);
  }
}
