/*
 * Takes an update to the user by opening the download url in a browser, opening an app store page,
 * or downloading the APK while a progress dialog follows it. The fields are package-visible so the
 * listeners and runnable in this package can reach the activity, the update data and the dialog.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ui.ProgressDialog;
import app.util.external.ExternalEquipmentOpener;
import base.lib.core.util.thread.MainThreadExecutor;

/**
 * The second form of the update manager that the cancel and install dialog listeners and the
 * progress runnable serve: the browser and store routes and a download task that reports its
 * progress to the progress dialog and hands the finished file to the installer.
 */
public class KUpdateManager {
    ProgressDialog progressDialog;
    Activity activity;
    UpdateInfo updateInfo;

    public KUpdateManager(Activity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    final void openBrowser() {
        try {
            // If no app handles the url, the exception from startActivity is caught and nothing
            // else happens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadUrl)));
        } catch (Exception e) {

        }
    }

    public void openAppMarket(Context context, String appPkg, String marketPkg) {
        if (TextUtils.isEmpty(appPkg)) {
            return;
        }
        // Without appPkg nothing opens. A marketPkg limits the intent to that store, and NEW_TASK
        // lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An inner class, so its callbacks reach the manager's activity, update data and dialog;
     * getUpdateManager hands the manager to the progress runnable.
     */
    class DownloadTask extends app.http.download.DownloadTask {
        long totalLength = 0L;

        DownloadTask(String downUrl, String downPath) {
            super(downUrl, downPath);
        }

        KUpdateManager getUpdateManager() {
            return KUpdateManager.this;
        }

        @Override
        public void onLength(long length) {
            totalLength = length;
        }

        @Override
        public void onProgress(long count) {
            // Each count is posted to the main thread, where the dialog can be touched.
            MainThreadExecutor.post(new KDownloadProgressRunnable(this, count));
        }

        @Override
        public void onError() {
            MainThreadExecutor.post(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Cleared so that later posts find no dialog.
                    progressDialog = null;
                }
            });
        }

        @Override
        public void retry() {
            // Opens the file at downloadPath for install, then closes the dialog; unlike onError,
            // this runs on the calling thread.
            new ExternalEquipmentOpener().open(activity, updateInfo.downloadPath);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
