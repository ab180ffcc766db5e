/*
 * Screen where the user types a new password twice to finish a forgotten-password reset. onCreate
 * inflates the layout, binds the two password fields and the finish button through ButterKnife,
 * and sets up the toolbar. Tapping finish checks the inputs and reads the phone, smsCode and
 * messId extras from the launching Intent. It then encrypts the password and sends a reset request
 * whose reply goes to ForgetSetPwdCallback. onDestroy releases the bindings.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.http.HttpUtils;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.base.core.util.codec.CodecUtils;
import lib.base.core.util.screen.ScreenUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import app.util.ToastUtil;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;

public class ForgetSetPwdActivity extends ProjectBaseEditActivity {
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_forget_pwd_set);
        // Binding must follow setContentView because it looks views up in the inflated layout; the
        // Unbinder is kept so onDestroy can clear them.
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * 设置和初始化Toolbar
     */
    private void setupToolbar() {
        // The placeholder view is resized to the real status bar height, so the toolbar below it
        // is not drawn under the status bar.
        View statusBarView = findViewById(R.id.statusBarView);
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusParam = statusBarView.getLayoutParams();
        statusParam.height = statusHeight;
        statusBarView.setLayoutParams(statusParam);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setBackgroundResource(android.R.color.white);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        TextView tvTitle = findViewById(R.id.toolbar_centre_title_right_button_title);
        tvTitle.setText("");
        // Back navigation is handled by ForgetSetPwdBackListener, which is given this activity.
        toolbar.setNavigationOnClickListener(new ForgetSetPwdBackListener(this));
    }

    @OnClick(R.id.tvFinish)
    public void onViewClicked() {
        String newPwd = etPwd.getText().toString();
        String confirmPwd = etPwd2.getText().toString();
        // Checks run in a fixed order and each stops at its first failure with a toast: empty new
        // password, empty confirmation, mismatch, then the content and length rules.
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show("");
            return;
        }
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastUtil.show("两次密码不一致");
            return;
        }
        // newPwd equals confirmPwd at this point, so checking one of them covers both.
        boolean invalidPassword = isPasswordInvalid(newPwd);
        if (invalidPassword) {
            ToastUtil.show("");
            return;
        }
        // These extras come from the Intent that started this screen; a missing key yields null.
        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        String smsCode = intent.getStringExtra("smsCode");
        String messId = intent.getStringExtra("messId");
        // The password is encrypted before sending, so the typed text never goes into the request.
        String encrypt = CodecUtils.encrypt(confirmPwd);
        // A loading dialog is shown before the request is sent.
        LoadingDialog.getInstance().show(this, "");
        HttpUtils.get(UrlConfig.INSTANCE.getForgetPassUrl())
                .params("newPass", encrypt)
                .params("phoneCode", smsCode)
                .params("messId", messId)
                .params("phone", phone)
                .execute(new ForgetSetPwdCallback(this));
    }


    /**
     * 返回 true 表示密码不符合要求
     */
    public static boolean isPasswordInvalid(final String password) {
        // Rules are applied in order: all digits is rejected ("123456"), empty is rejected, and
        // fewer than 6 or more than 10 characters is rejected. For example "abc123" passes, while
        // "abc12" (5 characters) and "abcdefghijk" (11) fail. A null argument throws
        // NullPointerException.
        if (password.matches("[0-9]+")) {   //验证纯数字
            return true;
        }
        if (password.matches("")) {
            return true;
        }
        // 最短的六位密码
        if (password.length() < 6) {
            return true;
        }

        // 最长十位密码
        return password.length() > 10;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is nulled after unbinding, so a second pass never calls unbind again, which
        // would throw once the bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
