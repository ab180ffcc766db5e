/*
 * Closes the ShopAuthenticationActivity it was built with when the view it is attached to is
 * clicked.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;

// 关闭界面
class ShopAuthFinishListener implements View.OnClickListener {
    final ShopAuthenticationActivity activity;

    ShopAuthFinishListener(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
