/*
 * Toolbar navigation handler for AboutUsActivity: steps back one WebView page when possible,
 * otherwise finishes the activity, the same as the hardware back key.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {
  final AboutUsActivity activity;

  AboutUsBackListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v) {
    if (activity.webView.canGoBack()) {
      activity.webView.goBack();//返回上一页面
    } else {
      activity.finish();
    }
  }
}
