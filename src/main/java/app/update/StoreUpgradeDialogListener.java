/*
 * Handles the buttons of the dialog built by UpdateManager.showMarketDialog, using the update type
 * and caller callback given at construction.
 */
package app.update;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;
import app.util.ToastUtil;

class StoreUpgradeDialogListener implements DialogButtonListener {
    final UpdateManager updateManager;
    final int updateType;
    final UpdateManager.UpdateCallback callback;

    StoreUpgradeDialogListener(UpdateManager updateManager, int updateType, UpdateManager.UpdateCallback callback) {
        this.updateManager = updateManager;
        this.updateType = updateType;
        this.callback = callback;
    }

    @Override
    public void onButtonClick(Dialog dialog, int type) {
        // Type 1 opens the download URL in a browser and leaves the dialog up. Type 2 depends on
        // updateType, as below.
        switch (type) {
            case 2:
                // With updateType 1 the dialog is never dismissed here. The app's own market page
                // opens, and a launch failure, such as no store being installed, only shows a
                // toast.
                if (updateType == 1) {
                    try {
                        updateManager.openAppMarket(updateManager.activity, updateManager.activity.getPackageName(), "");
                    } catch (Exception e) {
                        ToastUtil.show("请是使用浏览器手动下载");
                    }
                } else {
                    // For any other updateType the dialog closes, and the caller is told through
                    // onConfirmed if a callback was given.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                }
                break;
            case 1:
                updateManager.openBrowser();
                break;
            default:
                break;
        }
    }
}
