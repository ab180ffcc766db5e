/*
 * Handles the shop-certification status reply for MainMyFragment and picks the next step from the
 * status string in data. In both cases the loading dialog is dismissed first. Mode 1 opens the
 * certification form when the user is uncertified and otherwise explains the status. Mode 2 opens
 * the shop's info page only once certification is complete and otherwise explains the status. A
 * null response, a status other than 200, a null or unknown state, or any mode besides 1 and 2
 * ends with no navigation and no message.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.ui.activity.my.ShopAuthenticationActivity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;

public final class ShopAuthCallback extends ResponseCallback<ResponceBean> {

    /**
     * mode selects which of the two reactions in onSuccess is used; the caller must pass 1 or 2
     * for anything to happen.
     */
    ShopAuthCallback(MainMyFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    final MainMyFragment fragment;

    final int mode;

    @Override
    public void onSuccess(@Nullable ResponceBean response) {
        LoadingDialog.getInstance().dismiss();
        // A non-200 reply is dropped without a message; only the dialog dismissal above has an
        // effect.
        if (response != null && response.status == 200) {
            String state = response.  data;
            switch (mode) {
                case 1:
                    if (null != state) {
                        switch (state) {
                            // States "0" and "3" are handled the same way: in mode 1 both open
                            // ShopAuthenticationActivity.
                            case "0"://未认证
                            case "3":
                                fragment.  startActivity(new Intent(fragment.  getActivity(), ShopAuthenticationActivity.class));
                                break;
                            case "1"://审核中
                                ToastUtil.Companion.showText("您的申请正在审核中");
                                break;
                            case "2"://认证完成
                                ToastUtil.Companion.showText("您已认证通过");
                                break;
                        }
                    }
                    break;

                // Mode 2 treats the same states as a gate. Uncertified or under-review users only
                // get a toast, and only state "2" leads to a screen.
                case 2:
                    // Returning early on a null state skips the switch, which would otherwise
                    // throw NullPointerException when switching on a null String.
                    if (null == state)return;
                    switch (state) {
                        case "0"://未认证
                        case "3":
                            ToastUtil.Companion.showText("您还未认证商家，请先认证");
                            break;
                        case "1"://审核中
                            ToastUtil.Companion.showText("您的申请正在审核中");
                            break;
                        case "2"://认证完成
                            // ShopInfoActivity is opened with position 1 and openType 1; these are
                            // the extras this path sends to that screen.
                            Intent intent = new Intent(fragment.  getActivity(), ShopInfoActivity.class);
                            intent.putExtra("position", 1);
                            intent.putExtra("openType", 1);
                            fragment.  startActivity(intent);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(@NonNull Response<String> response) {
        // The superclass handles the error first, then the loading dialog is dismissed, just as in
        // onSuccess.
        super.onError(response);
        LoadingDialog.getInstance().dismiss();
    }

    @NonNull
    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
