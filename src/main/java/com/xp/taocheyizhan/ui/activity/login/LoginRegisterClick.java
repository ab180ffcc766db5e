/*
 * Passes a debounced tap on to LoginActivity.onViewClicked, where the view's id chooses the
 * action.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the view on, so the activity can tell which control was tapped.
 */
class LoginRegisterClick extends DebouncingOnClickListener {

  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginRegisterClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called only for clicks that pass DebouncingOnClickListener's repeat check.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
