/*
 * Binds MyPublishActivity's tab strip, pager and content layout fields to views looked up by id,
 * and clears them on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor requires each view to exist under the given root with the expected
 * type.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xp.taocheyizhan.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
    this.target = target;

    target.fragHomeInformationLayoutTabstrip = Utils.findRequiredViewAsType(source, R.id.frag_home_information_layout_tabstrip, "field 'fragHomeInformationLayoutTabstrip'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.fragHomeInformationLayoutTabstrip = null;
    target.vpOrder = null;
    target.llContent = null;
  }
}
