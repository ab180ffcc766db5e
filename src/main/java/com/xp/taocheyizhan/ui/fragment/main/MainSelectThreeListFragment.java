/*
 * Shows a paged shop list with pull-to-refresh and load-more. Every load goes through loadShops,
 * which shows a loading dialog and posts page and size to the shop list URL. fillData installs a
 * result as a fresh adapter with item and child click listeners. Reload, pull-to-refresh, the
 * empty-view button and a returning activity reset the shared page counter to 1, while load-more
 * increments it. The root view is inflated once and reused.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.request.PostRequest;
import app.AppContextHolder;
import app.http.HttpUtils;
import lib.base.core.ui.dialog.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.activity.login.LoginActivity;
import com.xp.taocheyizhan.ui.adapter.shop.HomeSelectShopListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ItemDecoration;

import java.util.List;

public class MainSelectThreeListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    @BindView(R.id.rv)
    RecyclerView rv;


    Unbinder unbinder;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;

    @BindView(R.id.main)
    LinearLayout main;

    private View rootView;


    private String cachedTitle;
    private int type;

    /**
     * This is the load-more page bound; while it stays at Integer.MAX_VALUE, the check in
     * onBGARefreshLayoutBeginLoadingMore never refuses another page.
     */
    int totalPages = Integer.MAX_VALUE;
    /**
     * The page counter is one-based; loadShops sends page - 1 to the server.
     */
    int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }

        // Only the first creation inflates, sets up refresh and loads. A recreated view reuses
        // rootView and just rebinds, without a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_no_actionbar, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefresh();
            reload();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void reload() {
        page = 1;
        loadShops();
    }

    private void loadShops() {
        LoadingDialog.getInstance().show(getActivity(), "获取数据");

        PostRequest request = HttpUtils.get(UrlConfig.INSTANCE.getShopListUrl());
        // Local page 1 goes out as 0 and page 2 as 1, each with a fixed size of 10.
        request.params("page", page - 1)
                .params("size", 10)
                .execute(new SelectThreeListCallback(this));
    }

    public HomeSelectShopListAdapter shopAdapter;

    void fillData(List<ShopHomeItemEntity> data) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The grey background is set on every fill, along with a new layout manager.
        rv.setBackgroundResource(R.color.color_f1f1f1);
        // Checking the count keeps repeated fills from stacking extra spacing decorations.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecoration(10));
        }
        // A new adapter replaces the previous one, so the list holds only this call's data and
        // needs its listeners attached again.
        shopAdapter = new HomeSelectShopListAdapter(data);
        rv.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new ShopItemClickListener(this));
        shopAdapter.setOnItemChildClickListener(new ShopItemChildClickListener(this));
    }

    /**
     * 初始化刷新相关
     */
    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * 未登录时跳转登录页
     */
    final boolean checkLogin() {
        if (!AppContextHolder.getInstance().loggedIn) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

        // Signed-out users are sent to the login screen and false is returned; true means the
        // action may continue.
        return AppContextHolder.getInstance().loggedIn;
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadShops();
    }

    /**
     * 上拉加载回调
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with page 4 and totalPages 4 this returns false; with totalPages 6, page
        // becomes 5 and server page 4 is requested.
        if (totalPages <= page) {
            rlRefresh.endLoadingMore();
            return false;
        }
        page++;
        loadShops();
        rlRefresh.endLoadingMore();
        return true;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the adapter and unbinds views, while rootView stays cached for reuse in
        // onCreateView.
        shopAdapter = null;
        unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        reload();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result triggers a reload from page 1, whatever its request or result code.
        page = 1;
        loadShops();
    }}
