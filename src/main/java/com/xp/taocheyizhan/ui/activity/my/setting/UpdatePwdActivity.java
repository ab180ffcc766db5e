/*
 * Lets the user change their password. The confirm button checks the old password, the new
 * password and its repeat in turn, stopping with a toast at the first failure. It then sends both
 * passwords, encoded, to the update endpoint through an authenticated GET handled by
 * UpdatePwdCallback. isInvalidPassword holds the strength rule, and the ButterKnife unbinder is
 * released in onDestroy.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http.HttpUtils;
import lib.base.core.util.codec.CodecUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

public class UpdatePwdActivity extends ProjectBaseEditActivity {

    @BindView(R.id.tv_pass_old_edt)
    EditText etOldPwd;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    private Unbinder unbinder;



    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initTranslucentStatusBar(this);
        setContentView(R.layout.activity_update_pwd);
        // The Unbinder is kept so onDestroy can clear the bound views; the null check there makes
        // a repeat call do nothing.
        unbinder = ButterKnife.bind(this);
        initToolbar();
    }
    private  void initToolbar(){
        StatusBarUtils.initTransparentStatusBar(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);

        TextView tvTitle = (TextView) findViewById(R.id.toolbar_centre_title_right_button_title);
        tvTitle.setText("修改密码");
        toolbar.setNavigationOnClickListener(new UpdatePwdBackListener(this));

    }

    @OnClick(R.id.tv_pass_sure_btn)
    public void onViewClicked() {
        String oldPw = etOldPwd.getText().toString();
        String pwdStr = etPwd.getText().toString();
        String pwd2Str = etPwd2.getText().toString();
        if (TextUtils.isEmpty(oldPw)){
            ToastUtil.show("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2Str)) {
            ToastUtil.show("请再次输入密码");
            return;
        }
        // The two entries must match exactly; nothing is trimmed, so a trailing space makes them
        // differ.
        if (!TextUtils.equals(pwdStr, pwd2Str)) {
            ToastUtil.show( "两次密码不一致");
            return;
        }
        // Only the new password is checked for strength; the old one only has to be non-empty.
        if (isInvalidPassword(pwdStr)){
            ToastUtil.show("请设置6-10位数字和字母组合");
            return;
        }
        LoadingDialog.getInstance().show(this,"获取数据");
        // Both passwords pass through CodecUtils.encrypt before being added to this request.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getUpdatePassUrl())
                .params("oldPass",CodecUtils.encrypt(oldPw))
                .params("newPass",CodecUtils.encrypt(pwdStr))
                .execute(new UpdatePwdCallback(this) );
    }
    /**
     * Returns true, meaning invalid, for a password made only of digits, only of ASCII letters, or
     * whose length is outside 6 to 10. For example, "123456" fails as all digits, "abcdef" as all
     * letters, "a1" as too short and "abc12345678" (11 characters) as too long, while "abc123"
     * passes. An empty string matches neither pattern and fails the length test, so it is invalid.
     */
    public static boolean isInvalidPassword( String pwd) {
        Matcher matcher;
        // 纯数字
        Pattern pattern = Pattern.compile("[0-9]+");
        matcher=pattern.matcher(pwd);
        if (matcher.matches()){
            return true;
        }
        // 纯字母
        Pattern pattern2 = Pattern.compile("[a-zA-Z]+");
        matcher=pattern2.matcher(pwd);
        if (matcher.matches()){
            return true;
        }
        // 长度须为6-10位
        if (pwd.length() >= 6 && pwd.length() <= 10) {
            return false;
        } else {
            // 返回超出范围的异常密码
            return true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder!=null){
            unbinder.unbind();
            unbinder=null;
        }
    }
}
