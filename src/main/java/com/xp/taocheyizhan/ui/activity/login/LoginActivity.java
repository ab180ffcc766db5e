/*
 * Login screen that signs in with a phone number and password, or hands off to QQ or WeChat
 * authorization, phone-code login and registration screens. onCreate clears any stored user, marks
 * the app logged out and registers for EventBus. A user arriving as a LoginUserInfo event, or as
 * JSON from a screen started with code 666, goes through saveLoginUser. saveLoginUser stores the
 * user and token, sets the logged-in flag and opens MainActivity. Password and third-party
 * requests are sent with LoginCallback and ThirdPartyLoginCallback. finish also opens MainActivity
 * when the session manager reports no login.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.response.login.LoginUserInfo;
import com.xp.taocheyizhan.ui.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.AppContextHolder;
import app.http.HttpUtils;
import lib.basics.core.json.JsonUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.base.core.ui.login.event.LoginEventListener;
import app.session.AppSessionManager;
import app.user.UserManager;
import lib.base.core.util.codec.CodecUtils;
import app.util.ColorUtil;
import lib.base.core.util.regex.RegexUtils;
import lib.base.core.util.screen.ScreenUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import app.util.ToastUtil;
import com.lzy.okgo.request.PostRequest;
import app.umeng.login.LoginManager;

/**
 * 描述：登录页面
 */

