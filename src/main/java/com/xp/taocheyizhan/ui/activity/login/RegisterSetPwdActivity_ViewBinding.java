/*
 * Binds the two password fields of the set-password activity and routes taps on the finish view,
 * through a debouncing listener, to the activity's no-argument onViewClicked. unbind clears the
 * target, the two fields and the listener, and may be called only once.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class RegisterSetPwdActivity_ViewBinding implements Unbinder {
    private RegisterSetPwdActivity target;

    private View viewFinishRegister;

    @UiThread
    public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSetPwdActivity_ViewBinding(final RegisterSetPwdActivity target, View source) {
        this.target = target;

        View view;
        // An empty description still leaves the lookup strict: a missing or non-EditText view
        // throws.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvFinishRegister, "method 'onViewClicked'");
        // Only the view is kept, since the activity has no field for it; unbind needs it to remove
        // the listener.
        viewFinishRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPwd = null;
        target.etPwd2 = null;

        viewFinishRegister.setOnClickListener(null);
        viewFinishRegister = null;
    }
}
