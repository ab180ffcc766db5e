/*
 * Binds MyBuyCarListFragment's view fields to the layout under source and releases them in unbind.
 * Construction assigns each field by id and registers a BuyCarViewClickListener on the empty-state
 * refresh view. unbind clears every field and that listener. After unbind the fragment's fields
 * read null.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.xp.taocheyizhan.R;

/**
 * Binds the list views of MyBuyCarListFragment by id; tv_empty_refresh clicks go to onViewClicked.
 */
public class MyBuyCarListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MyBuyCarListFragment target;

    /**
     * Kept only for removing the click listener in unbind.
     */
    private View viewTvEmptyRefresh;

    /**
     * Must run on the UI thread. A missing id or a wrong view class makes a lookup throw, with the
     * quoted field name in its message.
     */
    @UiThread
    public MyBuyCarListFragment_ViewBinding(MyBuyCarListFragment target, View source) {
        this.target = target;

        View view;
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The refresh view is looked up once and reused both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tvEmptyRefresh' and method 'onViewClicked'");
        target.tvEmptyRefresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tvEmptyRefresh'", TextView.class);
        viewTvEmptyRefresh = view;
        view.setOnClickListener(new BuyCarViewClickListener(this, target));
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBuyCarListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Since target is cleared first, a second unbind throws IllegalStateException.
        this.target = null;

        target.rlRefresh = null;
        target.rv = null;
        target.llEmpty = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tvEmptyRefresh = null;
        target.main = null;

        viewTvEmptyRefresh.setOnClickListener(null);
        viewTvEmptyRefresh = null;
    }
}
