/*
 * Binds LoginActivity's views. For each of six clickable views it finds the view, stores it into
 * the matching activity field where one exists and keeps its own reference. It then attaches a
 * click listener class built from this binding and the activity. The two EditTexts are bound as
 * fields only, and the QQ button gets a listener but no activity field. unbind nulls the activity
 * fields, detaches all six listeners and drops the references; calling it a second time throws.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity activity;
    /**
     * These references exist so unbind can remove each listener; the activity's own fields are
     * nulled separately.
     */
    private View loginView, forgetPwdView, registerView, phoneLoginView, wxLoginView, qqLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The single-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        activity = target;
        View view;
        // findRequiredView fails when the layout lacks the id, quoting this description; castView
        // then checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new LoginButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
        forgetPwdView = view;
        view.setOnClickListener(new LoginForgetPwdClick(this, target));
        view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new LoginRegisterClick(this, target));
        view = Utils.findRequiredView(source, R.id.ivPhoneLogin, "field 'ivPhoneLogin' and method 'onViewClicked'");
        target.ivPhoneLogin = Utils.castView(view, R.id.ivPhoneLogin, "field 'ivPhoneLogin'", ImageView.class);
        phoneLoginView = view;
        view.setOnClickListener(new LoginOpenPhoneLoginClick(this, target));
        view = Utils.findRequiredView(source, R.id.ivWxLogin, "field 'ivWxLogin' and method 'onViewClicked'");
        target.ivWxLogin = Utils.castView(view, R.id.ivWxLogin, "field 'ivWxLogin'", ImageView.class);
        wxLoginView = view;
        view.setOnClickListener(new LoginWxClick(this, target));
        // Both text fields are bound as fields only and get no listener.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "", EditText.class);
        // The QQ button has no field in LoginActivity, so only this binding keeps a reference to
        // it, for detaching its listener later.
        view = Utils.findRequiredView(source, R.id.ivQQLogin, "method 'onViewClicked'");
        qqLoginView = view;
        view.setOnClickListener(new LoginQqClick(this, target));
    }


    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.activity;
        // The guard throws on a second call because activity is nulled right after it.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        loginActivity.tvLogin = null;
        loginActivity.tvForgetPwd = null;
        loginActivity.tvRegister = null;
        loginActivity.ivPhoneLogin = null;
        loginActivity.ivWxLogin = null;
        loginActivity.etUserName = null;
        loginActivity.etPwd = null;

        // Each listener is cleared so the views stop referring to listeners that point at the
        // activity.
        loginView.setOnClickListener(null);
        loginView = null;

        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;

        registerView.setOnClickListener(null);
        registerView = null;

        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;

        wxLoginView.setOnClickListener(null);
        wxLoginView = null;

        qqLoginView.setOnClickListener(null);
        qqLoginView = null;

    }
}
