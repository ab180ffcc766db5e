package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

/**
 * Back button for the collect list; it finishes the whole hosting activity.
 */
class CollectBackClickListener implements View.OnClickListener {

    /**
     * Instantiates a new Collect back click listener.
     *
     * @param fragment the fragment
     */
    CollectBackClickListener(MyCollectListFragment fragment) {
        this.fragment = fragment;
    }

    final MyCollectListFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
