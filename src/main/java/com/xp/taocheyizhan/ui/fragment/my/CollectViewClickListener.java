/*
 * Forwards a debounced click on a view bound for MyCollectListFragment to its onViewClicked,
 * whichever bound view was pressed.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectViewClickListener extends DebouncingOnClickListener {
    CollectViewClickListener(MyCollectListFragment_ViewBinding binding, MyCollectListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    final MyCollectListFragment_ViewBinding binding;
    final MyCollectListFragment fragment;

    @Override
    public void doClick(View view) {
        // The view argument is ignored, so all views wired to this listener share one handler.
        fragment.onViewClicked();
    }
}
