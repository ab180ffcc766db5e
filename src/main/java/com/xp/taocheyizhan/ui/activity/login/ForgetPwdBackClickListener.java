/*
 * Click listener that closes the given forgot-password activity by calling finish on it whenever
 * the attached view is tapped.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

class ForgetPwdBackClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdBackClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
