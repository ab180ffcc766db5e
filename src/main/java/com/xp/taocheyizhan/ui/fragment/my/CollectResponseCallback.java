/*
 * Applies a collect or uncollect reply to a browse-history list. The callback is made for one car
 * id and one target state, and only a non-null reply with status 200 changes anything: it sets
 * isCollection to that state on every adapter item with a matching carId. Any other reply leaves
 * the list untouched.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

class CollectResponseCallback extends ResponseCallback<ResponceBean> {
    final MyBrowseHistoryListFragment fragment;
    final BaseQuickAdapter adapter;
    final long carId;
    final int state;

    CollectResponseCallback(MyBrowseHistoryListFragment fragment, BaseQuickAdapter adapter, long carId, int state) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.carId = carId;
        this.state = state;
    }

    @Override
    public void onSuccess(ResponceBean response) {
        if (response != null) {
            if (response.status == 200) {
                // Looks the item up by its car id, as the list may have been refreshed meanwhile.
                for (Object item : adapter.getData()) {
                    // Items are cast to CarListItemEntity, so the adapter must hold only that
                    // type.
                    if (((CarListItemEntity) item).carId == carId) {
                        ((CarListItemEntity) item).isCollection = state;
                    }
                }
                // Redraws every row, since more than one item may have changed.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
}
