/*
 * Runs one request for the demo fragment. requestData shows a loading state and then either toasts
 * because the model is busy or starts the request. The result comes back through onSuccess, which
 * hides the loading state and passes the fragment the body with code 1, or null with code -3.
 * initViews registers this presenter as the DemoModel's callback, and createModel supplies that
 * model.
 */
package com.xp.taocheyizhan.ui.fragment.demo;

import lib.base.app.ui.mvp.model.BaseModel;
import lib.base.app.ui.mvp.model.DemoModel;

import app.ui.mvp.presenter.FragmentJsonPresenter;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpFragment;
import com.xp.taocheyizhan.config.UrlConfig;

import app.util.ToastUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DemoPresenter extends FragmentJsonPresenter<MainDemoFragment, ResponceJsonEntity<?>> implements DemoModel.Callback {
    /**
     * One value tags the loading call and the request, and it returns as finalRequestType so
     * hideLoading clears the matching state.
     */
    private int requestType = 10001;

    @Override
    @NotNull
    public BaseModel<? extends ResponceJsonEntity<?>> createModel() {
        return new DemoModel();
    }

    @Override
    public void initViews() {
        DemoModel modelObj = this.getModel();
        if (modelObj != null) {
            modelObj.setCallback(this);
        }

    }

    @Nullable
    public final DemoModel getModel() {
        BaseModel model = this.model;
        // Returns null when no model is set or the model is some other BaseModel, so initViews
        // then skips callback registration.
        return model instanceof DemoModel ? (DemoModel) model : null;
    }

    @Override
    @NotNull
    public Class<?> getBeanClass(int requestType) {
        return ResponceBean.class;
    }

    public final void requestData() {
        BaseMvpFragment fragment = this.view;
        if (fragment != null) {
            fragment.showLoading(this.requestType, "请求数据中");
        }

        BaseModel model = this.model;
        // While a request is in flight, a second call only toasts and sends nothing.
        if (model.isRequesting()) {
            ToastUtil.showToast("正在等待相应，请稍后");
        } else {
            this.model.request(UrlConfig.INSTANCE.getFallbackUrl(), "", this.requestType, this, false, this);
        }
    }

    @Override
    public void onSuccess(@Nullable ResponceJsonEntity<?> jsonBean, int finalRequestType) {
        BaseMvpFragment fragment = this.view;
        if (fragment != null) {
            fragment.hideLoading(finalRequestType, false);
        }

        // A null body still reaches the fragment, with -3, so the screen can show an empty or
        // failed state instead of waiting.
        if (jsonBean != null) {
            MainDemoFragment fragmentView = this.view;
            if (fragmentView != null) {
                fragmentView.bindData(jsonBean, 1);
            }
        } else {
            MainDemoFragment fragmentView = this.view;
            if (fragmentView != null) {
                fragmentView.bindData(null, -3);
            }
        }

    }
}
