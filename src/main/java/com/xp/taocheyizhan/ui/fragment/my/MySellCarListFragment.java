/*
 * Lists the user's sell-car entries in a pull-to-refresh list that loads lazily: the first page is
 * fetched only once the view exists and the page is visible, in whichever order those happen, and
 * not while a request is marked as running. The inflated root view is kept across view
 * destruction, so a returning fragment rebinds the same views without reloading. Pages count from
 * 1 here but are sent from 0, ten items at a time; SellCarListCallback receives each reply and
 * showCarList builds the adapter from a list.
 */
package com.xp.taocheyizhan.ui.fragment.my;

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
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.adapter.my.MySellCarListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ItemDecoration;
import app.http.HttpUtils;
import lib.base.core.ui.dialog.LoadingDialog;

import java.util.List;

public class MySellCarListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.main)
    LinearLayout main;
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    /**
     * Load-more stops once currentPage reaches this; its start value of Integer.MAX_VALUE never
     * stops it by itself.
     */
    int lastPage = Integer.MAX_VALUE;
    int currentPage = 1;
    /**
     * Set true by requestCarList; loadIfReady starts nothing while it is true.
     */
    boolean loading;
    Unbinder unbinder;
    private String title;
    public MySellCarListAdapter adapter;
    private boolean viewCreated;
    private boolean visibleToUser;
    private int listType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("type", 0);
        }
        // Inflated only once; a kept root view is just rebound, which keeps its list and skips
        // setup and loading.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_list_no_actionbar, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            viewCreated = true;
            // If the visibility hint came first, this loads now; otherwise setUserVisibleHint
            // will.
            loadIfReady();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void loadIfReady() {
        // All three must hold, so a hidden page or a running request causes no load; each load
        // restarts at page 1.
        if (viewCreated && visibleToUser && !loading) {
            currentPage = 1;
            requestCarList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; the flag is then kept so loadIfReady can act
        // once the view exists.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * 请求车辆列表
     */
    private void requestCarList() {
        loading = true;
        LoadingDialog.getInstance().show(getActivity(), "获取数据");
        // Example: currentPage 1 sends page 0, and currentPage 3 sends page 2, each with size 10.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getFbListUrl()).params("page", currentPage - 1)
                .params("size", 10).execute(new SellCarListCallback(this));
    }

    void showCarList(List<CarListItemEntity> list) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView survives repeated calls, so the spacing decoration is added only once.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecoration(10));
        }
        adapter = new MySellCarListAdapter(list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SellCarItemClickListener(this));
        adapter.setOnItemChildClickListener(new SellCarItemChildClickListener(this));
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        requestCarList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with lastPage 3 and currentPage 3 this returns false and sends no request; with
        // currentPage 2 it moves to 3 and asks for server page 2.
        if (lastPage <= currentPage) {
            rlRefresh.endLoadingMore();
            return false;
        }
        currentPage++;
        requestCarList();
        rlRefresh.endLoadingMore();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the adapter reference is cleared; rootView and its RecyclerView are kept for the
        // next onCreateView.
        adapter = null;
        unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        // Retry goes through loadIfReady, so it does nothing while the page is hidden or a request
        // is marked running.
        loadIfReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its codes, reloads from page 1 without checking loading.
        currentPage = 1;
        requestCarList();
    }


}
