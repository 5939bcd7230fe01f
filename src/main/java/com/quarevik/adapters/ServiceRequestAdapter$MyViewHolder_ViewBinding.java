/*
 * Connects a ServiceRequestAdapter.MyViewHolder to the views of one inflated row, and later
 * detaches it. The constructor finds nine TextViews under the row view and stores them in the
 * holder's fields. unbind clears those fields and the stored target, so it can run only once for
 * each binding.
 */
package com.quarevik.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class ServiceRequestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceRequestAdapter.MyViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws an IllegalStateException
   * naming the field when the id is not found under source. A layout that lacks any of these ids
   * therefore fails when the holder is created, not later when a row is bound.
   */
  @UiThread
  public ServiceRequestAdapter$MyViewHolder_ViewBinding(ServiceRequestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The view with id heading goes into shipmentStatus; this is the only field whose name differs
    // from its id.
    target.shipmentStatus = Utils.findRequiredViewAsType(source, R.id.heading, "field 'shipmentStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pickupDateValue = Utils.findRequiredViewAsType(source, R.id.pickupDateValue, "field 'pickupDateValue'", TextView.class);
    target.pickupAddress = Utils.findRequiredViewAsType(source, R.id.pickupAddress, "field 'pickupAddress'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddress'", TextView.class);
    target.deliveryDateValue = Utils.findRequiredViewAsType(source, R.id.deliveryDateValue, "field 'deliveryDateValue'", TextView.class);
    target.deliveryContactName = Utils.findRequiredViewAsType(source, R.id.deliveryContactName, "field 'deliveryContactName'", TextView.class);
    target.pickupContactName = Utils.findRequiredViewAsType(source, R.id.pickupContactName, "field 'pickupContactName'", TextView.class);
    target.showDetailsButton = Utils.findRequiredViewAsType(source, R.id.showDetailsButton, "field 'showDetailsButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentStatus = null;
    target.price = null;
    target.pickupDateValue = null;
    target.pickupAddress = null;
    target.deliveryAddress = null;
    target.deliveryDateValue = null;
    target.deliveryContactName = null;
    target.pickupContactName = null;
    target.showDetailsButton = null;
  }
}
