/*
 * Binds ShopInfoFragment's five view fields to views looked up by id in the source view, and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or of another
 * type, so the layout must contain all five. Each binding unbinds once: target is nulled, so a
 * second call throws IllegalStateException.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
    private ShopInfoFragment target;

    @UiThread
    public ShopInfoFragment_ViewBinding(ShopInfoFragment target, View source) {
        this.target = target;
        target.tvVipYear = Utils.findRequiredViewAsType(source, R.id.tvVipYear, "field 'tvVipYear'", TextView.class);
        target.tvZaiShou = Utils.findRequiredViewAsType(source, R.id.tvZaiShou, "field 'tvZaiShou'", TextView.class);
        target.tvYiShou = Utils.findRequiredViewAsType(source, R.id.tvYiShou, "field 'tvYiShou'", TextView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imageList'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check instead of reaching
        // the fragment.
        this.target = null;
        target.tvVipYear = null;
        target.tvZaiShou = null;
        target.tvYiShou = null;
        target.imageList = null;
        target.tvAddress = null;
    }
}
