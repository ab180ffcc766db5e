/*
 * Binds the eight header and tab views of ShopInfoActivity with ButterKnife from a root view, and
 * unbind sets the same eight fields back to null.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.view.image.RoundImageView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
    private ShopInfoActivity target;

    /**
     * Defaults the root to the window's decor view, so the content view must be set first, as
     * onCreate does before binding.
     */
    @UiThread
    public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type; vpOrder and the tab strip must both be found for setupTabs.
        target.fragHomeInformationLayoutTabstrip = Utils.findRequiredViewAsType(source, R.id.frag_home_information_layout_tabstrip, "field 'fragHomeInformationLayoutTabstrip'", TabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.ivShopImage, "field 'ivShopImage'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvVipYear = Utils.findRequiredViewAsType(source, R.id.tvVipYear, "field 'tvVipYear'", TextView.class);
        target.tvZaiShou = Utils.findRequiredViewAsType(source, R.id.tvZaiShou, "field 'tvZaiShou'", TextView.class);
        target.tvYiShou = Utils.findRequiredViewAsType(source, R.id.tvYiShou, "field 'tvYiShou'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopInfoActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing drops the activity's references to these views.
        target.fragHomeInformationLayoutTabstrip = null;
        target.vpOrder = null;
        target.ivShopImage = null;
        target.tvShopName = null;
        target.tvVipYear = null;
        target.tvZaiShou = null;
        target.tvYiShou = null;
        target.tvAddress = null;
    }
}
