/*
 * Wires each view field of the sell-car screen to its layout view in one constructor and clears
 * every one in unbind, so the two lists must stay in step: a field added to only one of them is
 * either never set or kept after unbind. Lookups use the required-view helpers, which fail at once
 * when a layout id is missing or the view is of another type. The target reference is the only
 * state, and unbind consumes it.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

/**
 * Binds the views of PublishSellCarActivity and clears them on unbind. The screen sets its own
 * click listeners, so no listener is bound here.
 */
public class PublishSellCarActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private PublishSellCarActivity target;

    @UiThread
    public PublishSellCarActivity_ViewBinding(PublishSellCarActivity target) {
        // Uses the window's decor view as the root, so this form must run after setContentView has
        // put the layout in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishSellCarActivity_ViewBinding(PublishSellCarActivity target, View source) {
        this.target = target;

        // main is bound as a plain View, so no type check is made for it.
        target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
        // The type argument is checked against the view found, so a layout that swaps a widget
        // kind throws here instead of later at a cast.
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.toolbarCentreTitleRightButtonTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_centre_title_right_button_title, "field 'toolbarCentreTitleRightButtonTitle'", TextView.class);
        // Both buttons and their group are bound, so the screen can read either a button's checked
        // state or the group's choice.
        target.rb01 = Utils.findRequiredViewAsType(source, R.id.rb01, "field 'rb01'", RadioButton.class);
        target.rb02 = Utils.findRequiredViewAsType(source, R.id.rb02, "field 'rb02'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // Several fields come in pairs: a text view and a LinearLayout named with Group or ll, so
        // the row and its value can be reached separately.
        target.llCarPinpai = Utils.findRequiredViewAsType(source, R.id.llCarPinpai, "field 'llCarPinpai'", LinearLayout.class);
        target.tvCarPinpai = Utils.findRequiredViewAsType(source, R.id.tvCarPinpai, "field 'tvCarPinpai'", TextView.class);
        target.tvCheXing = Utils.findRequiredViewAsType(source, R.id.tvCheXing, "field 'tvCheXing'", TextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
        target.tvCarRanYouType = Utils.findRequiredViewAsType(source, R.id.tvCarRanYouType, "field 'tvCarRanYouType'", TextView.class);
        target.tvCarPaiFangType = Utils.findRequiredViewAsType(source, R.id.tvCarPaiFangType, "field 'tvCarPaiFangType'", TextView.class);
        target.tvGuoHuNum = Utils.findRequiredViewAsType(source, R.id.tvGuoHuNum, "field 'tvGuoHuNum'", TextView.class);
        target.tvGuoHuNumGroup = Utils.findRequiredViewAsType(source, R.id.tvGuoHuNumGroup, "field 'tvGuoHuNumGroup'", LinearLayout.class);
        target.tvBianSuXiang = Utils.findRequiredViewAsType(source, R.id.tvBianSuXiang, "field 'tvBianSuXiang'", TextView.class);
        target.tvShangPaiTime = Utils.findRequiredViewAsType(source, R.id.tvShangPaiTime, "field 'tvShangPaiTime'", TextView.class);
        target.tvShangPaiTimeGroup = Utils.findRequiredViewAsType(source, R.id.tvShangPaiTimeGroup, "field 'tvShangPaiTimeGroup'", LinearLayout.class);
        target.tvQiangXianTime = Utils.findRequiredViewAsType(source, R.id.tvQiangXianTime, "field 'tvQiangXianTime'", TextView.class);
        target.tvQiangXianTimeGroup = Utils.findRequiredViewAsType(source, R.id.tvQiangXianTimeGroup, "field 'tvQiangXianTimeGroup'", LinearLayout.class);
        // tvQiangXianNianJianTime has no Group layout bound, unlike the other date rows.
        target.tvQiangXianNianJianTime = Utils.findRequiredViewAsType(source, R.id.tvQiangXianNianJianTime, "field 'tvQiangXianNianJianTime'", TextView.class);
        target.tvChePaiAddress = Utils.findRequiredViewAsType(source, R.id.tvChePaiAddress, "field 'tvChePaiAddress'", TextView.class);
        target.tvChePaiAddressGroup = Utils.findRequiredViewAsType(source, R.id.tvChePaiAddressGroup, "field 'tvChePaiAddressGroup'", LinearLayout.class);
        target.tvShowCarAddress = Utils.findRequiredViewAsType(source, R.id.tvShowCarAddress, "field 'tvShowCarAddress'", TextView.class);
        // tvXingShiGongLi is an EditText despite its tv prefix, and the same holds for the
        // displacement, price and contact fields below.
        target.tvXingShiGongLi = Utils.findRequiredViewAsType(source, R.id.tvXingShiGongLi, "field 'tvXingShiGongLi'", EditText.class);
        target.tvXingShiGongLiGroup = Utils.findRequiredViewAsType(source, R.id.tvXingShiGongLiGroup, "field 'tvXingShiGongLiGroup'", LinearLayout.class);
        target.tvPaiLiang = Utils.findRequiredViewAsType(source, R.id.tvPaiLiang, "field 'tvPaiLiang'", EditText.class);
        // rbSg01, rbSg02 and rgShigu follow the same button-and-group pattern as rb01, rb02 and
        // radioGroup, and each set is wrapped in its own Group layout.
        target.rbSg01 = Utils.findRequiredViewAsType(source, R.id.rbSg01, "field 'rbSg01'", RadioButton.class);
        target.rbSg02 = Utils.findRequiredViewAsType(source, R.id.rbSg02, "field 'rbSg02'", RadioButton.class);
        target.rgShigu = Utils.findRequiredViewAsType(source, R.id.rgShigu, "field 'rgShigu'", RadioGroup.class);
        target.tvShiGuGroup = Utils.findRequiredViewAsType(source, R.id.tvShiGuGroup, "field 'tvShiGuGroup'", LinearLayout.class);
        target.rbJs01 = Utils.findRequiredViewAsType(source, R.id.rbJs01, "field 'rbJs01'", RadioButton.class);
        target.rbJs02 = Utils.findRequiredViewAsType(source, R.id.rbJs02, "field 'rbJs02'", RadioButton.class);
        target.rgJiShou = Utils.findRequiredViewAsType(source, R.id.rgJiShou, "field 'rgJiShou'", RadioGroup.class);
        target.tvJiShouGroup = Utils.findRequiredViewAsType(source, R.id.tvJiShouGroup, "field 'tvJiShouGroup'", LinearLayout.class);
        target.tvPiFaJiaGe = Utils.findRequiredViewAsType(source, R.id.tvPiFaJiaGe, "field 'tvPiFaJiaGe'", EditText.class);
        target.tvXinCheZhiDaoJiaGe = Utils.findRequiredViewAsType(source, R.id.tvXinCheZhiDaoJiaGe, "field 'tvXinCheZhiDaoJiaGe'", EditText.class);
        target.tvLianXiRen = Utils.findRequiredViewAsType(source, R.id.tvLianXiRen, "field 'tvLianXiRen'", EditText.class);
        target.tvLianXiPhone = Utils.findRequiredViewAsType(source, R.id.tvLianXiPhone, "field 'tvLianXiPhone'", EditText.class);
        target.edtCkms = Utils.findRequiredViewAsType(source, R.id.edtCkms, "field 'edtCkms'", EditText.class);
        // tvCkmsTextNum is the count view that OverviewTextWatcher reads at construction, so the
        // watcher must be built after this line has run.
        target.tvCkmsTextNum = Utils.findRequiredViewAsType(source, R.id.tvCkmsTextNum, "field 'tvCkmsTextNum'", TextView.class);
        // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
        target.rvImagList = Utils.findRequiredViewAsType(source, R.id.rvImagList, "field 'rvImagList'", RecyclerView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishSellCarActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer holds the activity once unbind returns.
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so the activity
        // keeps no views after unbind.
        target.main = null;
        target.myToolbar = null;
        target.toolbarCentreTitleRightButtonTitle = null;
        target.rb01 = null;
        target.rb02 = null;
        target.radioGroup = null;
        target.llCarPinpai = null;
        target.tvCarPinpai = null;
        target.tvCheXing = null;
        target.tvCarColor = null;
        target.tvCarRanYouType = null;
        target.tvCarPaiFangType = null;
        target.tvGuoHuNum = null;
        target.tvGuoHuNumGroup = null;
        target.tvBianSuXiang = null;
        target.tvShangPaiTime = null;
        target.tvShangPaiTimeGroup = null;
        target.tvQiangXianTime = null;
        target.tvQiangXianTimeGroup = null;
        target.tvQiangXianNianJianTime = null;
        target.tvChePaiAddress = null;
        target.tvChePaiAddressGroup = null;
        target.tvShowCarAddress = null;
        target.tvXingShiGongLi = null;
        target.tvXingShiGongLiGroup = null;
        target.tvPaiLiang = null;
        target.rbSg01 = null;
        target.rbSg02 = null;
        target.rgShigu = null;
        target.tvShiGuGroup = null;
        target.rbJs01 = null;
        target.rbJs02 = null;
        target.rgJiShou = null;
        target.tvJiShouGroup = null;
        target.tvPiFaJiaGe = null;
        target.tvXinCheZhiDaoJiaGe = null;
        target.tvLianXiRen = null;
        target.tvLianXiPhone = null;
        target.edtCkms = null;
        target.tvCkmsTextNum = null;
        // Nulling the field drops only the activity's reference; the list's adapter is not
        // touched.
        target.rvImagList = null;
        // The last field in the list; a new binding must be added both here and in the
        // constructor.
        target.tvNext = null;
    }
}
