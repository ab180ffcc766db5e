/*
 * Binds UpdatePwdActivity's three password fields and its confirm button with ButterKnife.
 * unbind() clears them and the click listener. Every lookup is required, so a missing id fails
 * when binding.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

/**
 * Binds the three password fields and sends the confirm button's click to onViewClicked.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    private View viewPassSure;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // Uses the window's decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_pass_old_edt, "field 'etOldPwd'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
        // The confirm button is not stored on the activity; only this binding keeps it, as
        // viewPassSure, for unbind().
        view = Utils.findRequiredView(source, R.id.tv_pass_sure_btn, "method 'onViewClicked'");
        viewPassSure = view;
        // The click goes to a listener built from this binding and the target.
        view.setOnClickListener(new DebouncedClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // Calling unbind() twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etPwd = null;
        target.etPwd2 = null;

        // Detaching the listener drops its reference to the activity.
        viewPassSure.setOnClickListener(null);
        viewPassSure = null;
    }
}
