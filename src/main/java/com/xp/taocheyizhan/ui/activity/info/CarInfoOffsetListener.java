/*
 * Reacts to app bar scrolling by turning the offset into a collapse fraction, telling the activity
 * whether the bar is fully collapsed, and passing the same fraction with the action bar colour to
 * withAlpha for a view's background.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.xp.taocheyizhan.R;

import app.util.LogUtil;

class CarInfoOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CarInfoActivity activity;
    final View view;
    CarInfoOffsetListener(CarInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //获取值为 0.0 到 1.0，0.0表示完全展开，1.0表示完全折叠状态。
        float offset = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        // Only an exact 1.0 counts as collapsed; with a scroll range of 300, an offset of -300
        // gives 1.0, while -150 gives 0.5 and counts as expanded.
        if (offset == 1) {
            activity.onToolbarCollapsed();
        } else {
            activity.onToolbarExpanded();
        }
        LogUtil.error("测试滚动数据", "verticalOffset = " + verticalOffset + "   透明度 = " + offset);
        view.setBackgroundColor(activity.withAlpha(activity.getResources().getColor(R.color.actionbar_color),
                Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
    }
}
