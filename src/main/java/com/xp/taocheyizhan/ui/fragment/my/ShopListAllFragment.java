/*
 * Shows all shops in a full-screen list with a toolbar, pull-to-refresh and load-more. The first
 * onCreateView inflates the layout, sets up the refresh layout and requests page 1 at once,
 * without waiting for visibility; later calls rebind the kept root view and keep its list.
 * Requests send the 1-based currentPage minus one with ten items per page,
 * ShopListResponseCallback handles each reply, and showShopList builds the adapter from a list.
 * checkLogin lets callers send a logged-out user to the login screen.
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
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.activity.login.LoginActivity;
import com.xp.taocheyizhan.ui.adapter.shop.HomeSelectShopListAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ItemDecoration;
import app.AppContextHolder;
import app.http.HttpUtils;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.basics.core.util.statusbar.StatusBarUtils;

import java.util.List;

public class ShopListAllFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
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
    /**
     * 1-based page number; every request sends currentPage - 1, so page 1 goes out as page 0.
     */
    int currentPage = 1;
    Unbinder unbinder;
    private String title;
    public HomeSelectShopListAdapter adapter;
    private int listType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("type", 0);
        }

        // 只有等于空的时候，才会重新创建，否则直接返回，不会重新创建。
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_list_toolbar_layout, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            resetAndLoad();
        } else {
            // 经过绑定，只是相当于重新绑定数据，所以也不用重新获取服务器数据，否则数据就会刷新
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, also when the kept root view is reused, so the title and
        // back listener are set each time.
        initToolbar();
    }


    /**
     * Resets to page 1 before requesting, since both the first creation and the empty-view retry
     * start over.
     */
    private void resetAndLoad() {
        currentPage = 1;
        requestShopList();
    }

    private void initToolbar() {
        StatusBarUtils.setTranslucent(getActivity());

        // 初始化ToolBar
        Toolbar mToolBar = rootView.findViewById(R.id.my_toolbar);

        // Looked up in rootView, which onCreateView has already set by the time onViewCreated
        // runs.
        final TextView rightTitleTv = rootView.findViewById(R.id.toolbar_centre_title_right_button_title);
        rightTitleTv.setText("商家列表");

        mToolBar.setNavigationOnClickListener(new ShopListBackClickListener(this));
    }

    /**
     * 请求商家列表
     */
    private void requestShopList() {
        // No running-request flag is checked here; refresh, load-more, retry and activity results
        // each start a request directly.
        LoadingDialog.getInstance().show(getActivity(), "获取数据");
        HttpUtils.get(UrlConfig.INSTANCE.getShopListUrl()).params("page", currentPage - 1)
                .params("size", 10).execute(new ShopListResponseCallback(this));
    }

    void showShopList(List<ShopHomeItemEntity> list) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView is kept across calls, so the spacing decoration is guarded to be added
        // only once.
        rv.setBackgroundResource(R.color.color_f1f1f1);
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecoration(10));
        }
        adapter = new HomeSelectShopListAdapter(list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopItemClickListener(this));
        adapter.setOnItemChildClickListener(new ShopListAllItemChildClickListener(this));
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }


    /**
     * Opens LoginActivity when the user is not logged in, and returns whether they are logged in.
     */
    final boolean checkLogin() {
        if (!AppContextHolder.getInstance().loggedIn) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        // startActivity does not wait for the login screen, so the value read right after it is
        // still the logged-out state.
        return AppContextHolder.getInstance().loggedIn;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        requestShopList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with lastPage 4 and currentPage 4 this returns false and sends no request; with
        // currentPage 3 it becomes 4 and asks for server page 3.
        if (lastPage <= currentPage) {
            rlRefresh.endLoadingMore();
            return false;
        }
        currentPage++;
        requestShopList();
        rlRefresh.endLoadingMore();
        return true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the adapter reference is dropped; the kept root view still holds the RecyclerView
        // for the next binding.
        adapter = null;
        unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        // This retry always reloads page 1, with no visibility check.
        resetAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its request or result code, reloads from page 1.
        currentPage = 1;
        requestShopList();
    }

}
