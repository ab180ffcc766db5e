/*
 * After a request that changes a car's collection state, updates the matching rows in
 * ShopCarAllListFragment's list and redraws it, but only on status 200 with an adapter present.
 * The adapter is reached through the listener's fragment and the static getRecyclerAdapter
 * accessor. Errors only dismiss the loading dialog.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import lib.base.core.ui.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

public final class ShopCarCollectCallback extends ResponseCallback<ResponceBean> {

        /**
         * state is the value written into isCollection of each matching row on success.
         */
        ShopCarCollectCallback(ShopCarAllListFragment.ItemImageClickListener listener, long carId, int state) {
               this.listener = listener;
               this.carId = carId;
               this.collectState = state;
        }

        final ShopCarAllListFragment.ItemImageClickListener listener;
        final long carId;
        final int collectState;

        @Override
        public void onSuccess(ResponceBean response) {
            LoadingDialog.getInstance().dismissLoading();
            // A null reply, any status other than 200, or a null adapter skips both the update and
            // the redraw.
            if (response != null && response.status == 200
                    && ShopCarAllListFragment.getRecyclerAdapter(listener.fragment) != null) {
                List<?> list = ShopCarAllListFragment.getRecyclerAdapter(listener.fragment).data;
                // The row is found by its car id, as the list may have been refreshed meanwhile. A
                // null list or a row of another type leaves the data unchanged, though the list
                // still redraws.
                if (list != null) {
                    // The loop doesn't stop at the first match, so duplicate rows with this car id
                    // all get the new state.
                    for (Object obj : list) {
                        if (obj instanceof CarListItemEntity && ((CarListItemEntity) obj).carId == carId) {
                                ((CarListItemEntity) obj).isCollection = collectState;
                        }
                    }
                }
                ShopCarAllListFragment.getRecyclerAdapter(listener.fragment).notifyDataSetChanged();
            }
        }

        @Override
        public Class<ResponceBean> getResponseClass() {
                return ResponceBean.class;
        }

        @Override
        public void onError(Response<String> response) {
                super.onError(response);
                LoadingDialog.getInstance().dismissLoading();
        }
    }
