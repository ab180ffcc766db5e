/*
 * Connects three publish rows in a fragment's layout to click listeners and disconnects them on
 * unbind. The constructor finds each required view, keeps it in a field and gives it a listener
 * built with this binding and the target. unbind clears the target and then each listener and
 * view. It throws if it runs a second time.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class MainPublishFragment_ViewBinding implements Unbinder {
    private MainPublishFragment target;

    /**
     * These fields are kept only so that unbind can remove the listeners set on these views.
     */
    private View mcGroupView;
    private View bhqGroupView;
    private View maicheGroupView;

    @UiThread
    public MainPublishFragment_ViewBinding(MainPublishFragment target, View source) {
        this.target = target;

        View view;
        // The description names onViewClicked for the error raised when the id is missing from
        // source.
        view = Utils.findRequiredView(source, R.id.llMcGroup, "method 'onViewClicked'");
        mcGroupView = view;
        view.setOnClickListener(new McGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.llBhqGroup, "method 'onViewClicked'");
        bhqGroupView = view;
        view.setOnClickListener(new BhqGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.llMaicheGroup, "method 'onViewClicked'");
        maicheGroupView = view;
        view.setOnClickListener(new MaicheGroupClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing each listener drops the view's reference to a listener holding this binding and
        // the target.
        mcGroupView.setOnClickListener(null);
        mcGroupView = null;
        bhqGroupView.setOnClickListener(null);
        bhqGroupView = null;
        maicheGroupView.setOnClickListener(null);
        maicheGroupView = null;
    }
}
