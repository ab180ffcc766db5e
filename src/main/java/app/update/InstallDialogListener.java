/*
 * Routes the two buttons of a KUpdateManager prompt. Type 2 opens the download URL in a browser,
 * type 1 opens this app's market page, and any other type does nothing.
 */
package app.update;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;
import app.util.ToastUtil;

class InstallDialogListener implements DialogButtonListener {
    final KUpdateManager updateManager;

    InstallDialogListener(KUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onButtonClick(Dialog dialog, int type) {
        switch (type) {
            case 2:        //手机浏览器下载
                updateManager.openBrowser();
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:       //去商店下载
                try {
                    // If opening the market throws, the dismiss is skipped, so the dialog stays
                    // open while a toast asks for a manual browser download.
                    updateManager.openAppMarket(updateManager.activity, updateManager.activity.getPackageName(), "");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    ToastUtil.show("请是使用浏览器手动下载");
                }
                break;
            default:
                break;
        }
    }

}
