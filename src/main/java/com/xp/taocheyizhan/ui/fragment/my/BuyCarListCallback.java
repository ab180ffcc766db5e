/*
 * Handles the reply to a bought-car list request by writing into MyBuyCarListFragment's fields:
 * isLoading, page, totalPages, adapter, and the refresh and empty views. On success, a non-empty
 * page builds the adapter through initAdapter, replaces its rows or appends them. An empty page
 * shows the empty view or, when rows are already shown, steps page back one. On error the list is
 * hidden and the empty view offers a refresh; every branch reads page as the number of the page
 * just requested.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;
import com.lzy.okgo.model.Response;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.BuyCarItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseBuyCarItemListEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

class BuyCarListCallback extends ResponseCallback<ResponseBuyCarItemListEntity> {

    /**
     * Instantiates a new Buy car list callback.
     *
     * @param fragment the fragment
     */
    BuyCarListCallback(MyBuyCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MyBuyCarListFragment fragment;

    /**
     * 返回封装类型
     */
    @Override
    public Class<ResponseBuyCarItemListEntity> getResponseClass() {
        return ResponseBuyCarItemListEntity.class;
    }

    @Override
    public void onSuccess(ResponseBuyCarItemListEntity response) {
        fragment.isLoading = false;
        LoadingDialog.getInstance().dismissLoading();
        fragment.isLoading=false;
        // When rlRefresh is null, none of the views or paging fields below change; only the dialog
        // and isLoading are reset.
        if (fragment.rlRefresh != null) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            // A null response, null data, null list or empty list all fall to the else-if branches
            // below.
            if (response != null&&response.getData()!=null&&response.getData().getList()!=null&&response.getData().getList().size()>0) {
                List<BuyCarItemEntity> carList = response.getData().getList();
                // a full page of 10 means more pages may follow
                if(response.getData().getList().size()>=10){
                    // Example: 10 rows on page 2 set totalPages to Integer.MAX_VALUE; 7 rows on
                    // page 3 set it to 3, marking page 3 as the last.
                    fragment.totalPages=Integer.MAX_VALUE;
                }else{
                    fragment.totalPages=fragment.page;
                }
                fragment.llEmpty.setVisibility(View.GONE);
                fragment.rlRefresh.setVisibility(View.VISIBLE);
                // With no adapter, or adapter.getData() null or empty, the first non-empty page builds
                // the adapter from this list.
                if(fragment.adapter==null||fragment.adapter.getData()==null||fragment.adapter.getData().size()==0){
                    fragment.initAdapter(carList);
                }else if (fragment.adapter != null) {
                    // Page 1 or below goes to setNewData, later pages to addData.
                    if (fragment.page <= 1) {
                        fragment.adapter.setNewData(carList);
                    } else {
                        fragment.adapter.addData(carList);
                    }
                }


            } else if (fragment.page <= 1 || fragment.adapter == null||fragment.adapter.getData()==null||fragment.adapter.getData().size()==0) {
                // An empty first page (the last request deleted) or an empty response with nothing
                // shown yet switches to the empty view, with the refresh link hidden.
                fragment.rlRefresh.setVisibility(View.GONE);
                fragment.llEmpty.setVisibility(View.VISIBLE);
                fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                fragment.tvEmptyRefresh.setVisibility(View.GONE);
                fragment.tvEmpty.setText("没有任何信息");
            }else{
                // Reached only for an empty page after page 1 while rows are shown: page drops
                // back by one, e.g. 4 to 3, and the shown rows stay.
                fragment.page--;
                ToastUtil.show("没有更多了");
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Unlike the empty-page branch, errors leave page and totalPages unchanged.
        super.onError(response);
        LoadingDialog.getInstance().dismissLoading();
        fragment.isLoading=false;
        if (null != fragment.rlRefresh) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            // The list is hidden even when it already held rows, so any error replaces the whole
            // list with the empty view.
            fragment.rlRefresh.setVisibility(View.GONE);
        }
        if(null!=fragment.llEmpty){
            fragment.llEmpty.setVisibility(View.VISIBLE);
            fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
            fragment.tvEmpty.setVisibility(View.VISIBLE);
            fragment.tvEmpty.setText("当前网络不佳，刷新试试！");
        }
        if (null != fragment.tvEmptyRefresh) {
            // The refresh link shows here, while the empty-data branch hides it, so only a failure
            // offers a retry.
            fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }
}
