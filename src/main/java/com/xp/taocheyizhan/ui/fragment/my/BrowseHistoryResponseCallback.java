package com.xp.taocheyizhan.ui.fragment.my;

import com.lzy.okgo.model.Response;
import android.view.View;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

/**
 * Handles a page of browse history for MyBrowseHistoryListFragment, and the failure case.
 */
class BrowseHistoryResponseCallback extends ResponseCallback<ResponseCarListItemEntity> {
    final MyBrowseHistoryListFragment fragment;

    BrowseHistoryResponseCallback(MyBrowseHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseCarListItemEntity response) {
        LoadingDialog.getInstance().hide();
        // Skipped entirely when rlRefresh is null, such as after the views were unbound.
        if (fragment.rlRefresh != null) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();

            if (response != null &&
                    response.getData() != null &&
                    response.getData().getList() != null &&
                    response.getData().getList().size() > 0) {
                List<CarListItemEntity> list = response.getData().getList();
                // A full page of 10 means more may follow, so there is no page limit. A shorter
                // page marks the current page as the last: 4 items on page 3 sets totalPages to 3.
                if(response.getData().getList().size()>= 10){
                    fragment.totalPages = Integer.MAX_VALUE;
                }else {
                    fragment.totalPages = fragment.page;
                }
                fragment.llEmpty.setVisibility(View.GONE);
                fragment.rlRefresh.setVisibility(View.VISIBLE);

                // With items already shown, page 1 or below goes to setNewData and later pages go
                // to addData. With no items yet, the adapter is built from this list.
                if (fragment.adapter != null && fragment.adapter.getData() != null && fragment.adapter.getData().size() != 0) {
                    //设置普通数据
                    if (fragment.adapter != null) {
                        if (fragment.page <= 1) {
                            fragment.adapter.setNewData(list);
                        } else {
                            fragment.adapter.addData(list);
                        }
                    }
                } else {
                    fragment.initAdapter(list);
                }
            } else {
                // An empty reply to a later page while items are shown means the requested page is
                // past the end. page is stepped back so the next load asks for it again. An empty
                // first page or an empty list shows the empty view, without a retry button.
                if (fragment.page > 1 && fragment.adapter != null && fragment.adapter.getData() != null && fragment.adapter.getData().size() != 0) {
                    // 每次减1  列表设为空的时候就不用减
                    fragment.page--;
                    ToastUtil.show("没有更多了");
                } else {
                    fragment.rlRefresh.setVisibility(View.GONE);
                    fragment.llEmpty.setVisibility(View.VISIBLE);

                    fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                    fragment.tvEmptyRefresh.setVisibility(View.GONE);
                    fragment.tvEmpty.setText("没有任何信息");
                }
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // On failure, shows the empty view with the poor-network text and the retry button. Each
        // view is null-checked separately.
        super.onError(response);
        LoadingDialog.getInstance().hide();
        if (fragment.rlRefresh != null) {
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            fragment.rlRefresh.setVisibility(View.GONE);
        }
        if (fragment.llEmpty != null) {
            fragment.llEmpty.setVisibility(View.VISIBLE);
            fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
            fragment.tvEmpty.setVisibility(View.VISIBLE);
            fragment.tvEmpty.setText("当前网络不佳，刷新试试！");
        }
        if (fragment.tvEmptyRefresh != null) {
            fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Class<ResponseCarListItemEntity> getResponseClass() {
        return ResponseCarListItemEntity.class;
    }
}
