/*
 * Connects TruckInformationActivity's annotated fields and click methods to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view by id under the source
 * view, the window's decor view by default, casting views into typed fields and failing if a
 * required view is absent. Four views get debouncing click listeners that call the activity's
 * click methods, and are kept in fields so unbind can detach them. unbind clears the target's
 * fields and can run only once per binding.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;

public class TruckInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TruckInformationActivity target;

  /**
   * This and the next three fields hold the views given click listeners, so unbind can remove
   * them.
   */
  private View view2131296780;

  private View view2131296627;

  private View view2131296313;

  private View view2131296453;

  @UiThread
  public TruckInformationActivity_ViewBinding(TruckInformationActivity target) {
    // The default source is the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckInformationActivity_ViewBinding(final TruckInformationActivity target, View source) {
    this.target = target;

    View view;
    target.vehicleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.vehicleTypeSpinner, "field 'vehicleTypeSpinner'", Spinner.class);
    target.vehicleCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_category_recyclerView, "field 'vehicleCategoryRecyclerView'", RecyclerView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    // The remove button is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.remove_quantity_button, "field 'removeQuantityButton' and method 'decreaseQuantity'");
    target.removeQuantityButton = Utils.castView(view, R.id.remove_quantity_button, "field 'removeQuantityButton'", ImageButton.class);
    view2131296780 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseQuantity();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.industryVerticalsRecyclerView = Utils.findRequiredViewAsType(source, R.id.industryVerticalRecyclerView, "field 'industryVerticalsRecyclerView'", RecyclerView.class);
    // The ivButton, add and continue views have no fields; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.ivButton, "method 'createIVDialog'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createIVDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_quantity_button, "method 'increaseQuantity'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onProceed'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckInformationActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleTypeSpinner = null;
    target.vehicleCategoryRecyclerView = null;
    target.quantityTextView = null;
    target.removeQuantityButton = null;
    target.toolbar = null;
    target.industryVerticalsRecyclerView = null;

    // Detaching the listeners stops these views from keeping a reference to the activity through
    // them.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
