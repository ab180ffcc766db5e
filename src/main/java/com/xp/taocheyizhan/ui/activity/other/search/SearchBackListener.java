/*
 * Closes the search screen when the toolbar's back arrow is tapped, and does nothing else.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

import android.view.View;

class SearchBackListener implements View.OnClickListener {

    final SearchCarTextActivity activity;

    SearchBackListener(SearchCarTextActivity searchCarTextActivity) {
        this.activity = searchCarTextActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
