/*
 * Closes the held publish-sell-car activity on any click of the view this listener is attached to.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PublishSellCarActivity activity;

    FinishClickListener(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
