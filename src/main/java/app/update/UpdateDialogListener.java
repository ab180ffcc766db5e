/*
 * Handles the buttons of the dialog built by UpdateManager.showDownloadDialog, using the update
 * type and callback given at construction.
 */
package app.update;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;
import app.util.ToastUtil;

class UpdateDialogListener implements DialogButtonListener {
    final UpdateManager updateManager;
    final int updateType;
    final UpdateManager.UpdateCallback callback;

    UpdateDialogListener(UpdateManager updateManager, int updateType, UpdateManager.UpdateCallback callback) {
        this.updateManager = updateManager;
        this.updateType = updateType;
        this.callback = callback;
    }

    @Override
    public void onButtonClick(Dialog dialog, int type) {
        switch (type) {
            case 1:
                // Type 1 closes the dialog before starting the download. A thrown exception shows
                // a toast only when updateType is 1; otherwise it is dropped.
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    updateManager.startDownload();
                } catch (Exception e) {
                    if (updateType == 1) {
                        ToastUtil.show("请是使用浏览器手动下载");
                    }
                }
                break;
            case 2:
                // Type 2 with updateType 1 opens the URL in a browser and keeps the dialog up.
                // Other update types close the dialog and call onConfirmed when a callback exists.
                if (updateType == 1) {
                    updateManager.openBrowser();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                }
                break;
            default:
                break;
        }
    }
}
