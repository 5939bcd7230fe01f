/*
 * Connects DeliveryInfoActivity's annotated fields and click handlers to the views under a root
 * view. The constructor looks each view up by id, casts it and stores it on the activity. It
 * attaches debouncing click listeners that call setCountry, onCountryCodeClick and
 * continueToNextStep, and keeps the three clickable views so unbind can detach them. unbind nulls
 * the activity's fields and listeners and may run only once.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class DeliveryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private DeliveryInfoActivity target;

  /**
   * Held only so unbind can remove their listeners.
   */
  private View deliveryCountryCodeView;
  private View ivPhoneCodeView;
  private View continueButtonView;

  @UiThread
  public DeliveryInfoActivity_ViewBinding(DeliveryInfoActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole content view; it must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryInfoActivity_ViewBinding(final DeliveryInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has the wrong type makes these helpers throw, and
    // the quoted text names the field in the error.
    target.flagIV = Utils.findRequiredViewAsType(source, R.id.flagIV, "field 'flagIV'", ImageView.class);
    target.specialInstructionsET = Utils.findRequiredViewAsType(source, R.id.specialInstructionsET, "field 'specialInstructionsET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deliveryCountryCodeET, "field 'deliveryContactCountryCodeET' and method 'setCountry'");
    target.deliveryContactCountryCodeET = Utils.castView(view, R.id.deliveryCountryCodeET, "field 'deliveryContactCountryCodeET'", TextView.class);
    deliveryCountryCodeView = view;
    // Debouncing drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCountry();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivPhoneCode, "method 'onCountryCodeClick'");
    ivPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'continueToNextStep'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueToNextStep();
      }
    });
    // List order fixes the indices the activity uses: name 0, phone 1, email 2.
    target.deliveryInfoForm = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.deliveryContactNameET, "field 'deliveryInfoForm'", SmartAppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.deliveryPhoneET, "field 'deliveryInfoForm'", SmartAppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.deliveryEmailET, "field 'deliveryInfoForm'", SmartAppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryInfoActivity target = this.target;
    // A second unbind fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIV = null;
    target.specialInstructionsET = null;
    target.deliveryContactCountryCodeET = null;
    target.toolbar = null;
    target.deliveryInfoForm = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    deliveryCountryCodeView.setOnClickListener(null);
    deliveryCountryCodeView = null;
    ivPhoneCodeView.setOnClickListener(null);
    ivPhoneCodeView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
