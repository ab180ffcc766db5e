/*
 * Debounced click handler for RegisterPhoneActivity: DebouncingOnClickListener drops taps that
 * arrive before it re-enables clicks, and each accepted tap passes its view to onViewClicked.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterPhoneClickListenerA extends DebouncingOnClickListener {
    final RegisterPhoneActivity_ViewBinding binding;
    final RegisterPhoneActivity activity;

    RegisterPhoneClickListenerA(RegisterPhoneActivity_ViewBinding binding, RegisterPhoneActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
