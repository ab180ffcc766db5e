/*
 * Handles the reply to a sold-car list request for MySellCarListFragment, writing into its
 * loading, currentPage and lastPage fields, its adapter, and its refresh and empty views. A
 * non-empty page goes to showCarList when nothing is shown yet, and otherwise replaces rows on
 * page 1 or appends them. An empty page shows the empty view or steps currentPage back one. An
 * error clears loading and hides the list behind a network message with a refresh link.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;
import com.lzy.okgo.model.Response;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

class SellCarListCallback extends ResponseCallback<ResponseCarListItemEntity> {

    /**
     * Instantiates a new Sell car list callback.
     *
     * @param fragment the fragment
     */
    SellCarListCallback(MySellCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MySellCarListFragment fragment;

    /**
     * 返回封装类型
     */
    @Override
    public Class<ResponseCarListItemEntity> getResponseClass() {
        return ResponseCarListItemEntity.class;
    }

    @Override
    public void onSuccess(ResponseCarListItemEntity response) {
        fragment.loading = false;
        LoadingDialog.getInstance().dismissLoading();
        fragment.loading = false;
        // With rlRefresh null nothing below runs; only loading and the dialog are reset.
        if (fragment.rlRefresh != null) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            // A null response, data or list and an empty list all go to the branches below.
            if (response != null&& response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                List<CarListItemEntity> carList = response.getData().getList();
                // a full page of 10 means more pages may follow
                if(response.getData().getList().size()>=10){
                    // Example: 10 rows set lastPage to Integer.MAX_VALUE, so paging continues; 6
                    // rows while currentPage is 2 set lastPage to 2.
                    fragment.lastPage=Integer.MAX_VALUE;
                }else{
                    fragment.lastPage=fragment.currentPage;
                }
                fragment.llEmpty.setVisibility(View.GONE);
                fragment.rlRefresh.setVisibility(View.VISIBLE);
                // With no adapter, or adapter.getData() null or empty, the first non-empty page goes to
                // showCarList.
                if(fragment.adapter==null||fragment.adapter.getData()==null||fragment.adapter.getData().size()==0){
                    // showCarList takes the list whatever currentPage is, so the first rows
                    // received build the list from scratch.
                    fragment.showCarList(carList);
                }else if (fragment.adapter != null) {
                    // Page 1 or below goes to setNewData, later pages to addData.
                    if (fragment.currentPage <= 1) {
                        fragment.adapter.setNewData(carList);
                    } else {
                        fragment.adapter.addData(carList);
                    }
                }
            } else if (fragment.currentPage <= 1 || fragment.adapter == null||fragment.adapter.getData()==null||fragment.adapter.getData().size()==0) {
                // An empty first page or an empty response with nothing shown yet switches to the
                // empty view, with the refresh link hidden.
                fragment.rlRefresh.setVisibility(View.GONE);
                fragment.llEmpty.setVisibility(View.VISIBLE);
                fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                fragment.tvEmptyRefresh.setVisibility(View.GONE);
                fragment.tvEmpty.setText("没有任何信息");
            }else{
                // Only an empty later page with rows on screen reaches this: currentPage drops by
                // one, e.g. 5 to 4, and the shown rows stay.
                fragment.currentPage--;
                ToastUtil.show("没有更多了");
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        LoadingDialog.getInstance().dismissLoading();
        fragment.loading = false;
        if (null != fragment.rlRefresh) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            // Any error hides the list, even a full one, and leaves currentPage and lastPage
            // unchanged.
            fragment.rlRefresh.setVisibility(View.GONE);
        }
        if(null!=fragment.llEmpty){
            fragment.llEmpty.setVisibility(View.VISIBLE);
            fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
            fragment.tvEmpty.setVisibility(View.VISIBLE);
            fragment.tvEmpty.setText("当前网络不佳，刷新试试！");
        }
        if (null != fragment.tvEmptyRefresh) {
            // The refresh link is shown only on errors; the empty-data branch hides it.
            fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }
}