public class LoginActivity extends ProjectBaseEditActivity implements LoginEventListener {
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.ivPhoneLogin)
    ImageView ivPhoneLogin;
    @BindView(R.id.ivWxLogin)
    ImageView ivWxLogin;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPwd)
    EditText etPwd;
    private Unbinder unbinder;
    /**
     * login() sends a request only while this is false and sets it to true when sending; it is
     * package-private, so other classes in this package can read or reset it.
     */
    boolean isLoggingIn = false;
    /**
     * The helper runs the QQ and WeChat authorization; its results come back through
     * onActivityResult.
     */
    private LoginManager thirdPartyLoginHelper = new LoginManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupToolbar();
        // The stored user is cleared on every creation, so opening this screen always logs the
        // current user out.
        clearSession();
    }

    /**
     * 清除Session
     */
    public void clearSession() {
        UserManager.getInstance().clear();
        // saveLoginUser sets this flag back to true after a successful login.
        AppContextHolder.getInstance().loggedIn = false;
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
        tvTitle.setTextColor(ColorUtil.getColor(R.color.color_000000));
        tvTitle.setText("");
        toolbar.setNavigationOnClickListener(new LoginBackListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // After the base call, every result is handed to the third-party helper first, whatever
        // its request and result codes.
        super.onActivityResult(requestCode, resultCode, data);
        /** 第三方登录回调 */
        thirdPartyLoginHelper.handleActivityResult(this, requestCode, resultCode, data);
        // 666 is the request code used for the register and phone-login screens and also the
        // result code expected back; the user arrives as JSON under the "json" extra.
        if (requestCode == 666 && resultCode == 666) {
            // With no data Intent the result is ignored and this screen stays open.
            if (data != null) {
                String json = data.getStringExtra("json");
                LoginUserInfo jsonBean = JsonUtil.fromJson(json, LoginUserInfo.class);
                saveLoginUser(jsonBean);
                finish();
            }
        }
    }

    /**
     * 注解基于EventBus
     *
     * @param entity EventBus 发送的 LoginUserInfo实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void receiveUserEntity(LoginUserInfo entity) {
        // Runs on the main thread; a null event is ignored and the screen stays open.
        if (null != entity) {
            saveLoginUser(entity);
            finish();
        }
    }

    /**
     * jsonBean and its user must be non-null, otherwise the calls below throw
     * NullPointerException.
     */
    void saveLoginUser(LoginUserInfo jsonBean) {
        AppContextHolder.getInstance().loggedIn = true;
        UserEntity user = jsonBean.getUser();
        // The token is copied onto the user before it is saved and is also stored on its own.
        user.setToken(jsonBean.getToken());
        UserManager.getInstance().saveUser(user, null, null);
        UserManager.getInstance().saveToken(jsonBean.getToken());
        // MainActivity is started here, and each caller shown then calls finish.
        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(mainIntent);
    }

    @OnClick({R.id.tvLogin, R.id.tvForgetPwd, R.id.tvRegister, R.id.ivWxLogin, R.id.ivQQLogin, R.id.ivPhoneLogin})
    public void onViewClicked(View v) {
        // isRapidClick comes from the base class; a rejected click shows a toast and does nothing
        // else.
        if (isRapidClick()) {
            ToastUtil.show("操作太过频繁");
            return;
        }
        switch (v.getId()) {
            case R.id.tvLogin: //登录
                login();
                break;
            case R.id.tvForgetPwd: //忘记密码
                Intent forgetIntent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(forgetIntent);
                break;
            case R.id.tvRegister: //注册
                Intent registerIntent = new Intent(LoginActivity.this, RegisterPhoneActivity.class);
                // Started for a result with code 666, so a user returned by that screen is logged
                // in through onActivityResult.
                startActivityForResult(registerIntent, 666);
                break;
            case R.id.ivQQLogin://登录 QQ 授权登录
                // The type passed here is 0 for QQ and 1 for WeChat, the same codes
                // loginWithThirdParty documents.
                thirdPartyLoginHelper.login(LoginActivity.this, 0, new QqLoginListener(this));
                break;
            case R.id.ivWxLogin://登录 微信 授权登录
                thirdPartyLoginHelper.login(LoginActivity.this, 1, new WechatLoginListener(this));
                break;
            case R.id.ivPhoneLogin://手机号登录
                Intent loginPhoneIntent = new Intent(LoginActivity.this, LoginPhoneActivity.class);
                startActivityForResult(loginPhoneIntent, 666);
                break;
        }
    }

    private void login() {
        String pwdStr = etPwd.getText().toString();
        String accountNumStr = etUserName.getText().toString();
        if (TextUtils.isEmpty(accountNumStr)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtil.show("");
            return;
        }
        // The number must be exactly 11 digits starting with 1: "12345678901" passes, while
        // "1234567890" (10 digits) and "22345678901" fail.
        boolean match = RegexUtils.matches(accountNumStr, "^1\\d{10}$");
        if (!match) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // All input checks come before this point, so invalid input never sets isLoggingIn.
        if (!isLoggingIn) {
            LoadingDialog.getInstance().show(this, "");
            // Only the encrypted password is sent.
            String encrypt = CodecUtils.encrypt(pwdStr);
            isLoggingIn = true;
            // The JPush registration id goes out as jpushid with the credentials.
            String registrationId = JPushInterface.getRegistrationID(this);
            /** 账号密码登录  logintype 值为2"**/
            HttpUtils.get(UrlConfig.INSTANCE.getLoginUrl())
                    .params("username", accountNumStr)
                    .params("password", encrypt)
                    .params("jpushid", registrationId)
                    .params("logintype", "2")
                    .execute(new LoginCallback(this));
        } else {
            ToastUtil.show("数据正在请求中...");
        }
    }

    /**
     * @param thirdPartyUserId 第三方账户Id
     * @param thirdPartyType   第三方账户类型 0 QQ 1 微信
     * @param portraitUrl      第三方账户用户头像路径
     * @param nickname         第三方昵称
     */
    final void loginWithThirdParty(String thirdPartyUserId, int thirdPartyType, String portraitUrl, String nickname) {
        // Uses the same login URL and logintype as the password login; only the account parameter
        // differs.
        PostRequest<String> stringPostRequest = HttpUtils.get(UrlConfig.INSTANCE.getLoginUrl());
        // Any type other than 0 is sent as a WeChat id.
        if (thirdPartyType == 0) {
            stringPostRequest.params("qqNumber", thirdPartyUserId);
        } else {
            stringPostRequest.params("wechatNumber", thirdPartyUserId);
        }
        String registrationId = JPushInterface.getRegistrationID(this);
        stringPostRequest.params("jpushid", registrationId);
        stringPostRequest.params("logintype", "2");
        // The id, portrait URL and nickname are handed to the callback along with this activity.
        stringPostRequest.execute(new ThirdPartyLoginCallback(this, thirdPartyUserId, portraitUrl, nickname));
    }


    @Override
    public void finish() {
        // When the session manager reports no login, closing this screen first starts
        // MainActivity; when it reports a login, no extra MainActivity is started here.
        if (!AppSessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released first, then the EventBus subscription, so no event reaches this
        // activity after destruction.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
