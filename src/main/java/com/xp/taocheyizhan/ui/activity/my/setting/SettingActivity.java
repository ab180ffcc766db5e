/*
 * Settings screen where one click handler sends taps on six rows to other screens or to network
 * calls. The version row asks the server for the latest version, and VersionCheckCallback decides
 * whether to offer an update. The exit row shows a loading dialog and sends an authenticated
 * logout request handled by LogoutCallback. The toolbar shows the installed version name, and its
 * navigation icon is handled by SettingFinishListener.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmevan.basics.ui.base.ProjectBaseSingleClickActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;

import app.AppContextHolder;
import app.http.HttpUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import lib.base.core.ui.dialog.LoadingDialog;

public class SettingActivity extends ProjectBaseSingleClickActivity implements View.OnClickListener {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initToolbar();
        bindClickListeners();
    }
    private void bindClickListeners() {
        // Every row sends its clicks to this activity's onClick, so an id added here also needs a
        // case in the switch, or its clicks do nothing.
        findViewById(R.id.llSelectPws).setOnClickListener(this);
        findViewById(R.id.llUpdataVersion).setOnClickListener(this);
        findViewById(R.id.llUserAgreement).setOnClickListener(this);
        findViewById(R.id.llPrivacyRights).setOnClickListener(this);
        findViewById(R.id.llAbout).setOnClickListener(this);
        findViewById(R.id.tvExitLogin).setOnClickListener(this);
    }

    private  void initToolbar(){
        StatusBarUtils.initTransparentStatusBar(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setBackgroundResource(android.R.color.white);

        //设置工具栏标题文字
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_centre_title_right_button_title);
        TextView updataVersion=(TextView) findViewById(R.id.updataVersion);
        // This versionName is the same value VersionCheckCallback compares with the server's
        // version.
        updataVersion.setText(AppContextHolder.getInstance().versionName);
        tvTitle.setText("设置");
        toolbar.setNavigationOnClickListener(new SettingFinishListener(this));

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSelectPws:
                Intent upPwdIntent = new Intent(this, UpdatePwdActivity.class);
                startActivity(upPwdIntent);
                break;
            case R.id.llUpdataVersion:
                checkUpdate();
                break;
            // The user-agreement and privacy rows both start AboutUsActivity with no extras, so
            // they open the same page.
            case R.id.llUserAgreement:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.llPrivacyRights:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.llAbout:
                Intent intentAbout = new Intent(this, AboutProjectActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.tvExitLogin:
                logout();
                break;
        }
    }
    private void checkUpdate(){

        // Uses plain get, unlike the getWithAuth used by logout, and shows no loading dialog
        // before sending.
        HttpUtils.get(UrlConfig.INSTANCE.getVersionUrl())
                .params("type", "Android")
                .execute(new VersionCheckCallback(this) );

    }
    //退出登录
    private void logout(){
        // The dialog is shown before the request is sent, so it covers the whole wait.
        LoadingDialog.getInstance().show(this, "提交数据");
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getLogoutUrl())
                .execute(new LogoutCallback(this) );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
