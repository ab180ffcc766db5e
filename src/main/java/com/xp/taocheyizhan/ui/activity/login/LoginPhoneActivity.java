/*
 * Logs a user in with a phone number and an SMS code. onViewClicked either sends a code through
 * SmsCodeSender or starts login, and the send-code callback fills messageId and starts the
 * countdown. login checks the inputs, sets isLoggingIn and shows the loading dialog before it
 * sends the request. LoginPhoneCallback clears the flag on success or error. On status 200 it
 * returns result 666 with the user as JSON and finishes the screen.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;

import app.http.HttpUtils;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.base.core.util.screen.ScreenUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;

/**
 * 手机号 + 验证码登录；登录结果（666 + json）交回登录页
 */
public class LoginPhoneActivity extends ProjectBaseEditActivity {
    EditText etUserName;
    EditText etSmsCode;
    TextView tvGetCheckCode;
    TextView tvPhoneLogin;
    TextView tvBack;
    /**
     * Filled by LoginPhoneSendCodeCallback from the reply data and sent back as messId with the
     * login.
     */
    String messageId;
    /**
     * Stops a second login request while one is still in flight. It is package-private so that
     * LoginPhoneCallback can reset it.
     */
    boolean isLoggingIn = false;
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_login_phone);
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * 设置和初始化Toolbar
     */
    private void setupToolbar() {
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
        toolbar.setNavigationOnClickListener(new LoginPhoneBackListener(this));
    }

    /**
     * Receives taps from the debounced click classes. Unlisted ids do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvGetCheckCode: //获取验证码
                SmsCodeSender.sendCode(this, etUserName, new LoginPhoneSendCodeCallback(this));
                break;
            case R.id.tvPhoneLogin: //登录
                login();
                break;
            case R.id.tvBack: //账号密码登录
                finish();
                break;
        }
    }

    private void login() {
        // A null result means checkedPhone has already shown its toast.
        String phone = SmsCodeSender.checkedPhone(etUserName);
        if (phone == null) {
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // Checked after the input checks, so invalid input never sets the flag. A second tap
        // during a request only shows a toast.
        if (isLoggingIn) {
            ToastUtil.show("数据正在请求中...");
            return;
        }
        // Set before the request goes out, so a repeat tap is caught even before any reply
        // arrives.
        isLoggingIn = true;
        LoadingDialog.getInstance().show(this, "");
        // Sends the phone, the code, the message id from the last send and this device's JPush
        // registration id.
        HttpUtils.get(UrlConfig.INSTANCE.getLoginUrl())
                .params("username", phone)
                .params("phoneCode", smsCode)
                .params("messId", messageId)
                .params("jpushid", JPushInterface.getRegistrationID(this))
                .execute(new LoginPhoneCallback(this));
    }

    /**
     * 获取验证码倒计时
     */
    void startCountDown() {
        // Blocks repeat sends during a 60 * 1000 ms countdown that ticks every 1000 ms, which
        // gives 60 ticks.
        tvGetCheckCode.setClickable(false);
        countDownTimer = new LoginPhoneCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from ticking into a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Set to null after use so that unbind runs at most once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
