/*
 * Closes the AboutProjectActivity it was built with each time the toolbar navigation icon is
 * clicked.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

class AboutProjectBackListener implements View.OnClickListener {
  final AboutProjectActivity activity;

  AboutProjectBackListener(AboutProjectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v) {
    activity.finish();
  }
}
