/*
 * Closes the ShopInfoActivity it holds when the view it is set on, the toolbar navigation button,
 * is clicked.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;

// 关闭界面
class ShopInfoFinishListener implements View.OnClickListener {
    final ShopInfoActivity activity;

    ShopInfoFinishListener(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
