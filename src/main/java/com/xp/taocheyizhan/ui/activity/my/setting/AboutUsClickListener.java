/*
 * Debounced click handler that passes each accepted click, with its view, to
 * AboutUsActivity.onViewClicked; the stored binding is not used in doClick.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;

  final AboutUsActivity activity;

  AboutUsClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
