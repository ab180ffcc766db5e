/*
 * Any button closes the dialog and clears the manager's progressDialog reference, so code that
 * null-checks it, such as KDownloadProgressRunnable, stops updating it.
 */
package app.update;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;

class CancelDialogListener implements DialogButtonListener {
    final KUpdateManager updateManager;

    CancelDialogListener(KUpdateManager updateManager) {
        this.updateManager = updateManager;
    }
    @Override
    public void onButtonClick(Dialog dialog, int type) {
        dialog.dismiss();
        updateManager.progressDialog = null;
    }
}
