/*
 * This is the last step of the home fragment's load chain: it shows a non-empty shop list and
 * starts nothing after it.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.entity.response.ResponseShopHomeItemListEnitity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

class ShopListCallback extends ResponseCallback<ResponseShopHomeItemListEnitity> {
    final MainHomeFragment fragment;

    ShopListCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseShopHomeItemListEnitity response) {
        // A null response, missing data or an empty list skips showShops and leaves the shop
        // section as it was.
        if (response != null
                && response.data != null
                && response.data.list != null
                && response.data.list.size() > 0) {
            List<ShopHomeItemEntity> data = response.data.list;
            fragment.showShops(data);
        }
    }

    @Override
    public Class<ResponseShopHomeItemListEnitity> getResponseClass() {
        return ResponseShopHomeItemListEnitity.class;
    }

    /**
     * This only delegates to the base callback's error handling, and unlike the earlier steps it
     * requests nothing further.
     */
    @Override
    public void onError(Response<String> response) {
        super.onError(response);
    }
}
