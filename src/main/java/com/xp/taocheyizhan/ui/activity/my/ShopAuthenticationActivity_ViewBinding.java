/*
 * Binds the 18 view fields of ShopAuthenticationActivity with ButterKnife: the constructor looks
 * each one up by resource id under a root view and assigns it, and unbind sets them all back to
 * null. Other classes in this package read these fields directly, for example tvShopRegion, ivYyzz
 * and ivSjLogo, so the fields hold views only between binding and unbind.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class ShopAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; it is set to null by unbind so that a second unbind can
     * be detected.
     */
    private ShopAuthenticationActivity target;

    /**
     * Uses the activity's window decor view as the root, so the content view must already be set
     * for the lookups to find anything.
     */
    @UiThread
    public ShopAuthenticationActivity_ViewBinding(ShopAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The root may be any view that contains all 18 ids.
     */
    @UiThread
    public ShopAuthenticationActivity_ViewBinding(ShopAuthenticationActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws IllegalStateException naming the field when
        // the id is absent, and the AsType calls also fail when the view is not of the given
        // class; main is kept as a plain View with no cast.
        target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
        target.rb01 = Utils.findRequiredViewAsType(source, R.id.rb01, "field 'rb01'", RadioButton.class);
        target.rb02 = Utils.findRequiredViewAsType(source, R.id.rb02, "field 'rb02'", RadioButton.class);
        target.rb03 = Utils.findRequiredViewAsType(source, R.id.rb03, "field 'rb03'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edtShopName, "field 'edtShopName'", EditText.class);
        target.edtShopFarenName = Utils.findRequiredViewAsType(source, R.id.edtShopFarenName, "field 'edtShopFarenName'", EditText.class);
        target.edtShopIdCode = Utils.findRequiredViewAsType(source, R.id.edtShopIdCode, "field 'edtShopIdCode'", EditText.class);
        target.llShopRegionGroup = Utils.findRequiredViewAsType(source, R.id.llShopRegionGroup, "field 'llShopRegionGroup'", LinearLayout.class);
        target.tvShopRegion = Utils.findRequiredViewAsType(source, R.id.tvShopRegion, "field 'tvShopRegion'", TextView.class);
        target.edtShopAddressCode = Utils.findRequiredViewAsType(source, R.id.edtShopAddressCode, "field 'edtShopAddressCode'", EditText.class);
        target.rvShopFuwu = Utils.findRequiredViewAsType(source, R.id.rvShopFuwu, "field 'rvShopFuwu'", RecyclerView.class);
        target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.ivYyzz, "field 'ivYyzz'", ImageView.class);
        target.ivSjLogo = Utils.findRequiredViewAsType(source, R.id.ivSjLogo, "field 'ivSjLogo'", ImageView.class);
        target.rvShopImagList = Utils.findRequiredViewAsType(source, R.id.rvShopImagList, "field 'rvShopImagList'", RecyclerView.class);
        target.edtShopJianjie = Utils.findRequiredViewAsType(source, R.id.edtShopJianjie, "field 'edtShopJianjie'", EditText.class);
        target.tvShopJianJieTextNum = Utils.findRequiredViewAsType(source, R.id.tvShopJianJieTextNum, "field 'tvShopJianJieTextNum'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAuthenticationActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views; code that uses them
        // afterwards sees null.
        target.main = null;
        target.rb01 = null;
        target.rb02 = null;
        target.rb03 = null;
        target.radioGroup = null;
        target.edtShopName = null;
        target.edtShopFarenName = null;
        target.edtShopIdCode = null;
        target.llShopRegionGroup = null;
        target.tvShopRegion = null;
        target.edtShopAddressCode = null;
        target.rvShopFuwu = null;
        target.ivYyzz = null;
        target.ivSjLogo = null;
        target.rvShopImagList = null;
        target.edtShopJianjie = null;
        target.tvShopJianJieTextNum = null;
        target.tvNext = null;
    }
}
