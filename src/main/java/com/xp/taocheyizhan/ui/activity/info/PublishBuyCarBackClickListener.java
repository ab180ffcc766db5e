/*
 * Click handler that leaves the publish buy car screen by finishing the activity it holds.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

class PublishBuyCarBackClickListener implements View.OnClickListener {
    final PublishBuyCarActivity activity;
    PublishBuyCarBackClickListener(PublishBuyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
