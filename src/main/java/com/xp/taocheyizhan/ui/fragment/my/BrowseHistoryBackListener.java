/*
 * Ends the activity hosting the browse-history fragment when the view this listener is attached to
 * is clicked.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

class BrowseHistoryBackListener implements View.OnClickListener {
    final MyBrowseHistoryListFragment fragment;

    BrowseHistoryBackListener(MyBrowseHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
