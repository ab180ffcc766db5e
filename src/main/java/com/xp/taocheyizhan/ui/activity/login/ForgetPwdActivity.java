/*
 * Runs the first step of password recovery. The user types a phone number, requests an SMS code,
 * enters it, and moves on to ForgetSetPwdActivity with the phone, code and message id. Clicks
 * arrive through onViewClicked. The send-code callback stores messageId and calls startCountDown,
 * and next will not go on until messageId is set. When the next screen answers request 666 with
 * result 666, this screen closes as well. onDestroy stops the timer and releases the bindings.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;

import app.util.ToastUtil;
import lib.base.core.util.screen.ScreenUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;

/**
 * 忘记密码（手机号 + 验证码），下一步设置新密码
 */
public class ForgetPwdActivity extends ProjectBaseEditActivity {
    EditText etUserName;
    EditText etSmsCode;
    TextView tvGetCheckCode;
    /**
     * Id of the sent SMS code, set by the send-code callback. It stays null until a code has been
     * sent, and next stops while it is empty.
     */
    String messageId;
    /**
     * Set only once a code has been sent, so onDestroy checks it for null before cancelling it.
     */
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_forget_pwd);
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
        toolbar.setNavigationOnClickListener(new ForgetPwdBackClickListener(this));
    }

    /**
     * Receives taps from the debounced click classes. Ids that are not listed do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvGetCheckCode: //获取验证码
                SmsCodeSender.sendCode(this, etUserName, new ForgetPwdSendCodeCallback(this));
                break;
            case R.id.tvNext: //下一步：设置新密码
                next();
                break;
            case R.id.tvLoginError: //返回登录
                finish();
                break;
        }
    }

    private void next() {
        // checkedPhone has already shown a toast when it returns null, so this method only stops.
        String phone = SmsCodeSender.checkedPhone(etUserName);
        if (phone == null) {
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // A typed code cannot be used without the message id, and the id exists only after a
        // successful send.
        if (TextUtils.isEmpty(messageId)) {
            ToastUtil.show("请先获取验证码");
            return;
        }
        Intent intent = new Intent(this, ForgetSetPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        intent.putExtra("messId", messageId);
        // Request code 666 lets onActivityResult pick out the answer from the new-password screen.
        startActivityForResult(intent, 666);
    }

    /**
     * 获取验证码倒计时
     */
    void startCountDown() {
        // Blocks repeat sends while the countdown runs for 60 * 1000 ms in total, ticking every
        // 1000 ms, which gives 60 ticks.
        tvGetCheckCode.setClickable(false);
        countDownTimer = new ForgetPwdCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新密码已设置，回到登录页
        if (requestCode == 666 && resultCode == 666) {
            finish();
        }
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
