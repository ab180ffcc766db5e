/*
 * Binds a phone-registration activity's title, phone and code inputs, agreement checkbox and five
 * clickable views, and undoes the binding on unbind. Lookup starts at the given source view, or at
 * the window's decor view for the one-argument constructor. Every click on the five views goes
 * through a debouncing listener into onViewClicked(View), so the activity must branch on the view
 * passed in. unbind is single-use: it clears the target first, then nulls the activity's fields,
 * then detaches each listener and drops the stored view.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.taocheyizhan.R;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
    private RegisterPhoneActivity target;

    /**
     * Kept separately so unbind can remove listeners; viewLoginError has no matching activity
     * field and is reachable only through this reference.
     */
    private View viewGetCheckCode;
    private View viewNext;
    private View viewUserAgreement;
    private View viewPrivacyPolicy;
    private View viewLoginError;

    @UiThread
    public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or of another type, so the layout must
        // contain all these ids before this constructor runs.
        target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tvRegisterTitle, "field 'tvRegisterTitle'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCheckCode, "field 'tvGetCheckCode' and method 'onViewClicked'");
        target.tvGetCheckCode = Utils.castView(view, R.id.tvGetCheckCode, "field 'tvGetCheckCode'", TextView.class);
        viewGetCheckCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox is bound as a field only, with no click listener attached here.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvLoginError is bound for clicks only, so the activity has no field for it and unbind
        // does not null one.
        view = Utils.findRequiredView(source, R.id.tvLoginError, "method 'onViewClicked'");
        viewLoginError = view;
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
        // Reading and clearing target first makes a repeat call hit the exception instead of null
        // views.
        RegisterPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRegisterTitle = null;
        target.etUserName = null;
        target.etSmsCode = null;
        target.tvGetCheckCode = null;
        target.tvNext = null;
        target.cbAgree = null;
        target.tvUserAgreement = null;
        target.tvPrivacyPolicy = null;

        // Listeners are removed explicitly because the views can outlive this binding and would
        // otherwise keep a path back to the activity through onViewClicked.
        viewGetCheckCode.setOnClickListener(null);
        viewGetCheckCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewLoginError.setOnClickListener(null);
        viewLoginError = null;
    }
}
