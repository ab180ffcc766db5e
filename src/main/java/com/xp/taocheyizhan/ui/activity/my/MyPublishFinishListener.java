/*
 * Closes the MyPublishActivity it was built with whenever the view it is attached to is clicked.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.view.View;

// 关闭发布
class MyPublishFinishListener implements View.OnClickListener {
    final MyPublishActivity activity;

    MyPublishFinishListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
