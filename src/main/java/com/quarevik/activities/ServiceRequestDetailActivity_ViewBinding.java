/*
 * Connects ServiceRequestDetailActivity's annotated fields and click methods to the views in its
 * layout, and releases them again later. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor looks up each id, checks its type and assigns
 * the activity field. For the three clickable buttons it also keeps the view and installs a
 * DebouncingOnClickListener that calls the matching activity method. unbind reverses all of this:
 * it nulls every field and clears the three listeners, and it may run only once per binding.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class ServiceRequestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a second unbind call is
   * detected.
   */
  private ServiceRequestDetailActivity target;

  /**
   * Holds the request action button so unbind can remove its click listener.
   */
  private View view2131296781;

  /**
   * Holds the scheduled cancel button so unbind can remove its click listener.
   */
  private View view2131296799;

  /**
   * Holds the scheduled continue button so unbind can remove its click listener.
   */
  private View view2131296800;

  @UiThread
  public ServiceRequestDetailActivity_ViewBinding(ServiceRequestDetailActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity layout, the
    // toolbar included; setContentView must already have run or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRequestDetailActivity_ViewBinding(final ServiceRequestDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shipmentStatus = Utils.findRequiredViewAsType(source, R.id.heading, "field 'shipmentStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pickupDateValue = Utils.findRequiredViewAsType(source, R.id.pickupDateValue, "field 'pickupDateValue'", TextView.class);
    target.pickupAddress = Utils.findRequiredViewAsType(source, R.id.pickupAddress, "field 'pickupAddress'", TextView.class);
    target.pickupContactName = Utils.findRequiredViewAsType(source, R.id.pickupContactName, "field 'pickupContactName'", TextView.class);
    target.pickupContactEmail = Utils.findRequiredViewAsType(source, R.id.pickupContactEmail, "field 'pickupContactEmail'", TextView.class);
    target.pickupContactPhone = Utils.findRequiredViewAsType(source, R.id.pickupContactPhone, "field 'pickupContactPhone'", TextView.class);
    target.deliveryDateValue = Utils.findRequiredViewAsType(source, R.id.deliveryDateValue, "field 'deliveryDateValue'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddress'", TextView.class);
    target.deliveryContactName = Utils.findRequiredViewAsType(source, R.id.deliveryContactName, "field 'deliveryContactName'", TextView.class);
    target.deliveryContactEmail = Utils.findRequiredViewAsType(source, R.id.deliveryContactEmail, "field 'deliveryContactEmail'", TextView.class);
    target.deliveryContactPhone = Utils.findRequiredViewAsType(source, R.id.deliveryContactPhone, "field 'deliveryContactPhone'", TextView.class);
    // The action button is both a bound field and a click target, so it is looked up once as a
    // plain View, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.request_action_btn, "field 'actionBtn' and method 'onRequestActionButton'");
    target.actionBtn = Utils.castView(view, R.id.request_action_btn, "field 'actionBtn'", Button.class);
    view2131296781 = view;
    // A debouncing listener keeps rapid repeated taps from calling onRequestActionButton several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestActionButton();
      }
    });
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driverPhone, "field 'driverPhone'", TextView.class);
    target.driverDetailsLL = Utils.findRequiredViewAsType(source, R.id.driverDetailsLL, "field 'driverDetailsLL'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemNameDetail, "field 'itemName'", TextView.class);
    target.scheduledLayout = Utils.findRequiredViewAsType(source, R.id.scheduled_layout, "field 'scheduledLayout'", RelativeLayout.class);
    target.minPick = Utils.findRequiredViewAsType(source, R.id.scheduled_range_min_pick, "field 'minPick'", SmartAppCompatEditText.class);
    target.maxPick = Utils.findRequiredViewAsType(source, R.id.scheduled_range_max_pick, "field 'maxPick'", SmartAppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.scheduled_cancel, "field 'scheduledCancel' and method 'onCancel'");
    target.scheduledCancel = Utils.castView(view, R.id.scheduled_cancel, "field 'scheduledCancel'", AppCompatButton.class);
    view2131296799 = view;
    // Uses the same debounced pattern as the action button: a tap on the cancel button calls
    // onCancel on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.scheduled_continue, "field 'scheduledContinue' and method 'onContinue'");
    target.scheduledContinue = Utils.castView(view, R.id.scheduled_continue, "field 'scheduledContinue'", AppCompatButton.class);
    view2131296800 = view;
    // A tap on the continue button calls onContinue, which starts validation of the range fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestDetailActivity target = this.target;
    // A second unbind throws IllegalStateException. Because the target is cleared before the
    // fields, this check still holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any code that touches
    // them after unbind gets a NullPointerException.
    target.toolbar = null;
    target.shipmentStatus = null;
    target.price = null;
    target.pickupDateValue = null;
    target.pickupAddress = null;
    target.pickupContactName = null;
    target.pickupContactEmail = null;
    target.pickupContactPhone = null;
    target.deliveryDateValue = null;
    target.deliveryAddress = null;
    target.deliveryContactName = null;
    target.deliveryContactEmail = null;
    target.deliveryContactPhone = null;
    target.actionBtn = null;
    target.driverName = null;
    target.driverPhone = null;
    target.driverDetailsLL = null;
    target.itemName = null;
    target.scheduledLayout = null;
    target.minPick = null;
    target.maxPick = null;
    target.scheduledCancel = null;
    target.scheduledContinue = null;

    // The listeners are removed through the kept views, because the activity's own fields are
    // already null by this point.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
