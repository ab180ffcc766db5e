/*
 * Connects SelectAddressActivity's fields to views in its layout, and sends clicks on the address
 * group to onViewClicked through a debounced listener; unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView. Every lookup
 * is required, so a missing id or a wrong view type makes the bind throw instead of leaving a
 * field null.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View groupView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edtCkms = Utils.findRequiredViewAsType(source, R.id.edtCkms, "field 'edtCkms'", EditText.class);
    target.tvCkmsTextNum = Utils.findRequiredViewAsType(source, R.id.tvCkmsTextNum, "field 'tvCkmsTextNum'", TextView.class);
    target.actSelectAddressContent = Utils.findRequiredViewAsType(source, R.id.act_select_address_content, "field 'actSelectAddressContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_select_address_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new SelectAddressClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCkms = null;
    target.tvCkmsTextNum = null;
    target.actSelectAddressContent = null;

    groupView.setOnClickListener(null);
    groupView = null;
  }
}
