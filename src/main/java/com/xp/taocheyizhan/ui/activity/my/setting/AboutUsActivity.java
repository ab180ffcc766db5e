/*
 * Shows a web page in a WebView with a toolbar title and a progress bar. onCreate binds the views,
 * then initData fills the title and URL, initToolbar wires back navigation, and initWebView
 * attaches AboutUsChromeClient and AboutUsWebViewClient before loading the URL. A back press from
 * the toolbar or the hardware key first steps back through the WebView history, and closes the
 * screen only when no history is left. The empty-state refresh text reloads the page.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.R;

import lib.basics.core.util.statusbar.StatusBarUtils;

public class AboutUsActivity extends ProjectBaseActivity {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView tvTitle;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    /**
     * Read by AboutUsChromeClient.onReceivedTitle. With 0, the page's own title is used only when
     * agreementTitle is empty; nothing in these classes changes it.
     */
    int titleMode=0;
    public String agreementTitle;
    public String url;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        StatusBarUtils.initStatusBar(this);
        // Binding must come after setContentView so the @BindView fields resolve against the
        // inflated layout. It must also come before initToolbar and initWebView, which use those
        // fields; initData runs before initWebView because initWebView reads agreementTitle and
        // url.
        ButterKnife.bind(this);
        initData();
        initToolbar();
        initWebView();
    }

    protected void initData() {
        agreementTitle="用户协议";
        url="https://statement.example";
    }

    private void initToolbar() {
        myToolbar.setNavigationOnClickListener(new AboutUsBackListener(this));
    }
    private void initWebView() {
       tvTitle.setText(agreementTitle);
        webView.setWebChromeClient(new AboutUsChromeClient(this));
        webView.setWebViewClient(new AboutUsWebViewClient(this));
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded page, and LOAD_NO_CACHE makes
        // each load and reload fetch from the network instead of the cache.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置字符编码集
        settings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
    }
    /**
     * 网络异常情况处理提示
     */
    public void showNetworkError(BGARefreshLayout refreshLayout, LinearLayout llEmpty, ImageView ivEmpty, TextView tv_empty_refresh, TextView tvEmpty) {
        //网络异常情况处理
        if (refreshLayout != null) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
            refreshLayout.setVisibility(View.GONE);
        }
        // Only refreshLayout may be null; the other four views are used without a check.
        llEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        tv_empty_refresh.setVisibility(View.VISIBLE);
        tvEmpty.setText("当前网络不佳，刷新试试！");
        ivEmpty.setBackgroundResource(R.drawable.shuaxin);
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_empty_refresh:
                webView.reload();
                break;

        }
    }

    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // For the back key, when history exists goBack runs and the method returns false without
        // calling super. Otherwise finish() runs and the event still falls through to
        // super.onKeyDown. Any other key goes straight to super.
        if (keyCode == event.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
