/*
 * Forwards a debounced click on a bound view of the phone-login screen to the activity's
 * onViewClicked. The view is passed along, so the activity can tell which control was tapped.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPhoneViewClickOne extends DebouncingOnClickListener {

  final LoginPhoneActivity_ViewBinding binding;
  final LoginPhoneActivity activity;

  LoginPhoneViewClickOne(LoginPhoneActivity_ViewBinding binding,
      LoginPhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
