/*
 * Connects ConfirmationActivity's annotated view fields to views found in a layout tree, and
 * clears them again on unbind. The constructors look up each id with Utils.findRequiredViewAsType,
 * which stops binding when a view is missing or has the wrong type. unbind sets every bound field
 * back to null and can run only once.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  /**
   * Without an explicit source, the activity window's decor view is searched, so the content view
   * must already be set.
   */
  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first, because unbind uses it as the marker that bindings are still active.
   */
  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    this.target = target;

    // The quoted field name in each lookup identifies the field in the error message when the view
    // is absent or mistyped.
    target.itemDetails = Utils.findRequiredViewAsType(source, R.id.itemDetails, "field 'itemDetails'", TextView.class);
    target.pickupDateTV = Utils.findRequiredViewAsType(source, R.id.pickupDateTV, "field 'pickupDateTV'", TextView.class);
    target.pickupTimeTV = Utils.findRequiredViewAsType(source, R.id.pickupTimeTV, "field 'pickupTimeTV'", TextView.class);
    target.deliveryDateTimeTV = Utils.findRequiredViewAsType(source, R.id.deliveryDateTimeTV, "field 'deliveryDateTimeTV'", TextView.class);
    target.contactAtDeliveryNameTV = Utils.findRequiredViewAsType(source, R.id.contactAtDeliveryNameTV, "field 'contactAtDeliveryNameTV'", TextView.class);
    target.contactAtDeliveryPhoneTV = Utils.findRequiredViewAsType(source, R.id.contactAtDeliveryPhoneTV, "field 'contactAtDeliveryPhoneTV'", TextView.class);
    target.contactAtPickUpNameTV = Utils.findRequiredViewAsType(source, R.id.contactAtPickUpNameTV, "field 'contactAtPickUpNameTV'", TextView.class);
    target.contactAtPickUpPhoneTV = Utils.findRequiredViewAsType(source, R.id.contactAtPickUpPhoneTV, "field 'contactAtPickUpPhoneTV'", TextView.class);
    target.truckTypeTV = Utils.findRequiredViewAsType(source, R.id.truckTypeTV, "field 'truckTypeTV'", TextView.class);
    target.specialInstructionsTV = Utils.findRequiredViewAsType(source, R.id.specialInstructionsTV, "field 'specialInstructionsTV'", TextView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.totalPriceTV, "field 'totalPriceTV'", TextView.class);
    target.contactAtPickUpEmailTV = Utils.findRequiredViewAsType(source, R.id.contactAtPickUpEmailTV, "field 'contactAtPickUpEmailTV'", TextView.class);
    target.contactAtDeliveryEmailTV = Utils.findRequiredViewAsType(source, R.id.contactAtDeliveryEmailTV, "field 'contactAtDeliveryEmailTV'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.truckTypeLL = Utils.findRequiredViewAsType(source, R.id.truckTypeLL, "field 'truckTypeLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationActivity target = this.target;
    // A second call throws IllegalStateException, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views it bound.
    target.itemDetails = null;
    target.pickupDateTV = null;
    target.pickupTimeTV = null;
    target.deliveryDateTimeTV = null;
    target.contactAtDeliveryNameTV = null;
    target.contactAtDeliveryPhoneTV = null;
    target.contactAtPickUpNameTV = null;
    target.contactAtPickUpPhoneTV = null;
    target.truckTypeTV = null;
    target.specialInstructionsTV = null;
    target.totalPriceTV = null;
    target.contactAtPickUpEmailTV = null;
    target.contactAtDeliveryEmailTV = null;
    target.toolbar = null;
    target.truckTypeLL = null;
  }
}
