/*
 * Handles the reply to a share-link request made for CarInfoActivity. It always closes the loading
 * dialog. On status 200 it stores the returned text on the activity, then either opens the share
 * dialog or asks for the location and phone permissions. A null reply or any other status shows no
 * message.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.Arrays;
import java.util.List;

import lib.base.core.ui.dialog.LoadingDialog;
import app.permission.PermissionHelper;

/**
 * Holds the activity and writes its extraText and permissionHelper fields directly.
 */
class ShareLinkCallback extends ResponseCallback<ResponceBean> {
    final CarInfoActivity activity;
    ShareLinkCallback(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        if (response != null) {
            if (response.status == 200) {
                String extraText = response.getData();
                // Saved before sharing because the share listener sends activity.extraText to
                // every platform.
                activity.extraText = extraText;
                // The helper is created lazily and kept on the activity for reuse.
                if (activity.permissionHelper == null) {
                    activity.permissionHelper = new PermissionHelper();
                }
                String[] permission = activity.permissionHelper.permissionGroups.locationPhonePermissions();
                // If permissions are already granted, the share dialog opens now. Otherwise only
                // the permission request is made here, and no dialog appears.
                if (activity.permissionHelper.hasPermissions(activity, permission)) {
                    activity.showShareDialog();
                } else {
                    List<String> list = Arrays.asList(permission);
                    // Whatever handles the result of this permission request has to match request
                    // code 700.
                    activity.permissionHelper.requestPermissions(activity, list, 700);
                }
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
