/*
 * List screen built on a RecyclerView inside a SmartRefreshLayout, driven by a ListRequestParams
 * presenter through three load types: 1001 first load, 1002 pull-to-refresh and 1003 load more.
 * initData uses the widgets that initView found, so initView must run first, and presenter must
 * already be set. The view callbacks showLoading, hideLoading, onDataLoaded and onLoadError take
 * the same type codes: they stop the matching indicator, fill the adapter and choose which
 * gestures stay enabled through setRefreshState. getState, which is 1 unless overridden, decides
 * how empty results and reloads are shown.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.app.R;
import lib.base.core.ui.dialog.LoadingDialog;
import base.common.app.ui.mvp.list.presenter.ListRequestParams;
import base.lib.core.util.thread.MainThreadExecutor;
import app.util.ToastUtil;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.ralmevan.basics.ui.mvp.view.BaseMvpFragment;
import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseListSmartLayoutFragment extends BaseMvpFragment<ListRequestParams, Object> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    protected RecyclerView recyclerView;
    protected ImageView emptyImage;
    protected RelativeLayout loserPageLayout;
    protected ImageView loserPageImage;
    protected BaseRecyclerAdapter adapter;
    protected SmartRefreshLayout refreshLayout;



    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied
        // here.
        return inflater.inflate(R.layout.frg_base_smartlayout, null);
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.base_recycler);
        loserPageLayout = rootView.findViewById(R.id.loser_page);
        loserPageImage = rootView.findViewById(R.id.loser_page_image);
        emptyImage = rootView.findViewById(R.id.base_swipe_nothing);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // The adapter is created and attached before requestFirstPage, so results of the first
        // request have an adapter to fill.
        recyclerView.setAdapter(adapter = createAdapter());
        initListeners(rootView);
        onInitRefreshLayout(refreshLayout);
        // The default is a vertical LinearLayoutManager built from activity, which is set in
        // onAttach.
        initLayoutManager(recyclerView);
        requestFirstPage();

    }

    protected void requestFirstPage() {
        // Requires presenter to be non-null; type 1001 shows the blocking dialog and later
        // replaces the whole list.
        presenter.loadData(1001);
    }

    protected void initListeners(View rootView) {
        // This fragment is registered as both listeners. The callbacks are onRefresh and onLoadMore
        // below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loserPageImage.setOnClickListener(this);
        // Item taps and long presses go through RecyclerItemClickHandler to onItemClick and
        // onItemLongClick.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickHandler(recyclerView));
    }

    @Override
    public void bindData(Object data, int type) {
    }

    @Override
    public void showLoading(int type, String msg) {
        // Only the first load shows the blocking dialog; refresh and load more use the layout's
        // own header and footer.
        if (type == 1001) {
            LoadingDialog.getInstance().show(activity, msg);
        }
    }

    @Override
    public void hideLoading(int type, boolean showContent) {
        // Each type stops what started it: the dialog for 1001, the refresh header through
        // finishRefresh(1) for 1002, and the load-more footer through finishRefresh(2) for 1003.
        switch (type) {
            case 1001:
                LoadingDialog.getInstance().dismiss();
                break;
            case 1002:
                finishRefresh(1);
                break;
            case 1003:
                finishRefresh(2);
                break;
        }
    }

    /**
     * 状态的改变
     */
    public void updateState(int type) {
        // On a first load, state 1 clears the list and shows the loser page. States 2 and 3 show
        // the loser page only when the list has no items, then call onLoadFinished.
        switch (type) {
            case 1001:
                if (getState() == 1) {
                    reloadData();
                } else if (getState() == 2 || getState() == 3) {
                    if (recyclerView == null || adapter == null ||
                            adapter.data == null || adapter.data.size() <= 0) {
                        setLoadingState(View.VISIBLE);
                    }
                    onLoadFinished(getState());
                }
                break;
            case 1002:
                if (getState() == 1) {
                    reloadData();
                } else if (getState() != 2) {
                    getState();
                }
                break;
        }
    }

    /**
     * 请求数据失败后执行
     */
    public void onLoadError(int type) {
        // After a failed first load, the dialog closes and empty handling runs for the current
        // state. A toast is then shown, and load more is turned off while pull-to-refresh stays
        // on.
        switch (type) {
            case 1001:
                LoadingDialog.getInstance().dismiss();
                handleFirstLoadEmpty();
                ToastUtil.showToast(R.string.not_is_data);
                setRefreshState(3);
                break;
            case 1002:
                finishRefresh(1);
                handleRefreshEmpty();
                break;
            case 1003:
                finishRefresh(2);
                // A failed load more hides the loser page, resets the presenter and turns off load
                // more, so the footer stops asking for pages.
                resetToIdle();
                setRefreshState(3);
                break;
        }
    }

    protected void handleFirstLoadEmpty() {
        // State 1 always shows the empty image and drops all items. State 2 shows the image only
        // if nothing is loaded yet, so items already shown stay visible. State 3 leaves the list
        // alone, and states 2 and 3 both call onRefreshFinished.
        switch (getState()) {
            case 1:
                setEmptyVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.clear();
                }
                break;
            case 2:
                if ((adapter == null ||
                        adapter.data == null || adapter.data.size() <= 0)) {
                    setEmptyVisibility(View.VISIBLE);
                }
                onRefreshFinished(2);
                break;
            case 3:
                onRefreshFinished(3);
                break;
        }
    }

    /**
     * Type 1 closes the refresh header and type 2 the load-more footer, each with 1000 passed as
     * the delay in milliseconds. Other values, and a null layout, do nothing.
     */
    protected void finishRefresh(int type) {
        if (refreshLayout != null) {
            switch (type) {
                case 1:
                    refreshLayout.finishRefresh(1000);
                    break;
                case 2:
                    refreshLayout.finishLoadMore(1000);
                    break;
            }
        }
    }

    private void handleRefreshEmpty() {
        // Works like handleFirstLoadEmpty, except that state 2 with items already shown gives a
        // toast instead of the empty image, and the hook called is onEmptyState.
        switch (getState()) {
            case 1:
                setEmptyVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.clear();
                }
                break;
            case 2:
                if ((adapter == null ||
                        adapter.data == null || adapter.data.size() <= 0)) {
                    setEmptyVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(R.string.is_the_latest_data);
                }
                onEmptyState(2);
                break;
            case 3:
                onEmptyState(3);
                break;
        }
    }

    private void resetToIdle() {
        setLoserPageVisibility(View.GONE);
        if (presenter != null) {
            presenter.reset();
        }
    }

    /**
     * 设置数据并更新footer
     */
    public void onDataLoaded(List mDatas, int type) {
        //加载完成
        switch (type) {
            case 1001:
                // Indicators are stopped before the viewAlive check, so the dialog and spinners
                // end even when the view is already gone.
                LoadingDialog.getInstance().dismiss();
                break;
            case 1002:
                finishRefresh(1);
                break;
            case 1003:
                finishRefresh(2);
                break;
        }
        // After onDestroyView, the widgets are not touched and the loaded list is dropped.
        if (!viewAlive) {
            return;
        }
        setLoserPageVisibility(View.GONE);
        setEmptyImageVisibility(View.GONE);
        // 1001 replaces the list directly, 1002 replaces it through setDataDelayed, and 1003
        // appends to it.
        switch (type) {
            case 1001:
                replaceData(mDatas);
                break;
            case 1002:
                refreshData(mDatas);
                break;
            case 1003:
                addMoreData(mDatas);
                break;
        }


    }

    /**
     * 替换数据并更新footer
     */
    protected void replaceData(List mDatas) {
        if (adapter != null) {
            adapter.setData(mDatas);
        }
        // A page shorter than getPageSize counts as the last one. With a page size of 10, 7 items
        // give state 3 (load more off) and 10 items give state 2 (both on). mDatas must be
        // non-null.
        if (mDatas.size() < getPageSize()) {
            setRefreshState(3);
        } else {
            setRefreshState(2);
        }
    }

    /**
     * 下拉刷新后设置数据并更新footer
     */
    protected void refreshData(List mDatas) {
        setDataDelayed(mDatas);
        if (mDatas.size() < getPageSize()) {
            setRefreshState(3);
        } else {
            setRefreshState(2);

        }
    }

    /**
     * 加载更多并更新footer
     */
    protected void addMoreData(List mDatas) {
        // Unlike replaceData, this requires adapter to be non-null.
        adapter.addData(mDatas);
        if (mDatas.size() < getPageSize()) {
            setRefreshState(3);
        } else {
            setRefreshState(2);

        }
    }

    /**
     * 设置新的数据延时
     */
    protected void setDataDelayed(List newData) {
        // With the default delay of 0, the data is set at once. A positive delay makes
        // DelayedApplyTask sleep on a background thread and then apply the list on the UI thread
        // through ApplyListTask, while refreshData sets the footer state immediately.
        if (getDelayTime() <= 0) {
            adapter.setData(newData);
            return;
        }
        MainThreadExecutor.runInBackground(new DelayedApplyTask(this, newData));
    }

    private int getPageSize() {
        if (presenter != null) {
            // pageSize comes from the presenter; 10 is used only when there is no presenter.
            return presenter.pageSize;
        }
        return 10;
    }

    /**
     * 延迟刷新
     */
    protected long getDelayTime() {
        return 0L;
    }

    /**
     * 当前状态
     */
    public int getState() {
        // The default state 1 makes empty results clear the list and makes reloads show the loser
        // page; subclasses override this to choose the other branches.
        return 1;
    }

    /**
     * 重新加载
     */
    public void reloadData() {
        // Items are cleared only if any are present; the loser page then shows with both gestures
        // turned off.
        if ((recyclerView != null && adapter != null
                && adapter.data != null && adapter.data.size() > 0)) {
            adapter.clear();
        }
        setLoadingState(View.VISIBLE);
    }


    /**
     * VISIBLE shows the loser page, disables refresh and load more (state 1) and hides the empty
     * image; GONE only hides the loser page. setEmptyVisibility calls back here only with GONE,
     * and this method calls it only with GONE, so the two never recurse.
     */
    public void setLoadingState(int visibility) {
        setLoserPageVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setRefreshState(1);
            setEmptyVisibility(View.GONE);
        }
    }

    protected void setLoserPageVisibility(int visibility) {
        // Skips setVisibility when the value already matches; the layout is null before initView
        // runs.
        if (loserPageLayout != null && loserPageLayout.getVisibility() != visibility) {
            loserPageLayout.setVisibility(visibility);
        }
    }

    protected void setEmptyImageVisibility(int visibility) {
        if (emptyImage != null && emptyImage.getVisibility() != visibility) {
            emptyImage.setVisibility(visibility);
        }
    }

    /**
     * 展示没有数据
     */
    public void setEmptyVisibility(int visibility) {
        // VISIBLE also keeps refresh on, turns load more off and hides the loser page; GONE only
        // hides the image.
        setEmptyImageVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setRefreshState(3);
            setLoadingState(View.GONE);
        }
    }

    protected void onLoadFinished(int state) {

    }

    protected void onRefreshFinished(int state) {

    }

    protected void onEmptyState(int state) {

    }

    /**
     * States 1 to 4 pass these flags to setEnableRefresh and setEnableLoadMore: false/false,
     * true/true, true/false, false/true. Other values leave the layout unchanged.
     */
    protected void setRefreshState(int state) {
        if (refreshLayout != null) {
            switch (state) {
                case 2:
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    break;
                case 3:
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    break;
                case 1:
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    break;
                case 4:
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Without a presenter, the footer is closed at once so it does not keep spinning.
        if (presenter != null) {
            presenter.loadData(1003);
        } else {
            finishRefresh(2);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a presenter, the refresh header is closed at once.
        if (presenter != null) {
            presenter.loadData(1002);
        } else {
            finishRefresh(1);
        }
    }


    @Override
    public void onClick(View v) {
        // Uses BaseFragment's 800 ms throttle, so rapid repeat clicks are dropped.
        if (isRapidClick()) {
            return;
        }
        // The loser page image acts as a retry that reruns the first load and skips onViewClick;
        // without a presenter, the click falls through to onViewClick.
        if (v.getId() == R.id.loser_page_image) {
            if (presenter != null) {
                presenter.loadData(1001);
                return;
            }
        }
        onViewClick(v);
    }

    protected void onViewClick(View v) {

    }

    protected abstract void onItemClick(View view, int position);

    protected void onItemLongClick(View view, int position) {

    }

    /**
     * Forwards item gestures detected by OnRecyclerItemClickListener to the fragment's overridable
     * handlers.
     */
    class RecyclerItemClickHandler extends OnRecyclerItemClickListener {

        public RecyclerItemClickHandler(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void onItemClick(View view, int position) {
            BaseListSmartLayoutFragment.this.onItemClick(view, position);
        }

        @Override
        public void onItemLongClick(View view, int position) {
            BaseListSmartLayoutFragment.this.onItemLongClick(view, position);
        }


    }

    protected abstract BaseRecyclerAdapter createAdapter();

    protected void onInitRefreshLayout(SmartRefreshLayout refreshLayout) {

    }

    protected void initLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void clear() {
        // After clear, adapter is null, so the null-checked paths such as replaceData, reloadData
        // and ApplyListTask skip list updates.
        if (adapter != null) {
            adapter.clear();
        }
        adapter = null;
    }

}
