/*
 * Dismisses the dialog on a button press and, when built with finishOnDismiss set to true, then
 * calls finishAll on the AppSessionManager singleton; the owner reference is stored but not read
 * here.
 */
package app.permission;

import android.content.DialogInterface;

import app.session.AppSessionManager;

class FinishClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper owner;
    final boolean finishOnDismiss;

    FinishClickListener(PermissionHelper owner, boolean finishOnDismiss) {
        this.owner = owner;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (this.finishOnDismiss) {
            AppSessionManager.getInstance().finishAll();
        }
    }
}
