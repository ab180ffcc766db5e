/*
 * Base presenter. view is null before attachView and after detachView, so users must check it.
 */
package com.ralmevan.basics.ui.mvp.presenter;

/**
 * A presenter holds its view between attachView and detachView.
 */
public class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
