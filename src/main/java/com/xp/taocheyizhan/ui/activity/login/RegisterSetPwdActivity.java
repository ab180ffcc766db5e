/*
 * Final step of registration, where the user enters a password twice and submits it. onCreate
 * applies the status bar style, inflates the layout, binds the views, and sizes a placeholder view
 * to the status bar height above a white toolbar with a back icon and a click listener. A tap on
 * the finish view checks that both entries are non-empty, then that they are equal, then the
 * format rule in isPasswordInvalid. It then shows a loading dialog, encrypts the password and
 * sends it as newPass in an authenticated GET, leaving the outcome to SetPwdResponseCallback.
 * onDestroy releases the view binding once.
 */
package com.xp.taocheyizhan.ui.activity.login;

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

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;

import app.http.HttpUtils;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.base.core.util.codec.CodecUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import lib.base.core.util.screen.ScreenUtils;
import app.util.ToastUtil;

/**
 * 注册（设置密码）
 */
public class RegisterSetPwdActivity extends ProjectBaseEditActivity {

    @BindView(R.id.etPwd)
    EditText etPwd;         //密码
    @BindView(R.id.etPwd2)
    EditText etPwd2;        //请再次输入密码
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.apply(this);
        setContentView(R.layout.activity_register_set_pwd);
        // Binding must follow setContentView, since required views are looked up in the inflated
        // layout and a missing one throws.
        unbinder = ButterKnife.bind(this);
        initToolbar();
    }

    /**
     * 初始化自定义顶部导航
     */
    private void initToolbar() {
        //		1、填充statusBarView
        View statusBarView = findViewById(R.id.statusBarView);
        // The placeholder takes the real status bar height so the toolbar is laid out below the
        // status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams01 = statusBarView.getLayoutParams();
        layoutParams01.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams01);
        //2、初始化Toolbar视图
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setBackgroundResource(android.R.color.white);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        TextView tvTitle = findViewById(R.id.toolbar_centre_title_right_button_title);
        tvTitle.setText("");
        //设置NavigationIcon的点击事件
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }

    @OnClick(R.id.tvFinishRegister)
    public void onViewClicked() {
        String pwd1 = etPwd.getText().toString();
        String pwd2 = etPwd2.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.show("");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.show("");
            return;
        }
        // Equality is checked before the format rule, so mismatched entries report a mismatch even
        // if both are also malformed.
        if (!TextUtils.equals(pwd1, pwd2)) {
            ToastUtil.show("两次密码不一致");
            return;
        }
        if (isPasswordInvalid(pwd1)) {
            ToastUtil.show("");
            return;
        }
        LoadingDialog.getInstance().show(this, "");
        //加密
        String newPass = CodecUtils.encrypt(pwd2);
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getUpdatePassUserUrl())
                .params("newPass", newPass, new boolean[0])
                .execute(new SetPwdResponseCallback(this));
    }

    /**
     * 判断密码是否不符合规范
     */
    public static boolean isPasswordInvalid(String s) {
        // Examples: "123456" is all digits and is rejected; "abc12" has length 5 and "abcdefghijk"
        // length 11, so both are rejected; "abc123" passes. A null argument throws.
        if (s.matches("[0-9]+")) {
            return true;
        }
        if (s.matches("")) {
            return true;
        }
        if (s.length() < 6) {
            return true;
        }
        if (s.length() > 10) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind to a single call, since a second unbind throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
