/*
 * Connects ForgotPasswordActivity's fields to its layout and routes clicks on three views: the
 * country-code field to onCountryCode, the send button to onReset and the back button to
 * onBackButton. Each click view is kept in its own field so unbind can detach its listener. unbind
 * clears everything once and fails if it is called again.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * view2131296456, view2131296823 and view2131296327 hold the country-code, send and back views
   * respectively, and are kept only so unbind can remove their listeners.
   */
  private View view2131296456;

  private View view2131296823;

  private View view2131296327;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.resetET = Utils.findRequiredViewAsType(source, R.id.resetET, "field 'resetET'", SmartAppCompatEditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_title_text, "field 'titleText'", TextView.class);
    // countryCodeET is both a field and a click target, so it is found once and cast to
    // SmartAppCompatEditText for the field.
    view = Utils.findRequiredView(source, R.id.countryCodeET, "field 'countryCodeET' and method 'onCountryCode'");
    target.countryCodeET = Utils.castView(view, R.id.countryCodeET, "field 'countryCodeET'", SmartAppCompatEditText.class);
    view2131296456 = view;
    // Debounced, so a rapid second tap does not open a second country picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCode();
      }
    });
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    // The send and back buttons are click targets only and have no field in the activity, so they
    // are held only here.
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'onReset'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetET = null;
    target.titleText = null;
    target.countryCodeET = null;
    target.activityTitle = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
