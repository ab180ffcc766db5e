/*
 * Base of MVP fragments with one-time setup. onCreateView builds the presenter once but builds the
 * view every time. onViewCreated attaches the view and runs initData only on the first pass, and
 * runs onViewReady on every pass. onDestroy clears, then detaches.
 */
package com.ralmevan.basics.ui.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;
import com.ralmevan.basics.ui.mvp.presenter.BasePresenter;

import lib.base.core.ui.dialog.LoadingDialog;

/**
 * A fragment with a presenter. The view is created by createView and its views are looked up by
 * initView at once; on the first onViewCreated the presenter gets this view and initData runs.
 * Lazy subclasses skip onViewCreated and call initData themselves.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, D> extends BaseFragment {
    public P presenter;
    protected View rootView;
    protected boolean viewInitialized;

    public abstract P createPresenter();

    protected abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView(View rootView);

    protected abstract void initData(View rootView, Bundle savedInstanceState);

    /** The answer of request type `type`, for the page to show. */
    public abstract void bindData(D data, int type);

    public abstract void clear();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment instance outlives its view, so the presenter made for the first view is
        // reused when the view is rebuilt.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // viewAlive, from BaseFragment, is set before the view is built.
        viewAlive = true;
        rootView = createView(inflater, container, savedInstanceState);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewInitialized is never reset, so when the view is rebuilt (for example, on return from
        // the back stack), attachView and initData are skipped and only onViewReady runs.
        if (!viewInitialized) {
            if (presenter != null) {
                presenter.attachView(this);
            }
            initData(view, savedInstanceState);
            viewInitialized = true;
        }
        onViewReady(view, savedInstanceState);
    }

    /**
     * Empty hook for work that is needed on every view creation.
     */
    public void onViewReady(View view, @Nullable Bundle savedInstanceState) {
    }

    /** Shows the loading dialog while request `type` runs. */
    public void showLoading(int type, String msg) {
        // type isn't used. All requests share one LoadingDialog singleton, so a hideLoading for
        // any type closes it.
        LoadingDialog.getInstance().show(activity, msg);
    }

    /**
     * Both arguments are ignored; the dialog is dismissed either way.
     */
    public void hideLoading(int type, boolean showContent) {
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        // clear runs while the presenter still holds the view. Teardown happens in onDestroy, so
        // the presenter's link to the view survives a view rebuild.
        clear();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
