/*
 * Wires a VerificationActivity's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up the resend text, the OTP field and the finish and back buttons
 * under a root view. It stores the text and the OTP field in the activity and attaches debounced
 * listeners that call the activity's handler methods. Each clicked view is kept in a field so that
 * unbind can detach its listener. unbind clears the target first, so it can run only once.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View view2131296782;

  private View view2131296548;

  private View view2131296327;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.resendOTPText, "field 'resendOTPText' and method 'onResendOTP'");
    target.resendOTPText = Utils.castView(view, R.id.resendOTPText, "field 'resendOTPText'", TextView.class);
    // Kept so unbind can remove the listener, since the resend text is both a field and a click
    // target.
    view2131296782 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // calls onResendOTP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOTP();
      }
    });
    // The OTP field only gets a field assignment and no listener, so no view reference is kept for
    // it.
    target.otpET = Utils.findRequiredViewAsType(source, R.id.otpET, "field 'otpET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'onFinishButton'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButton();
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
    VerificationActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resendOTPText = null;
    target.otpET = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
