/*
 * Binds ForgetSetPwdActivity's views. The constructor finds the two password fields and the finish
 * button in the view tree and stores the fields into the activity. It sends finish clicks through
 * ForgetSetPwdViewClick. unbind undoes this by nulling the fields and detaching the listener, and
 * it may run only once.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class ForgetSetPwdActivity_ViewBinding implements Unbinder {

    private ForgetSetPwdActivity target;
    private View finishView;

    @UiThread
    public ForgetSetPwdActivity_ViewBinding(ForgetSetPwdActivity target) {
        // The single-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetSetPwdActivity_ViewBinding(ForgetSetPwdActivity target, View source) {
        this.target = target;
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new ForgetSetPwdViewClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetSetPwdActivity forgetSetPwdActivity = this.target;
        // target is already null after a first unbind, so a second call throws here before
        // anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        forgetSetPwdActivity.etPwd = null;
        forgetSetPwdActivity.etPwd2 = null;

        // Detaching the listener stops the view from holding the listener, which refers to the
        // activity.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
