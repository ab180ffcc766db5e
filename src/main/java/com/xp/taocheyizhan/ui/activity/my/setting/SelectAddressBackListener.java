/*
 * Toolbar navigation handler that finishes SelectAddressActivity without setting a result, so
 * unsaved edits are dropped.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

class SelectAddressBackListener implements View.OnClickListener {
  final SelectAddressActivity activity;

  SelectAddressBackListener(SelectAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
