/*
 * Makes the About Us web view open every link it is asked to follow in itself.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the agreement page inside the screen's web view.
 */
class AboutUsWebViewClient extends WebViewClient {
  final AboutUsActivity activity;

  AboutUsWebViewClient(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Loading the URL here and returning true keeps the navigation in this WebView rather than
    // handing it to another app.
    view.loadUrl(url);
    return true;
  }
}
