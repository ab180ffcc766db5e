/*
 * Drives the resend countdown on the activity's get-code label: each tick shows the whole seconds
 * left, and on finish the label becomes clickable again and its text is reset.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.os.CountDownTimer;

class CheckCodeCountDownTimer extends CountDownTimer {
    final RegisterPhoneActivity activity;

    CheckCodeCountDownTimer(RegisterPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms shows as 59.
        long timeLong = millisUntilFinished / 1000;
        // The label field may be null, so each callback checks it before use.
        if (activity.tvGetCheckCode != null) {
            activity.tvGetCheckCode.setText(timeLong + "");
        }
    }

    @Override
    public void onFinish() {
        if (activity.tvGetCheckCode != null) {
            activity.tvGetCheckCode.setClickable(true);
            activity.tvGetCheckCode.setText("");
        }
    }
}
