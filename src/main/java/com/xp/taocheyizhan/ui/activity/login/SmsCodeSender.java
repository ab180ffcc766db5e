/*
 * Gives the phone-and-SMS-code screens one shared phone check and one send-code request.
 * checkedPhone validates the typed number and shows a toast when it fails. sendCode reuses that
 * check, then shows the loading dialog and sends the request. The callback passed in has to close
 * the dialog, because sendCode never does.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.net.ResponseCallback;

import app.http.HttpUtils;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.base.core.util.regex.RegexUtils;

/**
 * The steps the phone-and-SMS-code screens share: the typed phone number checked, and a code
 * sent to it.
 */
final class SmsCodeSender {
    private SmsCodeSender() {
    }

    /** The typed phone number, or null (after a toast) when it is empty or no mobile number. */
    static String checkedPhone(EditText etUserName) {
        String phone = etUserName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return null;
        }
        // Exactly 11 digits with a leading 1. For example, "13800000000" passes, while
        // "1380000000" (10 digits) fails. The text is not trimmed, so a stray space also fails.
        if (!RegexUtils.matches(phone, "^1\\d{10}$")) {
            ToastUtil.show("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    /** Asks the server to send a code to the typed phone number; the answer goes to callback. */
    static void sendCode(Activity activity, EditText etUserName, ResponseCallback<ResponceBean> callback) {
        String phone = checkedPhone(etUserName);
        if (phone == null) {
            return;
        }
        // Shown only after validation, so an invalid number never leaves a dialog open.
        LoadingDialog.getInstance().show(activity, "");
        HttpUtils.get(UrlConfig.INSTANCE.getVcodeUrl())
                .params("phone", phone)
                .execute(callback);
    }
}
