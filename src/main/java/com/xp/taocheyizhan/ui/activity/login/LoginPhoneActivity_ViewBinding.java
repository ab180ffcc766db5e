/*
 * Wires a phone-login activity's views to its fields and click handler, and later tears that
 * wiring down. The one-argument constructor uses the activity window's decor view as the search
 * root. The two-argument one looks up each required id, stores it in the activity, and routes the
 * three clickable views through a debouncing listener to the single onViewClicked(View), which
 * must tell them apart by the view it receives. unbind may run only once; it clears the activity's
 * fields and the listeners.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    private LoginPhoneActivity target;

    /**
     * Clickable views are kept here as well as in the activity so unbind can detach their
     * listeners after the activity's fields are nulled.
     */
    private View viewGetCheckCode;
    private View viewPhoneLogin;
    private View viewBack;

    @UiThread
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the source tree or the view is
        // not an EditText; the quoted text names the field in that error.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCheckCode, "field 'tvGetCheckCode' and method 'onViewClicked'");
        target.tvGetCheckCode = Utils.castView(view, R.id.tvGetCheckCode, "field 'tvGetCheckCode'", TextView.class);
        viewGetCheckCode = view;
        // The debouncing wrapper filters rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin' and method 'onViewClicked'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
        viewPhoneLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call fails fast instead of
        // dereferencing the views nulled below.
        LoginPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etUserName = null;
        target.etSmsCode = null;
        target.tvGetCheckCode = null;
        target.tvPhoneLogin = null;
        target.tvBack = null;

        // Listeners are removed because each anonymous listener holds the activity and would keep
        // it reachable from the views.
        viewGetCheckCode.setOnClickListener(null);
        viewGetCheckCode = null;
        viewPhoneLogin.setOnClickListener(null);
        viewPhoneLogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
