/*
 * Handles the registration response. On status 200 it saves the returned token in UserManager,
 * sets result code 666 with the user data as JSON under "json", and then either finishes when
 * openType is 1 or opens RegisterSetPwdActivity for a result with request code 666; other statuses
 * toast the server message.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;

import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;

import app.user.UserManager;
import lib.basics.core.json.JsonUtil;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

class RegisterResultCallback extends ResponseCallback<ResponseUserEntity> {
    
    final RegisterPhoneActivity activity;
    
    RegisterResultCallback(RegisterPhoneActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public Class<ResponseUserEntity> getResponseClass() {
        return ResponseUserEntity.class;
    }
    
    @Override
    public void onSuccess(ResponseUserEntity response) {
        LoadingDialog.getInstance().dismissLoading();
        if (response != null) {
            if (response.status == 200) {
                // Saved before either navigation branch, so the token is in place whichever path
                // runs.
                UserManager.getInstance().setToken(response.data.getToken());
                Intent intent = new Intent();
                intent.putExtra("json", JsonUtil.toJson(response.data));
                // Set in both branches; when openType is not 1 the activity stays open, so the
                // caller receives this result only once it finishes later.
                activity.setResult(666, intent);
                if (activity.openType == 1) {
                    activity.finish();
                } else {
                    Intent pwdIntent = new Intent(activity, RegisterSetPwdActivity.class);
                    activity.startActivityForResult(pwdIntent, 666);
                }
            } else {
                ToastUtil.show(response.message);
            }
        }
    }
}
