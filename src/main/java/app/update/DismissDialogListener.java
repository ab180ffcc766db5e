/*
 * Handler for the progress dialog set by UpdateManager.startDownload. Any button closes the dialog
 * and nulls progressDialog, so later onProgress posts skip the update.
 */
package app.update;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;

class DismissDialogListener implements DialogButtonListener {
    final UpdateManager updateManager;

    DismissDialogListener(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onButtonClick(Dialog dialog, int type) {
        dialog.dismiss();
        updateManager.progressDialog = null;
    }
}
