/*
 * Hands a non-empty car list from the server to the home fragment for display; it starts no
 * follow-up request and has no error handling of its own.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

class CarListCallback extends ResponseCallback<ResponseCarListItemEntity> {
    final MainHomeFragment fragment;

    CarListCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseCarListItemEntity response) {
        // A missing or empty list leaves the fragment's car list as it was, because showCarList is
        // not called.
        if (response != null
                && response.data != null
                && response.data.list != null
                && response.data.list.size() > 0) {
            List<CarListItemEntity> data = response.data.list;
            fragment.showCarList(data);
        }
    }

    @Override
    public Class<ResponseCarListItemEntity> getResponseClass() {
        return ResponseCarListItemEntity.class;
    }
}
