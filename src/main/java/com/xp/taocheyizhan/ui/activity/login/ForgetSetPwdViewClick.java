/*
 * Sends clicks on a bound view of the set-new-password screen to the activity's onViewClicked.
 * ButterKnife's debouncing drops repeat clicks that arrive in quick succession.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetSetPwdViewClick extends DebouncingOnClickListener {

  final ForgetSetPwdActivity_ViewBinding binding;
  final ForgetSetPwdActivity activity;

  ForgetSetPwdViewClick(ForgetSetPwdActivity_ViewBinding binding,
      ForgetSetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }

}
