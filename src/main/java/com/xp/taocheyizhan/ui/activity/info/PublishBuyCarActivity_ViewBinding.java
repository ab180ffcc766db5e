/*
 * Binds PublishBuyCarActivity in the ButterKnife style. The constructor finds each required view
 * by id, stores it in the activity's fields and wires ivYyzz and tvNext to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching both click
 * listeners, and it may succeed only once.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class PublishBuyCarActivity_ViewBinding implements Unbinder {
    private PublishBuyCarActivity target;

    private View viewIvYyzz;
    private View viewTvNext;

    @UiThread
    public PublishBuyCarActivity_ViewBinding(PublishBuyCarActivity target) {
        // With no explicit root, views are looked up in the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishBuyCarActivity_ViewBinding(final PublishBuyCarActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife fails here, naming the quoted field, if the id is absent or the view has
        // another type.
        target.tvLianXiRen = Utils.findRequiredViewAsType(source, R.id.tvLianXiRen, "field 'tvLianXiRen'", EditText.class);
        target.tvLianXiPhone = Utils.findRequiredViewAsType(source, R.id.tvLianXiPhone, "field 'tvLianXiPhone'", EditText.class);
        target.tvQiuGouCarType = Utils.findRequiredViewAsType(source, R.id.tvQiuGouCarType, "field 'tvQiuGouCarType'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivYyzz, "field 'ivYyzz' and method 'onViewClicked'");
        target.ivYyzz = Utils.castView(view, R.id.ivYyzz, "field 'ivYyzz'", ImageView.class);
        // The raw view is kept so that unbind can remove its listener after the target field is
        // cleared.
        viewIvYyzz = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on next does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtMiaoShu = Utils.findRequiredViewAsType(source, R.id.edtMiaoShu, "field 'edtMiaoShu'", EditText.class);
        target.tvShowMiaoShuNum = Utils.findRequiredViewAsType(source, R.id.tvShowMiaoShuNum, "field 'tvShowMiaoShuNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishBuyCarActivity target = this.target;
        // A second unbind throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above fails on any later call.
        this.target = null;

        target.tvLianXiRen = null;
        target.tvLianXiPhone = null;
        target.tvQiuGouCarType = null;
        target.ivYyzz = null;
        target.edtMiaoShu = null;
        target.tvShowMiaoShuNum = null;
        target.tvNext = null;
        target.main = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewIvYyzz.setOnClickListener(null);
        viewIvYyzz = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
