/*
 * Binds AboutUsActivity's views by id with ButterKnife and wires the empty-page refresh click.
 * unbind() then reverses both steps. Every lookup is required, so a layout missing one of these
 * ids fails when binding.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

/**
 * Binds the toolbar, web view, progress bar and empty page; the refresh text's click goes to
 * onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a second unbind() is detected.
     */
    private AboutUsActivity target;

    /**
     * The refresh view is kept here so unbind() can remove its click listener without looking it
     * up again.
     */
    private View viewEmptyRefresh;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        View view;
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_centre_title_right_button_title, "field 'tvTitle'", TextView.class);
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // One lookup serves both the tvEmptyRefresh field and the click listener, so the view is
        // fetched once and cast separately.
        view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tvEmptyRefresh' and method 'onViewClicked'");
        target.tvEmptyRefresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tvEmptyRefresh'", TextView.class);
        viewEmptyRefresh = view;
        // The listener gets both this binding and the target.
        view.setOnClickListener(new AboutUsClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the activity from holding views after unbinding.
        target.myToolbar = null;
        target.webView = null;
        target.tvTitle = null;
        target.myProgressBar = null;
        target.llEmpty = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tvEmptyRefresh = null;

        // The listener is detached so the view no longer references the listener or the activity
        // behind it.
        viewEmptyRefresh.setOnClickListener(null);
        viewEmptyRefresh = null;
    }
}
