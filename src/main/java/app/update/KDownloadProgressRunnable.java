package app.update;

class KDownloadProgressRunnable implements Runnable {

  final KUpdateManager.DownloadTask downloadTask;
  final long count;

  KDownloadProgressRunnable(KUpdateManager.DownloadTask downloadTask, long l) {
    this.downloadTask = downloadTask;
    this.count = l;
  }

  @Override
  public void run() {
    int progress = (int) (KDownloadProgressRunnable.this.count / downloadTask.totalLength);
    if (downloadTask.getUpdateManager().progressDialog == null) {return;}
    downloadTask.getUpdateManager().progressDialog.setProgress(progress);
  }
}
