/*
 * Connects RegisterActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view, casts it to the field's type and assigns it. It also
 * wraps each clickable view in a DebouncingOnClickListener that calls the matching activity
 * method. It keeps the target and each clickable view so that unbind can clear the fields, detach
 * the listeners and drop its own references; a second unbind throws.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

/**
 * ButterKnife.bind in RegisterActivity.onCreate reaches this class through the
 * RegisterActivity_ViewBinding naming rule.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener.
     */
    private View view2131296755;
    private View view2131296838;
    private View view2131296327;
    private View view2131296754;
    private View view2131296864;
    private View view2131296836;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit root, the window's decor view is searched, and it holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // has another type, so a layout change shows up at bind time.
        target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
        target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", Spinner.class);
        // profilePicIV is both a field and a click target, so it is found once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.profilePicIV, "field 'profilePicIV' and method 'onChangeProfilePic'");
        target.profilePicIV = Utils.castView(view, R.id.profilePicIV, "field 'profilePicIV'", ImageView.class);
        view2131296755 = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // quick double tap runs onChangeProfilePic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeProfilePic();
            }
        });
        target.flagIV = Utils.findRequiredViewAsType(source, R.id.flagIV, "field 'flagIV'", ImageView.class);
        target.countryCodeTV = Utils.findRequiredViewAsType(source, R.id.countryCodeTV, "field 'countryCodeTV'", TextView.class);
        target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsCheckbox, "field 'termsCheckBox'", CheckBox.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", SmartAppCompatEditText.class);
        // The sign-up button only gets a listener that calls onSignUp; no field holds it.
        view = Utils.findRequiredView(source, R.id.signUpButton, "method 'onSignUp'");
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButton'");
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onViewPrivacyPolicy'");
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms, "method 'onViewTerms'");
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.signInButton, "method 'onGoToSignIn'");
        view2131296836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToSignIn();
            }
        });
        // The list order here sets the indexes RegisterActivity uses in its get(n) calls, so
        // reordering changes which field each index means. The sixth entry is the same view as
        // passwordET.
        target.signUpForm = Utils.listOf(
          Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.dobET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.emailET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'signUpForm'", SmartAppCompatEditText.class),
          Utils.findRequiredViewAsType(source, R.id.referralET, "field 'signUpForm'", SmartAppCompatEditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to these views after unbind.
        target.countrySpinner = null;
        target.genderSpinner = null;
        target.profilePicIV = null;
        target.flagIV = null;
        target.countryCodeTV = null;
        target.termsCheckBox = null;
        target.passwordET = null;
        target.signUpForm = null;

        // The listeners are removed so the views no longer call into the activity.
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
    }
}
