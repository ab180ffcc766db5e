/*
 * Debounced click handler for the address group view: each accepted click calls
 * SelectAddressActivity.onViewClicked to open the region picker. The stored binding is not used in
 * doClick.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener extends DebouncingOnClickListener {
  final SelectAddressActivity_ViewBinding binding;

  final SelectAddressActivity activity;

  SelectAddressClickListener(SelectAddressActivity_ViewBinding binding,
       SelectAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
