/*
 * Wires SearchCarsActivity to its layout. The constructor looks up the three views by id, casts
 * them into the activity's fields and sets a click listener on the search and cancel views. It
 * keeps those two views so that unbind can detach their listeners. The one-argument constructor
 * searches from the window's decor view. After unbind, the activity's view fields are null.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

/**
 * Binds the views of SearchCarsActivity; the search and cancel clicks go to onViewClicked.
 */
public class SearchCarsActivity_ViewBinding implements Unbinder {
    private SearchCarsActivity target;

    /**
     * Held only so that unbind can remove the listeners without looking the views up again.
     */
    private View viewTvSearch;
    private View viewTvCancel;

    @UiThread
    public SearchCarsActivity_ViewBinding(SearchCarsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCarsActivity_ViewBinding(final SearchCarsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description when the id is missing or the view
        // has the wrong type.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new SearchCarsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new SearchCarsAltClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCarsActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.tvSearch = null;
        target.tvCancel = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
