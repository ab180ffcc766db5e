/*
 * Lists buy-car entries in a paged, pull-to-refresh list that loads lazily. A load needs both a
 * created view and a visible page, so whichever of onCreateView and setUserVisibleHint arrives
 * last starts page 1. Each load sets isLoading, opens the loading dialog and posts the page less
 * one with a size of 10 to BuyCarListCallback. initAdapter attaches tap, child and long-press
 * listeners to a new adapter. deleteCar posts a removal, and ModifyBuyCarCallback handles the
 * reply.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import com.lzy.okgo.request.PostRequest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.BuyCarItemEntity;
import com.xp.taocheyizhan.ui.adapter.my.MyBuyCarListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ItemDecoration;
import lib.base.core.ui.dialog.LoadingDialog;
import app.http.HttpUtils;

import java.util.List;

public class MyBuyCarListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    Unbinder unbinder;
    private String title;
    private View rootView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Holds the latest user-visible hint; it stays false until setUserVisibleHint reports the page
     * as visible.
     */
    private boolean isVisible;
    /**
     * Becomes true once the first inflation has bound the views and set up refreshing.
     */
    private boolean isViewCreated;
    /**
     * Set by loadData; while it is true, loadIfReady starts nothing.
     */
    boolean isLoading;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.main)
    LinearLayout main;
    public MyBuyCarListAdapter adapter;
    private int type;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    /**
     * Load-more stops once page reaches this value. Starting at Integer.MAX_VALUE, it does not
     * stop until the field is lowered.
     */
    int totalPages = Integer.MAX_VALUE;
    int page = 1;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type", 0);
        }
        // Refresh setup and the first load attempt happen only on first inflation; later calls
        // rebind the cached root.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_list_no_actionbar, viewGroup, false);
            this.unbinder = ButterKnife.bind(this, this.rootView);
            initRefresh();
            // Set only after binding and initRefresh, so loadIfReady cannot load before the views
            // exist.
            this.isViewCreated = true;
            loadIfReady();
        } else {
            this.unbinder = ButterKnife.bind(this, this.rootView);
        }
        return this.rootView;
    }

    // lazy loading: only load once the view exists and the page is visible
    private void loadIfReady() {
        // Example: if the hint arrives first, isVisible is true but isViewCreated is false, so
        // nothing loads until onCreateView calls back here.
        if (this.isViewCreated && this.isVisible && !this.isLoading) {
            this.page = 1;
            loadData();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page only clears isVisible; a load that is already running continues.
        if (getUserVisibleHint()) {
            this.isVisible = true;
            loadIfReady();
            return;
        }
        this.isVisible = false;
    }

    final void loadData() {
        // Set before the request so that loadIfReady, called from a visibility change or an
        // empty-state tap, cannot start a second load.
        this.isLoading = true;
        LoadingDialog.getInstance().show(getActivity(), "获取数据");
        // Page 1 is sent as 0, and page 4 as 3.
        PostRequest request = HttpUtils.getWithAuth(UrlConfig.INSTANCE.getSysBuyCarListUrl()).params("page", this.page - 1)
                .params("size", 10);
        request.execute(new BuyCarListCallback(this));
    }

    public void initAdapter(List<BuyCarItemEntity> list) {
        this.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stops repeated initAdapter calls from stacking spacing decorations.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecoration(10));
        }
        this.adapter = new MyBuyCarListAdapter(list);
        this.rv.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BuyCarItemClickListener(this));
        this.adapter.setOnItemChildClickListener(new BuyCarItemChildClickListener(this));
        this.adapter.setOnItemLongClickListener(new BuyCarItemLongClickListener(this));
    }

    private void initRefresh() {
        this.rlRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        this.rlRefresh.setRefreshViewHolder(refreshViewHolder);
        this.rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override // cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bGARefreshLayout) {
        this.page = 1;
        loadData();
    }

    @Override // cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bGARefreshLayout) {
        // With totalPages 2, page 2 returns false without a request; page 1 advances to 2 and
        // loads.
        if (this.totalPages <= this.page) {
            this.rlRefresh.endLoadingMore();
            return false;
        }
        this.page++;
        loadData();
        this.rlRefresh.endLoadingMore();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // rootView stays cached; unbind clears the bound fields and the adapter is released.
        this.adapter = null;
        this.unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        // Unlike the other lists, this tap goes through loadIfReady, so it does nothing while the
        // page is hidden or isLoading is true.
        loadIfReady();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Calls loadData directly, bypassing the visibility and isLoading checks.
        this.page = 1;
        loadData();
    }

    public final void deleteCar(Long id) {
        LoadingDialog.getInstance().show(getActivity(), "获取数据");
        // longValue() unboxes id, so a null id throws NullPointerException before any request is
        // built.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getDeleteCarInfoUrl()).params("id", id.longValue()).execute(new ModifyBuyCarCallback(this));
    }
}
