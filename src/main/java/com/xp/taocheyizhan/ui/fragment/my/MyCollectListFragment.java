/*
 * Shows the collection list as a paged, pull-to-refresh car list under a toolbar. The first
 * onCreateView inflates and binds the layout, sets up refreshing and loads page 1, while a
 * recreated view reuses the cached root. Refresh, load-more, the empty-state button and any
 * activity result all go through loadData. loadData posts the page less one and a size of 10, and
 * CollectListCallback handles the reply. initAdapter puts a new adapter on the list with tap and
 * child-click listeners.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.xp.taocheyizhan.ui.adapter.my.MyCollectListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ItemDecoration;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.basics.core.util.statusbar.StatusBarUtils;
import app.http.HttpUtils;

import java.util.List;

public class MyCollectListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    Unbinder unbinder;
    private String title;
    private View rootView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    public MyCollectListAdapter adapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private int type;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    /**
     * Load-more bound. At Integer.MAX_VALUE no page reaches it, so paging continues until the
     * field is lowered.
     */
    int totalPages = Integer.MAX_VALUE;
    /**
     * Counts from 1, while the server request uses page - 1.
     */
    int page = 1;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type", 0);
        }
        // Inflation, refresh setup and the first load happen once; later calls only rebind the
        // cached root.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_list_toolbar_layout, viewGroup, false);
            // Must bind before initRefresh uses rlRefresh.
            this.unbinder = ButterKnife.bind(this, this.rootView);
            initRefresh();
            resetAndLoad();
        } else {
            this.unbinder = ButterKnife.bind(this, this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // initToolbar reads from rootView, which onCreateView has already set; it runs again for
        // each recreated view.
        initToolbar();
    }

    private void resetAndLoad() {
        this.page = 1;
        loadData();
    }

    private void initToolbar() {
        StatusBarUtils.setStatusBar(getActivity());
        ((Toolbar) this.rootView.findViewById(R.id.my_toolbar)).setNavigationOnClickListener(new CollectBackClickListener(this));
        ((TextView) this.rootView.findViewById(R.id.toolbar_centre_title_right_button_title)).setText("我的收藏");
    }

    private void loadData() {
        LoadingDialog.getInstance().show(getActivity(), "获取数据");
        // Example: a refresh sets page to 1, which sends page=0 and size=10.
        PostRequest request = HttpUtils.getWithAuth(UrlConfig.INSTANCE.getCollectionListUrl()).params("page", this.page - 1)
                .params("size", 10);
        request.execute(new CollectListCallback(this));
    }

    /**
     * A new adapter replaces the old one on every call, and both listeners are attached again.
     */
    public void initAdapter(List<CarListItemEntity> list) {
        this.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds the spacing decoration only on the first call, so spacing does not build up.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecoration(10));
        }
        this.adapter = new MyCollectListAdapter(list);
        this.rv.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new CollectItemClickListener(this));
        this.adapter.setOnItemChildClickListener(new CollectItemChildClickListener(this));
    }

    private void initRefresh() {
        this.rlRefresh.setDelegate(this);
        // The true flag turns on the holder's load-more footer.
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
        // Example: totalPages 5 and page 5 give false with no request; page 4 moves to 5 and
        // loads.
        if (this.totalPages <= this.page) {
            this.rlRefresh.endLoadingMore();
            return false;
        }
        this.page++;
        loadData();
        // The footer closes right after loadData returns, and true reports that loading more
        // began.
        this.rlRefresh.endLoadingMore();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Only the adapter and bindings are released; rootView is kept for the next onCreateView.
        this.adapter = null;
        this.unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        resetAndLoad();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.page = 1;
        loadData();
    }
}
