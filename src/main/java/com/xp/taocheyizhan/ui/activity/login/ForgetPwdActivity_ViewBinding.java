/*
 * Binds ForgetPwdActivity's views and click handlers and releases them again. The constructor
 * looks up the two input fields and the get-code label, assigns them into the activity's fields,
 * and attaches click listeners to the get-code, next and login-error views that route to the
 * activity; unbind clears those fields and listeners. Utils.findRequiredView fails with the given
 * description if an id is missing from the layout.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewGetCheckCode;

  private View viewLoginError;

  private View viewNext;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    // The view is stored both as tvGetCheckCode and in viewGetCheckCode, so unbind can detach its
    // listener after clearing the activity field.
    view = Utils.findRequiredView(source, R.id.tvGetCheckCode, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tvGetCheckCode, "field 'tvGetCheckCode'", TextView.class);
    viewGetCheckCode = view;
    view.setOnClickListener(new ForgetPwdGetCodeClick(this, target));
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new ForgetPwdNextClick(this, target));
    view = Utils.findRequiredView(source, R.id.tvLoginError, "method 'onViewClicked'");
    viewLoginError = view;
    view.setOnClickListener(new ForgetPwdBackToLoginClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etSmsCode = null;
    target.tvGetCheckCode = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    viewGetCheckCode.setOnClickListener(null);
    viewGetCheckCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLoginError.setOnClickListener(null);
    viewLoginError = null;
  }
}
