/*
 * Handles the server's reply to an all-shops list request for ShopListAllFragment, writing
 * straight into that fragment's views and paging fields. A non-empty page does one of three
 * things: it builds the list, replaces it on page 1, or appends to it. It also sets lastPage so
 * the fragment can tell whether more pages exist. An empty page after the first steps currentPage
 * back, while an empty first page or an error swaps the list for the empty view. Both paths first
 * close the shared loading dialog and stop the refresh layout's loading and refreshing indicators.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import androidx.annotation.NonNull;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.entity.response.ResponseShopHomeItemListEnitity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

/**
 * Shop list reply for the all-shops list: first load, load-more, last page and the empty and
 * error pages.
 */
class ShopListResponseCallback extends ResponseCallback<ResponseShopHomeItemListEnitity> {
    /**
     * The fragment whose fields this callback reads and changes; it is held for the whole request.
     */
    final ShopListAllFragment fragment;

    ShopListResponseCallback(ShopListAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseShopHomeItemListEnitity response) {
        LoadingDialog.getInstance().dismiss();
        // When rlRefresh is null the fragment's views are not bound, so the reply is dropped, with
        // the dialog already closed.
        if (null == fragment.rlRefresh) {
            return;
        }
        fragment.rlRefresh.endLoadingMore();
        fragment.rlRefresh.endRefreshing();
        if (null != response && null != response.getData() && null != response.getData().getList() && response.getData().getList().size() > 0) {
            // Example: 10 items give lastPage MAX_VALUE, so further pages stay possible; 7 items
            // on page 3 give lastPage 3.
            List<ShopHomeItemEntity> list = response.getData().getList();
            // a page shorter than 10 is the last one
            fragment.lastPage = list.size() >= 10 ? Integer.MAX_VALUE : fragment.currentPage;
            fragment.llEmpty.setVisibility(View.GONE);
            fragment.rlRefresh.setVisibility(View.VISIBLE);
            // With no adapter or an empty one nothing is shown yet, so showShopList builds the
            // list whatever the page. Otherwise page 1 replaces the data and later pages append to
            // it.
            if (null == fragment.adapter || fragment.adapter.getData().size() == 0) {
                fragment.showShopList(list);
            } else if (fragment.currentPage <= 1) {
                fragment.adapter.setNewData(list);
            } else {
                fragment.adapter.addData(list);
            }
        } else if (fragment.currentPage > 1 && null != fragment.adapter && fragment.adapter.getData().size() != 0) {
            // An empty later page means the end was passed. The counter steps back so the next
            // load-more asks for the same page, and the list already shown stays.
            fragment.currentPage--;
            ToastUtil.showToast("没有更多了");
        } else {
            // An empty answer with nothing on screen: the list is hidden and the empty page is
            // shown without its refresh text.
            fragment.rlRefresh.setVisibility(View.GONE);
            fragment.llEmpty.setVisibility(View.VISIBLE);
            fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
            fragment.tvEmptyRefresh.setVisibility(View.GONE);
            fragment.tvEmpty.setText("没有任何信息");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The base handling runs first; the null checks below let the error arrive after the views
        // are gone without a crash.
        super.onError(response);
        LoadingDialog.getInstance().dismiss();
        if (null != fragment.rlRefresh) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            fragment.rlRefresh.setVisibility(View.GONE);
        }
        if (null != fragment.llEmpty) {
            fragment.llEmpty.setVisibility(View.VISIBLE);
            fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
            fragment.tvEmpty.setVisibility(View.VISIBLE);
            fragment.tvEmpty.setText("当前网络不佳，刷新试试！");
            fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Class<ResponseShopHomeItemListEnitity> getResponseClass() {
        return ResponseShopHomeItemListEnitity.class;
    }
}
