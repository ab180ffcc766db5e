/*
 * Mirrors WebView loading into AboutUsActivity: progress updates drive the progress bar, and
 * received page titles decide the toolbar title.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AboutUsChromeClient extends WebChromeClient {
  final AboutUsActivity activity;

  AboutUsChromeClient(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged( WebView view, int newProgress) {
    // At 100 the bar hides. Any lower value, say 40, shows the bar again if it was hidden and sets
    // it to 40, so a reload brings it back.
    if (newProgress == 100) {
      activity.myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
    } else {
      if (activity.myProgressBar.getVisibility() == View.GONE) {
        activity.myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
      }
      activity.myProgressBar.setProgress(newProgress);//设置进度值
    }
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view,  String title) {
    super.onReceivedTitle(view, title);
    // When agreementTitle is set, both branches show it; the page title appears only when
    // titleMode is 0 and agreementTitle is empty.
    if (activity.titleMode==0) {
      if (TextUtils.isEmpty(activity.agreementTitle)) {
        activity.tvTitle.setText(title);
      } else {
        activity.tvTitle.setText(activity.agreementTitle);
      }
    } else {
      activity.tvTitle.setText(activity.agreementTitle);

    }
  }
}
