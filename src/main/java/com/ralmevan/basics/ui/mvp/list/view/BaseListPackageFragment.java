/*
 * List fragment whose subclasses supply requests, item classes, tags and view holders, while an
 * inner presenter and an inner adapter route calls back to those abstract methods. createPresenter
 * returns a PackageRequestCallback, which maps each load type to a page number before building the
 * request. createAdapter returns an InnerAdapter, which binds each position to the item at the
 * same index. When usePackageData is true, requests skip the superclass request path and pass
 * getEntity's result straight to handleResponse.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.view.ViewGroup;

import base.common.app.ui.mvp.list.presenter.ListRequestParams;
import com.lzy.okgo.request.base.Request;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;

public abstract class BaseListPackageFragment<D, T extends BaseRecyclerAdaHolder> extends BaseListSmartLayoutFragment {

    protected boolean usePackageData = false;

    protected abstract void bindViewHolder(T holder, int position, D item);


    protected abstract T createViewHolder(ViewGroup parent, int viewType);


    protected abstract Request createRequest(int type, int pageIndex);

    protected abstract String getItemTag(int type);

    protected abstract Class<?> getItemClass(int type);


    /**
     * Supplies the entity used in usePackageData mode; the default returns null, and
     * handleResponse then receives that null.
     */
    protected ResponceJsonEntity getEntity(int type) {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new InnerAdapter();
    }


    @Override
    public ListRequestParams createPresenter() {
        return new PackageRequestCallback();
    }

    protected class PackageRequestCallback extends ListRequestParams<D> {

        @Override
        protected Class<?> getDataClass(int type) {
            return getItemClass(type);
        }

        @Override
        protected Request getRequest(int type) {
            // 1001 (first load) and 1002 (pull-to-refresh) restart at page 1, and 1003 (load more)
            // advances before building the request. For example, a first load asks for page 1, two
            // load-mores ask for pages 2 and 3, and a refresh goes back to 1. Any other type keeps
            // the current pageIndex.
            switch (type) {
                case 1001:
                    pageIndex = 1;
                    break;
                case 1002:
                    pageIndex = 1;
                    break;
                case 1003:
                    ++pageIndex;
                    break;
            }
            return createRequest(type, pageIndex);
        }

        @Override
        protected String getRequestTag(int type) {
            return getItemTag(type);
        }

        @Override
        public void requestData(int type) {
            if (usePackageData) {
                handleResponse(getEntity(type), type);
            } else {
                super.requestData(type);
            }
        }

        @Override
        public void requestDataAgain(int type) {
            if (usePackageData) {
                handleResponse(getEntity(type), type);
            } else {
                super.requestDataAgain(type);
            }
        }

    }


    protected class InnerAdapter extends BaseRecyclerAdapter<T, D> {

        @Override
        public void onBindItemHolder(T t, int pos) {
            BaseListPackageFragment.this.bindViewHolder(t, pos, data.get(pos));
        }

        @Override
        public T onCreateItemHolder(ViewGroup parent, int viewType) {
            return BaseListPackageFragment.this.createViewHolder(parent, viewType);
        }
    }


}
