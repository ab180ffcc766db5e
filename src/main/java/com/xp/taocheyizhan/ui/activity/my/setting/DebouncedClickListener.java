/*
 * Forwards a click to the password screen's onViewClicked through Butter Knife's debouncing base
 * class, which calls doClick only for clicks that get past its debounce.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListener extends DebouncingOnClickListener {
  final UpdatePwdActivity_ViewBinding binding;

  final UpdatePwdActivity activity;

  DebouncedClickListener(UpdatePwdActivity_ViewBinding binding, UpdatePwdActivity updatePwdActivity) {
     this.binding=binding;
    this.activity = updatePwdActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
