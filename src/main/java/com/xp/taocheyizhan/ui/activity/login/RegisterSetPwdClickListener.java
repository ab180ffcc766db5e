/*
 * Debounced click handler for RegisterSetPwdActivity: DebouncingOnClickListener filters rapid
 * taps, and each accepted tap calls onViewClicked, which takes no view argument.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSetPwdClickListener extends DebouncingOnClickListener {
    final RegisterSetPwdActivity_ViewBinding binding;
    final RegisterSetPwdActivity activity;

    RegisterSetPwdClickListener(RegisterSetPwdActivity_ViewBinding binding, RegisterSetPwdActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
