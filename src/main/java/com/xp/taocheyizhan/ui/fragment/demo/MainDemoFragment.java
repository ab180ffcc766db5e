/*
 * Shows a demo request's answer in a plain TextView. initData asks DemoPresenter for data, and the
 * presenter calls bindData with the reply and a code. The code picks between the answer as JSON
 * and a failure text.
 */
package com.xp.taocheyizhan.ui.fragment.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpFragment;

import lib.basics.core.json.JsonUtil;

/**
 * The demo page: it asks DemoPresenter for the demo answer when it opens and shows it as text.
 */
public class MainDemoFragment extends BaseMvpFragment<DemoPresenter, ResponceJsonEntity<?>> {
    /**
     * Set in initView and read in bindData, so bindData relies on initView having run first.
     */
    private TextView contentView;

    @Override
    public DemoPresenter createPresenter() {
        return new DemoPresenter();
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole page is one bare TextView, with no layout file.
        return new TextView(inflater.getContext());
    }

    @Override
    protected void initView(View rootView) {
        // The root built by createView is the TextView, so the cast always holds.
        contentView = (TextView) rootView;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // The request starts as soon as the page's data is initialised.
        presenter.requestData();
    }

    /** Code 1 shows the answer, any other code that the request failed. */
    @Override
    public void bindData(ResponceJsonEntity<?> data, int type) {
        // The whole reply is serialised with JsonUtil, not only its data part.
        contentView.setText(type == 1 ? JsonUtil.toJson(data) : "请求失败");
    }

    /**
     * Does nothing, because the fragment keeps no state to reset.
     */
    @Override
    public void clear() {
    }
}
