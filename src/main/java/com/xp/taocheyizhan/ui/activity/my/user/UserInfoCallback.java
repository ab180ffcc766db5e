/*
 * Handles the user info response. It always dismisses the loading dialog first. On status 200 it
 * stores the returned user on the screen and then shows the full data. Any other status shows the
 * server message in a toast.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

public final class UserInfoCallback extends ResponseCallback<ResponseUserEntity> {
    final UserInfoActivity activity;

    UserInfoCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onSuccess(@Nullable ResponseUserEntity response) {
        LoadingDialog.getInstance().dismiss();
        // A null response is ignored after the dismissal, so the screen keeps whatever it already
        // showed.
        if (response != null) {
            if (response.status == 200) {
                this.activity.setUser(response.data.getUser());
                UserInfoActivity.showUserInfo(this.activity, response.data);
            } else {
                ToastUtil.show(response.message);
            }
        }
    }

    @Override
    @NotNull
    public Class<ResponseUserEntity> getResponseClass() {
        return ResponseUserEntity.class;
    }
}
