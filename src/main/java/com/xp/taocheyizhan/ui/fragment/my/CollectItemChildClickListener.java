package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child-view clicks in the collect list are received here and ignored.
 */
class CollectItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Instantiates a new Collect item child click listener.
     *
     * @param fragment the fragment
     */
    CollectItemChildClickListener(MyCollectListFragment fragment) {
        this.fragment = fragment;
    }
    final MyCollectListFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
