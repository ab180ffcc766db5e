/*
 * Receives the user-info reply for MainMyFragment and dismisses the loading dialog. On status 200
 * it passes the user data to MainMyFragment.cacheUserInfo; on any other status it toasts the
 * server's message.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import androidx.annotation.Nullable;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

public final class UserInfoCallback extends ResponseCallback<ResponseUserEntity> {

    UserInfoCallback(MainMyFragment fragment) {
        this.fragment = fragment;
    }

    final MainMyFragment fragment;
    @Override
    public void onSuccess(@Nullable ResponseUserEntity response) {
        LoadingDialog.getInstance().dismiss();
        // A null response is dropped silently once the dialog is gone.
        if (response != null) {
            if (response.status == 200) {
                // cacheUserInfo is static and takes the fragment explicitly, so the callback
                // stores the data through the fragment instance it was given.
                MainMyFragment.cacheUserInfo(fragment, response.  data);
            }else
                ToastUtil.Companion.showText(response.  message);
        }
    }

    @Override
    public Class<ResponseUserEntity> getResponseClass() {
        return ResponseUserEntity.class;
    }


}
