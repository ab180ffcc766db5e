/*
 * Closes the image pager by finishing its activity when the toolbar navigation button is tapped.
 */
package com.xp.taocheyizhan.ui.activity.image;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final ImageViewpageActivity activity;

    NavigationClickListener(ImageViewpageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
