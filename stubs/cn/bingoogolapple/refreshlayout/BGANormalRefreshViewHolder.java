/*
 * Replacement for BGARefreshLayout 1.1 (not served by any registry): the plain refresh header and
 * load-more footer, with only the members this app calls.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A text header that tells the pull state and a text footer shown while more is loading. */
public class BGANormalRefreshViewHolder {
    static final int IDLE = 0;
    static final int PULL_DOWN = 1;
    static final int RELEASE = 2;
    static final int REFRESHING = 3;

    final Context context;
    final boolean loadingMoreEnabled;
    private TextView header;
    private TextView footer;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    TextView getHeaderView() {
        if (header == null) {
            header = newText();
            changeState(IDLE);
        }
        return header;
    }

    TextView getFooterView() {
        if (footer == null) {
            footer = newText();
            footer.setText("加载中...");
            footer.setVisibility(View.GONE);
        }
        return footer;
    }

    void changeState(int state) {
        TextView view = getHeaderView();
        view.setText(state == RELEASE ? "释放更新" : state == REFRESHING ? "加载中..." : "下拉刷新");
        view.setVisibility(state == IDLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Header and footer are bare centred TextViews here; the library's normal holder also shows an
     * arrow and a spinning progress image.
     */
    private TextView newText() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
