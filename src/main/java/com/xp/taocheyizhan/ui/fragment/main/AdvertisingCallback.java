/*
 * Turns the banner advert response into a list of image URLs for the home fragment's banner. It
 * then always moves on to request notices, whether the response had items, was empty or failed.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.entity.bean.splash.SplashImvEntity;
import com.xp.taocheyizhan.entity.response.ResponseAdvertisingEnitity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class AdvertisingCallback extends ResponseCallback<ResponseAdvertisingEnitity> {

    final MainHomeFragment fragment;

    AdvertisingCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseAdvertisingEnitity response) {

        // A null or empty response skips the banner update but still falls through to the notice
        // request below.
        if (response != null
                && response.data != null
                && response.data.list != null
                && response.data.list.size() > 0) {
            List<SplashImvEntity> data = response.data.list;


            // Only each entry's imageUrl is kept, in server order, so two entries give a
            // two-element list.
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                items.add(data.get(i).imageUrl);
            }

            fragment.setBannerImages(items);

        }
        fragment.requestNotices();

    }

    @Override
    public Class<ResponseAdvertisingEnitity> getResponseClass() {
        return ResponseAdvertisingEnitity.class;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        fragment.requestNotices();
    }

}
