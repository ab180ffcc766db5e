/*
 * Debounced click listener with the same behaviour as RegisterPhoneViewClickListener: each
 * accepted click is passed unchanged to RegisterPhoneActivity.onViewClicked.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterPhoneViewClickListener2 extends DebouncingOnClickListener {
    
    private final RegisterPhoneActivity_ViewBinding outer;
    
    final RegisterPhoneActivity activity;
    
    RegisterPhoneViewClickListener2(RegisterPhoneActivity_ViewBinding outer, RegisterPhoneActivity activity) {
        super();
        this.outer = outer;
        this.activity = activity;
    }
    
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
