/*
 * Runs the resend countdown on the phone-login verification-code button: each tick shows the whole
 * seconds left on the activity's tvGetCheckCode, and on finish the button becomes clickable again
 * and its original label is restored.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * description: 获取验证码倒计时
 */
class LoginPhoneCountDownTimer extends CountDownTimer {

  final LoginPhoneActivity activity;

  LoginPhoneCountDownTimer(LoginPhoneActivity activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Truncating division means 4,999 ms left displays as 4, and the final sub-second tick
    // displays 0.
    long time = millisUntilFinished / 1000L;
    TextView tvGetCheckCode = activity.tvGetCheckCode;
    // The update is skipped when the activity no longer holds the view.
    if (tvGetCheckCode != null) {
      tvGetCheckCode.setText(time + "秒后重试");
    }
  }

  @Override
  public void onFinish() {
    TextView tvGetCheckCode = activity.tvGetCheckCode;
    if (tvGetCheckCode != null) {
      tvGetCheckCode.setClickable(true);
      activity.tvGetCheckCode.setText("获取验证码");
    }
  }
}
