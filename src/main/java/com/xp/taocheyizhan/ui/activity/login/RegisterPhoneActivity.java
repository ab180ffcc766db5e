/*
 * Registers a phone number with an SMS code. With openType 1 it instead binds a phone to a
 * third-party account, sending the unionid, nickname and avatar URL passed in the intent. Clicks
 * go through onViewClicked. CheckCodeCallback fills messageId and calls startCountDown, and
 * register checks the agreement, phone, code and messageId before it sends. The agreement checkbox
 * gets a change listener, and the next button's starting alpha matches the box. A 666 result for
 * request 666 closes this screen.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.request.PostRequest;
import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.ui.activity.my.setting.AboutUsActivity;

import app.http.HttpUtils;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.base.core.util.screen.ScreenUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;

/**
 * 注册（手机号 + 验证码）；openType 1 为第三方登录后绑定手机号
 */
public class RegisterPhoneActivity extends ProjectBaseEditActivity {
    TextView tvRegisterTitle;
    EditText etUserName;
    EditText etSmsCode;
    TextView tvGetCheckCode;
    TextView tvNext;
    CheckBox cbAgree;
    TextView tvUserAgreement;
    TextView tvPrivacyPolicy;
    /**
     * Set by CheckCodeCallback once a code has been sent, and checked by register before sending.
     */
    String messageId;
    /**
     * Read from the intent with a default of 0. Only the value 1 adds the third-party fields to
     * the register request.
     */
    int openType;
    /**
     * Third-party profile data from the intent, used only when openType is 1. They are null when
     * the extras are absent.
     */
    private String wxUnionid;
    private String headImgUrl;
    private String nickname;
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_register_phone);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        openType = intent.getIntExtra("openType", 0);
        wxUnionid = intent.getStringExtra("wxUnionid");
        headImgUrl = intent.getStringExtra("headImgUrl");
        nickname = intent.getStringExtra("nickname");
        setupToolbar();
        // The listener is attached first so that later toggles are handled. The next line matches
        // the starting state: checked gives full alpha, unchecked gives 0.5.
        cbAgree.setOnCheckedChangeListener(new PolicyCheckChangeListener(this));
        tvNext.setAlpha(cbAgree.isChecked() ? 1.0F : 0.5F);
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
        toolbar.setNavigationOnClickListener(new RegisterPhoneBackListener(this));
    }

    /**
     * Receives taps from the debounced click classes. Unlisted ids do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvGetCheckCode: //获取验证码
                SmsCodeSender.sendCode(this, etUserName, new CheckCodeCallback(this));
                break;
            case R.id.tvNext: //注册
                register();
                break;
            case R.id.tvUserAgreement: //用户协议
            // Both links open the same AboutUsActivity screen.
            case R.id.tvPrivacyPolicy: //隐私政策
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tvLoginError: //返回登录
                finish();
                break;
        }
    }

    private void register() {
        // Checked first, so an unchecked box blocks registration even when all input is valid. The
        // faded button still receives taps, so this check is what stops them.
        if (!cbAgree.isChecked()) {
            ToastUtil.show("请阅读并同意用户协议和隐私政策");
            return;
        }
        String phone = SmsCodeSender.checkedPhone(etUserName);
        if (phone == null) {
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // A typed code is useless without the message id, which exists only after a successful
        // send.
        if (TextUtils.isEmpty(messageId)) {
            ToastUtil.show("请先获取验证码");
            return;
        }
        LoadingDialog.getInstance().show(this, "");
        PostRequest<String> request = HttpUtils.get(UrlConfig.INSTANCE.getAddUserUrl())
                .params("phone", phone)
                .params("phoneCode", smsCode)
                .params("messId", messageId);
        // Only the binding flow adds these fields. With openType 0 the request carries the phone,
        // code and message id alone.
        if (openType == 1) {
            request.params("wxUnionid", wxUnionid);
            request.params("nickname", nickname);
            request.params("headImgUrl", headImgUrl);
        }
        request.execute(new RegisterResultCallback(this));
    }

    /**
     * 获取验证码倒计时
     */
    void startCountDown() {
        // Blocks repeat sends during a 60 * 1000 ms countdown that ticks every 1000 ms.
        tvGetCheckCode.setClickable(false);
        countDownTimer = new CheckCodeCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 设置密码完成：带着注册结果（setResult 666）回到登录页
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
