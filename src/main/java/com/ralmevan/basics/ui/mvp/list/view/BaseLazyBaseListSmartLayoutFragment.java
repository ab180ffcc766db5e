/*
 * List fragment that defers its first data load until the view exists and the page is marked
 * visible through setUserVisibleHint. onViewCreated and setUserVisibleHint(true) both call
 * lazyInit: whichever comes first only sets a mark, the second runs doLazyLoad, and later visible
 * hints run it again. doLazyLoad attaches the presenter and runs initData only while
 * viewInitialized is false, then calls onViewReady on every call. onDestroyView clears the mark,
 * so a recreated view again waits for both calls.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseLazyBaseListSmartLayoutFragment extends BaseListSmartLayoutFragment {

    protected boolean firstResume = true;
    protected boolean lazyLoaded = true;
    protected boolean pendingLoad = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        lazyInit(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //首次onResume不回调onVisible()
        if (firstResume) {
            firstResume = false;
        } else {
            if (getUserVisibleHint()) {
                onVisible();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onInvisible();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyInit(rootView, null);
        } else {//后台
            onInvisible();
        }
    }

    protected boolean lazyInitCalled;

    /**
     * 第一次调用只做标记，之后的调用才加载
     */
    public synchronized void lazyInit(View view, @Nullable Bundle savedInstanceState) {
        if (lazyInitCalled) {
            doLazyLoad(view, savedInstanceState);
        } else {
            lazyInitCalled = true;
        }
    }

    public void doLazyLoad(View view, @Nullable Bundle savedInstanceState) {
        if (!viewInitialized) {
            if (presenter != null) {
                presenter.attachView(this);
            }
            initData(view, savedInstanceState);
            viewInitialized = true;
        }
        onViewReady(view, savedInstanceState);
    }

    public void onLazyInit() {
    }


    public void onInvisible() {


    }


    public void onVisible() {

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.lazyInitCalled = false;
    }
}
