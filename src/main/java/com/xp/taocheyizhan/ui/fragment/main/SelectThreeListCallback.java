/*
 * Applies a shop-list reply to MainSelectThreeListFragment's views and paging fields. Every reply
 * closes the loading dialog. A successful reply that reaches a live view stops both refresh
 * indicators, then shows rows, steps page back after an empty load-more, or shows the no-data
 * placeholder. A failure hides the list in favour of the network-error placeholder and its refresh
 * button. page and totalPages are fields of the fragment that this class writes directly.
 */
package com.xp.taocheyizhan.ui.fragment.main;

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
 * Shop list reply for the third select tab. It covers first load, load-more and the empty states.
 */
class SelectThreeListCallback extends ResponseCallback<ResponseShopHomeItemListEnitity> {
    SelectThreeListCallback(MainSelectThreeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment whose shopAdapter, page, totalPages and bound views every callback method
     * touches.
     */
    final MainSelectThreeListFragment fragment;

    @Override
    public void onSuccess(ResponseShopHomeItemListEnitity response) {
        // Dismissal happens first and unconditionally, so a reply for a torn-down view still
        // closes the dialog.
        LoadingDialog.getInstance().dismiss();
        // A null rlRefresh means the view is gone, so the reply is ignored entirely.
        if (null != fragment.rlRefresh) {
            // Stopping both indicators covers a reply to either a pull-to-refresh or a load-more.
            fragment.rlRefresh.endLoadingMore();
            fragment.rlRefresh.endRefreshing();
            // A null body, null data, null list or zero items all count as an empty reply.
            if (null != response && null != response.getData() && null != response.getData().getList() && response.getData().getList().size() > 0) {
                List<ShopHomeItemEntity> list = response.getData().getList();

                // A full page of 10 or more keeps paging open. Fewer items make the current page
                // the last. For example, 4 shops on page 2 set totalPages to 2.
                if (response.data.getList().size() >= 10) {
                    fragment.totalPages = Integer.MAX_VALUE;
                } else {
                    fragment.totalPages = fragment.page;
                }

                // The placeholder is turned off and the list on, so a previous empty or error
                // screen is replaced once items arrive.
                fragment.llEmpty.setVisibility(View.GONE);
                fragment.rlRefresh.setVisibility(View.VISIBLE);
                // With no adapter rows yet, fillData sets the list up. Otherwise page 1 or lower
                // replaces the rows and higher pages append.
                if (null == fragment.shopAdapter || null == fragment.shopAdapter.getData() || fragment.shopAdapter.getData().size() == 0) {
                    fragment.fillData(list);
                } else {
                    if (null != fragment.shopAdapter) {
                        if (fragment.page <= 1)
                            fragment.shopAdapter.setNewData(list);
                        else
                            fragment.shopAdapter.addData(list);
                    }
                }
            } else {
                // With existing rows past page 1, an empty reply ends load-more. page is lowered by
                // one so the next request repeats that page number.
                if (fragment.page > 1 && null != fragment.shopAdapter && null != fragment.shopAdapter.getData() && fragment.shopAdapter.getData().size() != 0) {
                    // For example, with rows on screen, an empty reply for page 3 leaves page at 2
                    // and the rows unchanged.
                    fragment.page--;
                    ToastUtil.Companion.showText("没有更多了");
                } else {
                    // With nothing loaded, the "no information" placeholder is shown and refresh
                    // stays hidden.
                    fragment.rlRefresh.setVisibility(View.GONE);
                    fragment.llEmpty.setVisibility(View.VISIBLE);
                    // The no-data and network-error states share this drawable. They differ in
                    // their text and in whether tvEmptyRefresh shows.
                    fragment.ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                    fragment.tvEmptyRefresh.setVisibility(View.GONE);
                    fragment.tvEmpty.setText("没有任何信息");
                }
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // After the base class handles the failure, the list is hidden even if shops were already
        // shown, and page keeps its current value.
        super.onError(response);
        LoadingDialog.getInstance().dismiss();
        // The views are checked one by one, so each update runs only when its own view still
        // exists.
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

        // The refresh button appears only on network errors, not on empty results.
        if (null != fragment.tvEmptyRefresh) {
            fragment.tvEmptyRefresh.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Class<ResponseShopHomeItemListEnitity> getResponseClass() {
        // Has to match the type argument given to ResponseCallback, so a change to one needs the
        // other.
        return ResponseShopHomeItemListEnitity.class;
    }
}
