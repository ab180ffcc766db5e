/*
 * Drives an app-update prompt from an UpdateInfo: depending on the constructor's type, it either
 * opens the download URL in a browser or shows a two-button dialog. dispatchUpdate picks a
 * download dialog when the device is older than minSdkVersion, and a market dialog otherwise. Each
 * dialog's listener calls back into openBrowser, openAppMarket or startDownload. startDownload
 * shows an optional progress dialog and creates a DownloadTask whose callbacks update that dialog,
 * fall back to the market dialog on error, and show the prompt again after opening the downloaded
 * file. Listener classes in the package read and clear the package-private fields directly.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.xp.taocheyizhan.R;
import app.ui.ProgressDialog;
import app.ui.dialog.HintTwoButtonDialog;
import app.util.external.ExternalEquipmentOpener;
import app.util.ColorUtil;
import base.lib.core.util.thread.MainThreadExecutor;

public class UpdateManager {
    private DownloadTask downloadTask;
    /**
     * Nulled by DismissDialogListener and by the error path in DownloadTask; readers check for
     * null before using it.
     */
    ProgressDialog progressDialog;
    private boolean enabled = true;
    Activity activity;
    UpdateInfo updateInfo;
    UpdateCallback listener;

    /**
     * Type 0 opens the browser at once, type 1 shows the matching dialog, and any other value only
     * stores the arguments. A null bean stops right after the fields are stored.
     */
    public UpdateManager(Activity activity, UpdateInfo bean, int type, UpdateCallback listener) {
        this.activity = activity;
        this.updateInfo = bean;
        this.listener = listener;
        if (bean == null) {
            return;
        }
        if (type == 0) {
            openBrowser();
        } else if (type == 1) {
            dispatchUpdate(bean, listener);
        }
    }

    private void dispatchUpdate(UpdateInfo bean, UpdateCallback listener) {
        // Example: with the default minSdkVersion of 0 the test is false on every device, so the
        // market dialog is shown. With 30 on an API 28 device, the download dialog is shown.
        if (bean.minSdkVersion > Build.VERSION.SDK_INT) {
            showDownloadDialog(bean.updateContent, bean.updateType, listener);
        } else {
            showMarketDialog(bean.updateContent, bean.updateType, listener);
        }
    }

    private void showDownloadDialog(String content, int updateType, UpdateCallback listener) {
        HintTwoButtonDialog hintTwoBtnTempletDialog = new HintTwoButtonDialog(activity);
        hintTwoBtnTempletDialog.setTitleText(R.string.prompt);
        // Empty or null content falls back to a fixed low-version message.
        hintTwoBtnTempletDialog.setContentText(TextUtils.isEmpty(content)? "您的版本太低，请升级后操作" :content);
        if (updateType == 1) {
            hintTwoBtnTempletDialog.setCancelAndConfirmText("", "");
        } else {
            hintTwoBtnTempletDialog.setCancelAndConfirmText("", "");
        }
        // Button handling, including the start of the download, lives in UpdateDialogListener,
        // which receives this manager and the caller's callback.
        hintTwoBtnTempletDialog.setListener(new UpdateDialogListener(this, updateType, listener));
        hintTwoBtnTempletDialog.getCancelButton().setTextColor(ColorUtil.getColor(R.color.color_666666));
        // Neither outside touches nor the back press close it, so only a button can end the
        // prompt.
        hintTwoBtnTempletDialog.setCanceledOnTouchOutside(false);
        hintTwoBtnTempletDialog.setCancelable(false);
        hintTwoBtnTempletDialog.show();
    }

    final void startDownload() {
        // Only progressStyle 1 shows a progress dialog. With any other style the field stays null,
        // and the progress callbacks skip their update.
        if(updateInfo.progressStyle == 1){
            progressDialog = new ProgressDialog(activity);
            progressDialog.setUpdateType(updateInfo.updateType);
            progressDialog.setDismissListener(new DismissDialogListener(this));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // Built from the URL and path in updateInfo. The task's callbacks below act on this
        // manager's current fields.
        downloadTask = new DownloadTask(updateInfo.downloadUrl, updateInfo.downloadPath);
    }

    private void showMarketDialog(String content, int updateType, UpdateCallback listener) {
        HintTwoButtonDialog hintTwoBtnTempletDialog = new HintTwoButtonDialog(activity);
        hintTwoBtnTempletDialog.setTitleText(R.string.prompt);
        hintTwoBtnTempletDialog.setContentText(TextUtils.isEmpty(content)? "您的版本太低，请升级后操作" :content);
        if (updateType == 1) {
            hintTwoBtnTempletDialog.setCancelAndConfirmText("去应用商城升级", "");
        } else {
            hintTwoBtnTempletDialog.setCancelAndConfirmText("", "");
        }
        // StoreUpgradeDialogListener handles this dialog's buttons. The same dialog is reused by
        // onError, with a failure message.
        hintTwoBtnTempletDialog.setListener(new StoreUpgradeDialogListener(this, updateType, listener));

        hintTwoBtnTempletDialog.getCancelButton().setTextColor(ColorUtil.getColor(R.color.color_666666));
        hintTwoBtnTempletDialog.setCanceledOnTouchOutside(false);
        hintTwoBtnTempletDialog.setCancelable(false);
        hintTwoBtnTempletDialog.show();
    }

    final void openBrowser() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The URL goes straight to ACTION_VIEW, so a browser or another handler performs the
            // download. Any exception from the launch is caught and ignored, so callers see no
            // failure.
            intent.setData(Uri.parse(updateInfo.downloadUrl));
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void openAppMarket(Context context, String appPkg, String marketPkg) {
        // A null or empty package name returns without launching anything.
        if (TextUtils.isEmpty(appPkg)) {
            return;
        }
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no market package, any app that handles market links may open the page. A non-empty
        // one pins the intent to that store.
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        // NEW_TASK lets a non-activity Context start it. Nothing is caught here, so a launch
        // exception reaches the caller, and the dialog listeners turn it into a toast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void release() {
        // Dismisses the progress dialog and tells the task to stop running, then drops every
        // reference.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (downloadTask != null) {
            downloadTask.setRunning(false);
        }
        downloadTask = null;
        // Listeners and task callbacks read these fields, so none of them should fire after
        // release.
        activity = null;
        updateInfo = null;
        listener = null;
    }

    /**
     * An inner class, so its callbacks use the manager's progressDialog, updateInfo and listener
     * directly.
     */
    class DownloadTask extends app.http.download.DownloadTask {

        /**
         * Set by onLength; onProgress divides by it.
         */
        long totalLength = 0L;

        public DownloadTask(String downUrl, String downPath) {
            super(downUrl, downPath);
        }

        @Override
        public void onError() {
            // The progress dialog is closed and nulled at once. The fallback market dialog,
            // carrying a failure message, is posted to the main thread.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog  = null;
            }
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    showMarketDialog("自动升级失败，请选择其它升级方式", updateInfo.updateType, listener);
                }
            });
        }

        @Override
        public void onLength(long length) {
            totalLength = length;
        }

        @Override
        public void onProgress(final long count) {
            // Posted to the main thread because the dialog is a view. The field is re-read inside
            // the runnable, so a dialog dismissed after posting is skipped. Example: count 250
            // with totalLength 1000 gives 0.25.
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    float progress = count / (float) totalLength;
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                }
            });
        }

        @Override
        public void retry() {
            // 打开下载好的文件，再次显示升级弹框
            new ExternalEquipmentOpener().open(activity, updateInfo.downloadPath);
            // The prompt is rebuilt through dispatchUpdate, so the same minSdkVersion test again
            // decides between the download dialog and the market dialog.
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            dispatchUpdate(updateInfo, listener);
        }
    }

    /**
     * Called by the dialog listeners when button type 2 is pressed and updateType is not 1, once
     * the dialog has closed.
     */
    public static interface UpdateCallback {
        public void onConfirmed();
    }
}
