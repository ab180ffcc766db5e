/*
 * Binds views in CarInfoActivity's layout to the activity's fields, and later clears them. The
 * constructor looks up each id under a source view and casts it to the field's type. The source
 * defaults to the window's decor view. unbind nulls every field and drops the target, and it may
 * succeed only once.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.view.image.RoundImageView;
import com.xp.taocheyizhan.ui.view.text.DrawableTextView;
import com.youth.banner.Banner;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind. A null value marks the bindings as already
   * cleared.
   */
  private CarInfoActivity target;

  /**
   * This one-argument form searches the whole window, so setContentView must already have run.
   */
  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
    this.target = target;

    // my_toolbar is the same toolbar id that ImageViewpageActivity looks up.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarTitle is bound from toolbar_centre_title_right_button_title, the same id
    // ImageViewpageActivity uses for its title.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_centre_title_right_button_title, "field 'toolbarTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // dtvPtdb, dtvSqfq and dtvMobileYj are cast to DrawableTextView, so the layout must declare
    // that class for these ids.
    target.dtvPtdb = Utils.findRequiredViewAsType(source, R.id.dtvPtdb, "field 'dtvPtdb'", DrawableTextView.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tvBianHao, "field 'tvBianHao'", TextView.class);
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tvXiajia, "field 'tvXiajia'", TextView.class);
    target.dtvSqfq = Utils.findRequiredViewAsType(source, R.id.dtvSqfq, "field 'dtvSqfq'", DrawableTextView.class);
    target.dtvMobileYj = Utils.findRequiredViewAsType(source, R.id.dtvMobileYj, "field 'dtvMobileYj'", DrawableTextView.class);
    target.rlBottomGroup = Utils.findRequiredViewAsType(source, R.id.rlBottomGroup, "field 'rlBottomGroup'", RelativeLayout.class);
    // The banner field is bound from the headerBanner id. Search by the id, not the field name,
    // when tracing it in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.headerBanner, "field 'banner'", Banner.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tvTitleOne, "field 'tvTitleOne'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvGuoHuNum = Utils.findRequiredViewAsType(source, R.id.tvGuoHuNum, "field 'tvGuoHuNum'", TextView.class);
    // tvShowNum is cast to DrawableTextView, not TextView, so its layout view must be that class.
    target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tvShowNum, "field 'tvShowNum'", DrawableTextView.class);
    target.tvXcjTitle = Utils.findRequiredViewAsType(source, R.id.tvXcjTitle, "field 'tvXcjTitle'", TextView.class);
    target.tvXcj = Utils.findRequiredViewAsType(source, R.id.tvXcj, "field 'tvXcj'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvSPTime = Utils.findRequiredViewAsType(source, R.id.tvSPTime, "field 'tvSPTime'", TextView.class);
    target.tvCarTypeText = Utils.findRequiredViewAsType(source, R.id.tvCarTypeText, "field 'tvCarTypeText'", TextView.class);
    target.tvXingChengGl = Utils.findRequiredViewAsType(source, R.id.tvXingChengGl, "field 'tvXingChengGl'", TextView.class);
    // rvJbxxGroup, rvCarImageGroup and rvCarList are plain RecyclerView lookups. Their adapters
    // and layout managers are not set here.
    target.rvJbxxGroup = Utils.findRequiredViewAsType(source, R.id.rvJbxxGroup, "field 'rvJbxxGroup'", RecyclerView.class);
    // ivUserImg must be a RoundImageView in the layout.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvUserRz = Utils.findRequiredViewAsType(source, R.id.tvUserRz, "field 'tvUserRz'", TextView.class);
    target.tvTouSu = Utils.findRequiredViewAsType(source, R.id.tvTouSu, "field 'tvTouSu'", TextView.class);
    target.tvCarInfoShowTextTitle = Utils.findRequiredViewAsType(source, R.id.tvCarInfoShowTextTitle, "field 'tvCarInfoShowTextTitle'", TextView.class);
    target.tvCarInfoShowText = Utils.findRequiredViewAsType(source, R.id.tvCarInfoShowText, "field 'tvCarInfoShowText'", TextView.class);
    target.rvCarImageGroup = Utils.findRequiredViewAsType(source, R.id.rvCarImageGroup, "field 'rvCarImageGroup'", RecyclerView.class);
    // tvShowAllImage and tvShowCarAddress are also bound as DrawableTextView.
    target.tvShowAllImage = Utils.findRequiredViewAsType(source, R.id.tvShowAllImage, "field 'tvShowAllImage'", DrawableTextView.class);
    target.tvShowCarAddress = Utils.findRequiredViewAsType(source, R.id.tvShowCarAddress, "field 'tvShowCarAddress'", DrawableTextView.class);
    target.tvOpenShop = Utils.findRequiredViewAsType(source, R.id.tvOpenShop, "field 'tvOpenShop'", TextView.class);
    target.rlUserGroup = Utils.findRequiredViewAsType(source, R.id.rlUserGroup, "field 'rlUserGroup'", RelativeLayout.class);
    target.ivJb = Utils.findRequiredViewAsType(source, R.id.ivJb, "field 'ivJb'", ImageView.class);
    target.tvJbTopText = Utils.findRequiredViewAsType(source, R.id.tvJbTopText, "field 'tvJbTopText'", TextView.class);
    target.tvJbBottomText = Utils.findRequiredViewAsType(source, R.id.tvJbBottomText, "field 'tvJbBottomText'", TextView.class);
    // tabLayout is bound from the tabstrip id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabstrip, "field 'tabLayout'", TabLayout.class);
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rvCarList, "field 'rvCarList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any CarInfoActivity code
    // that touches these fields after unbind sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivShare = null;
    target.collapsingToolbar = null;
    target.dtvPtdb = null;
    target.tvBianHao = null;
    target.tvXiajia = null;
    target.dtvSqfq = null;
    target.dtvMobileYj = null;
    target.rlBottomGroup = null;
    target.banner = null;
    target.tvCreateTime = null;
    target.appbar = null;
    target.tvTitleOne = null;
    target.ivCollect = null;
    target.tvGuoHuNum = null;
    target.tvShowNum = null;
    target.tvXcjTitle = null;
    target.tvXcj = null;
    target.tvMoney = null;
    target.tvSPTime = null;
    target.tvCarTypeText = null;
    target.tvXingChengGl = null;
    target.rvJbxxGroup = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvUserRz = null;
    target.tvTouSu = null;
    target.tvCarInfoShowTextTitle = null;
    target.tvCarInfoShowText = null;
    target.rvCarImageGroup = null;
    target.tvShowAllImage = null;
    target.tvShowCarAddress = null;
    target.tvOpenShop = null;
    target.rlUserGroup = null;
    target.ivJb = null;
    target.tvJbTopText = null;
    target.tvJbBottomText = null;
    target.tabLayout = null;
    target.rvCarList = null;
  }
}
