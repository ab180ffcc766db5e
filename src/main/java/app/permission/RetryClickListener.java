/*
 * Button handler that calls retry on the owning PermissionHelper with the stored activity, and
 * only then dismisses the dialog.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper owner;
    final Activity activity;

    RetryClickListener(PermissionHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.retry(activity);
        dialog.dismiss();
    }
}
