/*
 * Debounced click handler for RegisterPhoneActivity: DebouncingOnClickListener filters rapid taps,
 * and each tap that gets through reaches onViewClicked with the tapped view.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterPhoneClickListenerC extends DebouncingOnClickListener {
    final RegisterPhoneActivity_ViewBinding binding;
    final RegisterPhoneActivity activity;

    RegisterPhoneClickListenerC(RegisterPhoneActivity_ViewBinding binding, RegisterPhoneActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
