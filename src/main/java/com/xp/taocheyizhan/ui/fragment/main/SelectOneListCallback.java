/*
 * Turns a car-list reply into screen state for MainSelectOneListFragment. onSuccess first closes
 * the loading dialog and stops both refresh animations. It then shows rows and sets totalPages,
 * rolls page back after an empty load-more, or shows the no-data placeholder. onError hides the
 * list and shows the network-error placeholder with its refresh button. Both methods write
 * straight into the fragment's fields, so the fragment's paging state (page, totalPages) and its
 * bound views are shared with this class.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import androidx.annotation.NonNull;

import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

import com.lzy.okgo.model.Response;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.util.List;

/**
 * Car list reply for the filtered list. It handles first load, load-more and the empty states.
 */
class SelectOneListCallback extends ResponseCallback<ResponseCarListItemEntity> {
    SelectOneListCallback(MainSelectOneListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Held for the life of the request. The callback reads and writes the fragment's page,
     * totalPages, carAdapter and bound views.
     */
    final MainSelectOneListFragment fragment;

    @Override
    public void onSuccess(ResponseCarListItemEntity response) {
        // The dialog closes before the null check, so it is dismissed even when the view is
        // already gone.
        LoadingDialog.getInstance().dismiss();
        // If rlRefresh is null the view is gone, and the whole success reply is dropped.
        if (null != fragment.rlRefresh) {
            // Both animations stop on every reply that reaches the view, whichever branch follows.
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            // A null body, null data, null list or empty list all take the "nothing returned"
            // branch.
            if (null != response && null != response.getData() && null != response.getData().getList() && response.getData().getList().size() > 0) {
                List<CarListItemEntity> list = response.getData().getList();

                // A page of 10 or more items means more may follow, so there is no page limit. A
                // shorter page marks the current page as the last one. For example, page 3 with 7
                // items sets totalPages to 3.
                if (response.data.getList().size() >= 10) {
                    fragment.totalPages = Integer.MAX_VALUE;
                } else {
                    fragment.totalPages = fragment.page;
                }

                // The list is shown and the placeholder hidden before rows are set, which undoes
                // any earlier empty or error state.
                fragment.llEmpty.setVisibility(View.GONE);
                fragment.rlRefresh.setVisibility(View.VISIBLE);
                // An empty adapter is built through fillData. Otherwise page 1 replaces the rows
                // and later pages append.
                if (null == fragment.carAdapter || null == fragment.carAdapter.getData() || fragment.carAdapter.getData().size() == 0) {
                    fragment.fillData(list);
                } else {
                    if (null != fragment.carAdapter) {
                        if (fragment.page <= 1)
                            fragment.carAdapter.setNewData(list);
                        else
                            fragment.carAdapter.addData(list);
                    }
                }
            } else {
                // When rows already exist past page 1, the empty reply was a load-more. page steps
                // back one so the next attempt asks for the same page again.
                if (fragment.page > 1 && null != fragment.carAdapter && null != fragment.carAdapter.getData() && fragment.carAdapter.getData().size() != 0) {
                    // For example, an empty reply for page 4 leaves page at 3, and the rows
                    // already shown stay untouched.
                    fragment.page--;
                    ToastUtil.Companion.showText("没有更多了");
                } else {
                    // With no rows at all, the empty placeholder is shown without the refresh
                    // button.
                    fragment.rlRefresh.setVisibility(View.GONE);
                    fragment.llEmpty.setVisibility(View.VISIBLE);
                    // The network-error state uses the same drawable. The two states differ only
                    // in the text and in whether the refresh button shows.
                    fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                    fragment.tvEmptyRefresh.setVisibility(View.GONE);
                    fragment.tvEmpty.setText("没有任何信息");
                }
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The base class handles the error first. Then, unlike onSuccess, the list is hidden even
        // when rows were already loaded, and page is left unchanged.
        super.onError(response);
        LoadingDialog.getInstance().dismiss();
        // Each view is null-checked separately, so a partly torn-down view still gets whatever
        // updates it can take.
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
        }

        // Network errors show the refresh button, unlike the "no data" empty state.
        if (null != fragment.tvEmptyRefresh) {
            fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Class<ResponseCarListItemEntity> getResponseClass() {
        // Must stay the same class as the type argument of ResponseCallback above, so change both
        // together.
        return ResponseCarListItemEntity.class;
    }
}
