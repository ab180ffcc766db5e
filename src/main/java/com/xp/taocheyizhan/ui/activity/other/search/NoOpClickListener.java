/*
 * Click listener that does nothing. The search screen gives it to the entry views in the city
 * list, so tapping them has no effect.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final SearchCarTextActivity activity;

    NoOpClickListener(SearchCarTextActivity searchCarTextActivity) {
        this.activity = searchCarTextActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
