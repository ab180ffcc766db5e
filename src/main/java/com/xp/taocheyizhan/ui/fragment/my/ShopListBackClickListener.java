package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

/**
 * Back button for the shop list; it finishes the whole hosting activity.
 */
class ShopListBackClickListener implements View.OnClickListener {

    /**
     * Instantiates a new Shop list back click listener.
     *
     * @param fragment the fragment
     */
    ShopListBackClickListener(ShopListAllFragment fragment) {
        this.fragment = fragment;
    }

    final ShopListAllFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
