/*
 * This is the second step of the home fragment's load chain. It shows a non-empty notice list,
 * then requests the shop list on success, on an empty response or on error alike, so a failed
 * notice fetch does not stop the shops from loading.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.entity.bean.main.NoticeEnitity;
import com.xp.taocheyizhan.entity.response.ResponseNoticeEnitityEnitity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

class NoticeCallback extends ResponseCallback<ResponseNoticeEnitityEnitity> {

    final MainHomeFragment fragment;

    NoticeCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseNoticeEnitityEnitity response) {

        if (response != null
                && response.data != null
                && response.data.list != null
                && response.data.list.size() > 0) {
            List<NoticeEnitity> data = response.data.list;


            // The list is handed over as received, without filtering.
            fragment.showNotices(data);

        }
        fragment.requestShopList();

    }

    @Override
    public Class<ResponseNoticeEnitityEnitity> getResponseClass() {
        return ResponseNoticeEnitityEnitity.class;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        fragment.requestShopList();
    }

}
