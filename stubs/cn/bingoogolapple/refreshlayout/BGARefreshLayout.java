/*
 * Replacement for BGARefreshLayout 1.1 (not served by any registry): pull down to refresh and
 * load more at the end of a list, with only the members this app calls.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical layout around one content view. Pulling the content down from its top past the
 * header's height and letting go begins refreshing; a RecyclerView or list content scrolled to its
 * end begins loading more. The delegate is told of both; the app ends them.
 */
public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns false when there is nothing more to load. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder holder;
    private boolean showLoadingMoreView = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final int pullDistance;
    private float downY;
    private boolean pulling;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        holder = refreshViewHolder;
        addView(holder.getHeaderView(), 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (holder.loadingMoreEnabled) {
            addView(holder.getFooterView(),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        watchContentEnd(content());
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        showLoadingMoreView = isShowLoadingMoreView;
    }

    public void beginRefreshing() {
        if (refreshing || loadingMore || delegate == null) {
            return;
        }
        refreshing = true;
        if (holder != null) {
            holder.changeState(BGANormalRefreshViewHolder.REFRESHING);
        }
        delegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        refreshing = false;
        if (holder != null) {
            holder.changeState(BGANormalRefreshViewHolder.IDLE);
        }
    }

    public void beginLoadingMore() {
        if (refreshing || loadingMore || delegate == null || holder == null
                || !holder.loadingMoreEnabled) {
            return;
        }
        loadingMore = true;
        if (showLoadingMoreView) {
            holder.getFooterView().setVisibility(VISIBLE);
        }
        if (!delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (holder != null && holder.loadingMoreEnabled) {
            holder.getFooterView().setVisibility(GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (holder == null || (child != holder.getHeaderView() && child != holder.getFooterView())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only RecyclerView and AbsListView content is watched for its end here; the library also
     * loads more at the bottom of a ScrollView.
     */
    private void watchContentEnd(View content) {
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
    }

    private boolean contentAtTop() {
        View content = content();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (holder != null) {
                    // The header only changes its text here; the library moves it with the finger
                    // by changing its top padding.
                    holder.changeState(distance >= pullDistance
                            ? BGANormalRefreshViewHolder.RELEASE : BGANormalRefreshViewHolder.PULL_DOWN);
                }
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (distance >= pullDistance) {
                    beginRefreshing();
                } else if (holder != null) {
                    holder.changeState(BGANormalRefreshViewHolder.IDLE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (holder != null && !refreshing) {
                    holder.changeState(BGANormalRefreshViewHolder.IDLE);
                }
                return true;
            default:
                return true;
        }
    }
}
