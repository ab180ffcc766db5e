/*
 * Wires a home-page fragment's views from an inflated layout into its fields, and later releases
 * them. The constructor looks up eleven views by id and assigns each one to a field on the target.
 * It fails at once if a required view is absent. unbind then nulls those same fields and forgets
 * the target, so it may run only once for each binding.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.view.text.DrawableTextView;
import com.xp.taocheyizhan.ui.view.text.TextSwitchView;
import com.youth.banner.Banner;

public class MainHomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private MainHomeFragment target;

    @UiThread
    public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
        this.target = target;

        // Each findRequired call throws an IllegalStateException if source has no view with that
        // id, and the quoted description names the field in the message. The AsType form also
        // fails when the found view is not of the given class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.headerBanner, "field 'banner'", Banner.class);
        // statusBarView is bound as a plain View, so no class check applies to it.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.mTsv = Utils.findRequiredViewAsType(source, R.id.tsv, "field 'mTsv'", TextSwitchView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", DrawableTextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", DrawableTextView.class);
        target.rvTopGroup = Utils.findRequiredViewAsType(source, R.id.rvTopGroup, "field 'rvTopGroup'", RecyclerView.class);
        target.tvSjAll = Utils.findRequiredViewAsType(source, R.id.tvSjAll, "field 'tvSjAll'", TextView.class);
        target.rvCommerciaGroup = Utils.findRequiredViewAsType(source, R.id.rvCommerciaGroup, "field 'rvCommerciaGroup'", RecyclerView.class);
        target.tvCarAll = Utils.findRequiredViewAsType(source, R.id.tvCarAll, "field 'tvCarAll'", TextView.class);
        target.tvFenQi = Utils.findRequiredViewAsType(source, R.id.tvFenQi, "field 'tvFenQi'", TextView.class);
        target.rvBottomGroup = Utils.findRequiredViewAsType(source, R.id.rvBottomGroup, "field 'rvBottomGroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the guard run and the target field be cleared while the fields
        // below are still reachable.
        MainHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields means a second call stops at the guard above
        // instead of running the clearing again.
        this.target = null;

        // Drops the fragment's references to every view from the bound layout, so none of them can
        // be reached through the fragment after unbind.
        target.banner = null;
        target.statusBarView = null;
        target.mTsv = null;
        target.tvRegion = null;
        target.tvSearch = null;
        target.rvTopGroup = null;
        target.tvSjAll = null;
        target.rvCommerciaGroup = null;
        target.tvCarAll = null;
        target.tvFenQi = null;
        target.rvBottomGroup = null;
    }
}
