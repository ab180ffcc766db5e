/*
 * Applies a car-list reply to MainSelectTwoListFragment. onSuccess closes the loading dialog and,
 * while the view is still bound, stops both refresh indicators. It then picks one of three
 * outcomes: rows with a new totalPages, the no-data placeholder, or a step back of page after an
 * empty load-more. onError swaps the list for the network-error placeholder. The class reads and
 * writes the fragment's page, totalPages, carAdapter and bound views directly.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import com.lzy.okgo.model.Response;
import android.view.View;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

import java.util.List;

/**
 * Handles the car list response for MainSelectTwoListFragment. It sets the paging limit, fills the
 * list and switches between the list and the empty view.
 */
class SelectTwoListCallback extends ResponseCallback<ResponseCarListItemEntity> {
    /**
     * Shared with the fragment for the whole request. Its fields are changed here directly, not
     * copied.
     */
    final MainSelectTwoListFragment fragment;

    SelectTwoListCallback(MainSelectTwoListFragment mainSelectTwoListFragment) {
        this.fragment = mainSelectTwoListFragment;
    }

    @Override // com.xp.taocheyizhan.net.ResponseCallback
    public void onSuccess(ResponseCarListItemEntity responseCarListItemEntity) {
        // Closed before the view check, so the dialog goes away even when the reply arrives after
        // unbind.
        LoadingDialog.getInstance().dismiss();
        // ButterKnife nulls bound views on unbind, so a null rlRefresh means the view is gone and
        // nothing is updated.
        if (this.fragment.rlRefresh != null) {
            this.fragment.rlRefresh.endLoadingMore();
            this.fragment.rlRefresh.endRefreshing();
            if (responseCarListItemEntity != null && responseCarListItemEntity.getData() != null
                    && responseCarListItemEntity.getData().getList() != null
                    && responseCarListItemEntity.getData().getList().size() > 0) {
                List<CarListItemEntity> list = responseCarListItemEntity.getData().getList();
                // a full page means more pages may follow
                if (responseCarListItemEntity.getData().getList().size() >= 10) {
                    this.fragment.totalPages = Integer.MAX_VALUE;
                } else {
                    this.fragment.totalPages = this.fragment.page;
                }
                // The list replaces any placeholder left by an earlier empty or error reply.
                this.fragment.llEmpty.setVisibility(View.GONE);
                this.fragment.rlRefresh.setVisibility(View.VISIBLE);
                // With no items shown yet, the list is built through showCars. Otherwise page 1
                // and later pages take different adapter calls.
                if (this.fragment.carAdapter == null || this.fragment.carAdapter.getData() == null || this.fragment.carAdapter.getData().size() == 0) {
                    this.fragment.showCars(list);
                } else if (this.fragment.carAdapter != null) {
                    if (this.fragment.page > 1) {
                        this.fragment.carAdapter.addData(list);
                    } else {
                        this.fragment.carAdapter.setNewData(list);
                    }
                }

            } else if (this.fragment.page <= 1 || this.fragment.carAdapter == null || this.fragment.carAdapter.getData() == null || this.fragment.carAdapter.getData().size() == 0) {
                this.fragment.rlRefresh.setVisibility(View.GONE);
                this.fragment.llEmpty.setVisibility(View.VISIBLE);
                this.fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                // Hiding tvEmptyRefresh here separates the no-data state from the error state,
                // which shows it.
                this.fragment.tvEmptyRefresh.setVisibility(View.GONE);
                this.fragment.tvEmpty.setText("没有任何信息");
            } else {
                // The page came back empty, so page steps back by one and again names the last
                // page that had items.
                this.fragment.page--;
                ToastUtil.showToast("没有更多了");

            }
        }
    }

    /**
     * On failure the empty view shows the poor-network message and the retry text, even if items
     * were listed before.
     */
    @Override
    public void onError(Response<String> response) {
        // The base class sees the error before the dialog closes. page is left as it was.
        super.onError(response);
        LoadingDialog.getInstance().dismiss();
        if (this.fragment.rlRefresh != null) {
            this.fragment.rlRefresh.endLoadingMore();
            this.fragment.rlRefresh.endRefreshing();
            this.fragment.rlRefresh.setVisibility(View.GONE);
        }
        if (this.fragment.llEmpty != null) {
            this.fragment.llEmpty.setVisibility(View.VISIBLE);
            this.fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
            this.fragment.tvEmpty.setVisibility(View.VISIBLE);
            this.fragment.tvEmpty.setText("当前网络不佳，刷新试试！");
        }
        if (this.fragment.tvEmptyRefresh != null) {
            this.fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.xp.taocheyizhan.net.ResponseCallback
    public Class<ResponseCarListItemEntity> getResponseClass() {
        // Must match the type argument of ResponseCallback, so both change together.
        return ResponseCarListItemEntity.class;
    }
}
