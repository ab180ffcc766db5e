/*
 * Base of MVP screens. Teardown runs in reverse of setup: clear runs first, then the presenter
 * lets go of the view, then the activity is destroyed.
 */
package com.ralmevan.basics.ui.mvp.view;

import android.os.Bundle;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.ralmevan.basics.ui.mvp.presenter.BasePresenter;

/**
 * An activity with a presenter: the layout of getContentView is set, the presenter created and
 * given this view, then initUI runs.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, D> extends ProjectBaseActivity {
    protected P presenter;

    protected abstract int getContentView();

    protected abstract P createPresenter();

    protected abstract void initUI(Bundle savedInstanceState);

    /** The answer of request type `type`, for the page to show. */
    public abstract void setPageView(D data, int type);

    public abstract void clear();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // createPresenter may return null; the screen then runs without a presenter and nothing is
        // attached.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initUI runs after attach, so the presenter already holds this view when initUI uses it.
        initUI(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // clear runs while the presenter still holds the view.
        clear();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
