/*
 * Connects a LoginActivity to its layout. The constructor fills the activity's two text fields and
 * two button fields from the source hierarchy. It then attaches debounced click listeners that
 * call onForgotPassword, onSignIn, onBackButton and onSignUp. The four view fields here keep each
 * clicked view so that unbind can remove its listener after nulling the activity's fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared check.
   */
  private LoginActivity target;

  /**
   * These view fields exist only so unbind can clear the click listener on each; the names are
   * used as they stand.
   */
  private View view2131296558;

  private View view2131296836;

  private View view2131296327;

  private View view2131296838;

  /**
   * Searches from the window's decor view, so activity_login must already be set as the content
   * view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or wrongly typed view makes Utils throw, naming the field or method from its
   * description string.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", SmartAppCompatEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", SmartAppCompatEditText.class);
    // The forgot-password view serves both as forgotPasswordTV and as the trigger for
    // onForgotPassword, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.forgotPasswordButton, "field 'forgotPasswordTV' and method 'onForgotPassword'");
    target.forgotPasswordTV = Utils.castView(view, R.id.forgotPasswordButton, "field 'forgotPasswordTV'", TextView.class);
    view2131296558 = view;
    // Debounced: while one such click is being handled, other debounced clicks in the same frame
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    // The sign-in button's view is stored in signInTV and also triggers onSignIn.
    view = Utils.findRequiredView(source, R.id.signInButton, "field 'signInTV' and method 'onSignIn'");
    target.signInTV = Utils.castView(view, R.id.signInButton, "field 'signInTV'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
    // The back and sign-up views have no activity field; they are bound only for their handlers.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButton'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpButton, "method 'onSignUp'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.passwordET = null;
    target.forgotPasswordTV = null;
    target.signInTV = null;

    // Removing the listeners stops taps on the kept views from reaching the released activity.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
