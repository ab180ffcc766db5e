/*
 * Passes a debounced tap on to ForgetPwdActivity.onViewClicked, which chooses what to do from the
 * view's id.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the view on, so the activity can tell which control was tapped.
 */
class ForgetPwdGetCodeClick extends DebouncingOnClickListener {

  final ForgetPwdActivity_ViewBinding binding;
  final ForgetPwdActivity activity;

  ForgetPwdGetCodeClick(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only for taps that the debouncing base class lets through. The view itself is forwarded
   * unchanged.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
