/*
 * Click listener that closes the RegisterSetPwdActivity it was built with, by calling finish on
 * each tap.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RegisterSetPwdActivity activity;

    FinishClickListener(RegisterSetPwdActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
