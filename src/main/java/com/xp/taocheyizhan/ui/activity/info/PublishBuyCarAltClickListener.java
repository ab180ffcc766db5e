/*
 * Forwards clicks on its view to the activity's onViewClicked; the ButterKnife debouncing base
 * class calls doClick and drops repeat clicks that arrive too close together.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishBuyCarAltClickListener extends DebouncingOnClickListener {
    final PublishBuyCarActivity_ViewBinding binding;
    final PublishBuyCarActivity activity;
    PublishBuyCarAltClickListener(PublishBuyCarActivity_ViewBinding binding, PublishBuyCarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
