package com.xp.taocheyizhan.ui.activity.my.setting;

import app.user.UserManager;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;

import app.AppContextHolder;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

/**
 * On status 200 clears the stored user, the token and the login flag and closes the settings
 * screen; any other status shows the server message instead.
 */
class LogoutCallback extends ResponseCallback<ResponceBean> {
    final SettingActivity activity;

    LogoutCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        // A null response only dismisses the dialog, with no toast.
        if (response != null) {
            if (response.status == 200) {
                UserManager.getInstance().clear();
                AppContextHolder.getInstance().loggedIn = false;
                this.activity.finish();
            } else {
                ToastUtil.show(response.message);
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
