/*
 * Sends each debounced click to the activity's onViewClicked; ButterKnife's base class calls
 * doClick and ignores rapid repeat clicks.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishBuyCarClickListener extends DebouncingOnClickListener {
    final PublishBuyCarActivity_ViewBinding binding;
    final PublishBuyCarActivity activity;
    PublishBuyCarClickListener(PublishBuyCarActivity_ViewBinding binding, PublishBuyCarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
