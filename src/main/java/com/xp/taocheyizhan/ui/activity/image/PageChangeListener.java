/*
 * Keeps the image pager's "n/total" title in step with the selected page. The scroll callbacks are
 * left empty.
 */
package com.xp.taocheyizhan.ui.activity.image;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageViewpageActivity activity;
    final List items;

    PageChangeListener(ImageViewpageActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so selecting the third of five pages shows "3/5".
        activity.titleView.setText((position+1)+"/"+items.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
