/*
 * Wires an ItemInfoActivity to its layout. The two-argument constructor looks up each required
 * view in the source hierarchy by resource id, casts it to the declared widget type and stores it
 * in the activity's fields. It then attaches debounced click listeners that forward taps to the
 * activity's handler methods. The six view fields here keep each clickable view only so that
 * unbind can later detach its listener. unbind may run once after construction: it nulls the
 * activity's view fields and removes every listener, and a second call throws.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class ItemInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value also marks the binding as already
   * cleared.
   */
  private ItemInfoActivity target;

  /**
   * Each of the six view fields below holds a view that received a click listener; it is kept only
   * so unbind can remove that listener, and the names are used as they stand.
   */
  private View view2131296314;

  private View view2131296312;

  private View view2131296778;

  private View view2131296779;

  private View view2131296310;

  private View view2131296619;

  /**
   * Uses the window's decor view as the search root, so the views are only found once the
   * activity's layout has been placed in its window.
   */
  @UiThread
  public ItemInfoActivity_ViewBinding(ItemInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of another widget type makes Utils
   * throw, and the quoted description names the field or method in the error message.
   */
  @UiThread
  public ItemInfoActivity_ViewBinding(final ItemInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views that only fill a field are looked up and cast in one call; no listener is attached to
    // them and no reference is kept here.
    target.divisionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.divisionRecyclerView, "field 'divisionsRecyclerView'", RecyclerView.class);
    target.hazardousClassSpinner = Utils.findRequiredViewAsType(source, R.id.hazardous_class_spinner, "field 'hazardousClassSpinner'", Spinner.class);
    target.hazardCheckBox = Utils.findRequiredViewAsType(source, R.id.hazardCheckBox, "field 'hazardCheckBox'", CheckBox.class);
    target.fragileCheckBox = Utils.findRequiredViewAsType(source, R.id.fragileCheckBox, "field 'fragileCheckBox'", CheckBox.class);
    target.hazardLayout = Utils.findRequiredViewAsType(source, R.id.hazardLL, "field 'hazardLayout'", LinearLayout.class);
    target.itemMeasurementsLL = Utils.findRequiredViewAsType(source, R.id.item_measurements, "field 'itemMeasurementsLL'", LinearLayout.class);
    target.itemLength = Utils.findRequiredViewAsType(source, R.id.itemLength, "field 'itemLength'", EditText.class);
    target.itemBreadth = Utils.findRequiredViewAsType(source, R.id.itemBreadth, "field 'itemBreadth'", EditText.class);
    target.itemHeight = Utils.findRequiredViewAsType(source, R.id.itemHeight, "field 'itemHeight'", EditText.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.itemWeight, "field 'itemWeight'", EditText.class);
    target.itemNameET = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemNameET'", SmartAppCompatEditText.class);
    target.itemDescriptionET = Utils.findRequiredViewAsType(source, R.id.itemDescription, "field 'itemDescriptionET'", EditText.class);
    target.packagesSpinner = Utils.findRequiredViewAsType(source, R.id.packages_spinner, "field 'packagesSpinner'", Spinner.class);
    target.itemImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemImagesRecyclerView, "field 'itemImagesRecyclerView'", RecyclerView.class);
    // This view both fills a field and gets a click handler, so it is found once, kept in view,
    // then cast for the field; the description names both uses.
    view = Utils.findRequiredView(source, R.id.added_items_btn, "field 'addedItemsBtn' and method 'viewAddedItems'");
    target.addedItemsBtn = Utils.castView(view, R.id.added_items_btn, "field 'addedItemsBtn'", TextView.class);
    view2131296314 = view;
    // DebouncingOnClickListener ignores further debounced clicks, on this or any other such view,
    // until the main thread re-enables them, so a quick double tap calls viewAddedItems once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAddedItems();
      }
    });
    target.parcelSizesSpinner = Utils.findRequiredViewAsType(source, R.id.parcel_sizes_spinner, "field 'parcelSizesSpinner'", Spinner.class);
    target.packageDescription = Utils.findRequiredViewAsType(source, R.id.packageDescription, "field 'packageDescription'", EditText.class);
    target.packageMeasurementsLL = Utils.findRequiredViewAsType(source, R.id.package_measurements, "field 'packageMeasurementsLL'", LinearLayout.class);
    target.packageLength = Utils.findRequiredViewAsType(source, R.id.packageLength, "field 'packageLength'", EditText.class);
    target.packageHeight = Utils.findRequiredViewAsType(source, R.id.packageHeight, "field 'packageHeight'", EditText.class);
    target.packageBreadth = Utils.findRequiredViewAsType(source, R.id.packageBreadth, "field 'packageBreadth'", EditText.class);
    target.packageWeight = Utils.findRequiredViewAsType(source, R.id.packageWeight, "field 'packageWeight'", EditText.class);
    target.includePackaging_cb = Utils.findRequiredViewAsType(source, R.id.include_packaging_cb, "field 'includePackaging_cb'", CheckBox.class);
    target.packagingTitle = Utils.findRequiredViewAsType(source, R.id.packaging_title, "field 'packagingTitle'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTextView'", TextView.class);
    target.imageUploadLL = Utils.findRequiredViewAsType(source, R.id.image_upload_progressLL, "field 'imageUploadLL'", LinearLayout.class);
    // Same pattern as the added-items button: removeItemBtn is stored in the activity and its taps
    // go to onRemoveItem.
    view = Utils.findRequiredView(source, R.id.remove_item_btn, "field 'removeItemBtn' and method 'onRemoveItem'");
    target.removeItemBtn = Utils.castView(view, R.id.remove_item_btn, "field 'removeItemBtn'", TextView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveItem();
      }
    });
    // Method-only binding: the activity gets no field for this view, so the reference kept here is
    // the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.add_qty_button, "method 'increaseQuantity'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_qty_button, "method 'decreaseQuantity'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseQuantity();
      }
    });
    // Taps on the add-image view go to addItemImage; as with the quantity buttons, no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.addImageButton, "method 'addItemImage'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItemImage();
      }
    });
    // The proceed view is bound last, and its taps go to onProceed.
    view = Utils.findRequiredView(source, R.id.item_details_proceed_btn, "method 'onProceed'");
    view2131296619 = view;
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
    ItemInfoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even if a later step throws, a repeated
    // call is still rejected.
    this.target = null;

    target.divisionsRecyclerView = null;
    target.hazardousClassSpinner = null;
    target.hazardCheckBox = null;
    target.fragileCheckBox = null;
    target.hazardLayout = null;
    target.itemMeasurementsLL = null;
    target.itemLength = null;
    target.itemBreadth = null;
    target.itemHeight = null;
    target.itemWeight = null;
    target.itemNameET = null;
    target.itemDescriptionET = null;
    target.packagesSpinner = null;
    target.itemImagesRecyclerView = null;
    target.addedItemsBtn = null;
    target.parcelSizesSpinner = null;
    target.packageDescription = null;
    target.packageMeasurementsLL = null;
    target.packageLength = null;
    target.packageHeight = null;
    target.packageBreadth = null;
    target.packageWeight = null;
    target.includePackaging_cb = null;
    target.packagingTitle = null;
    target.quantityTextView = null;
    target.imageUploadLL = null;
    target.removeItemBtn = null;

    // Detaching each listener stops the kept views from calling back into the activity after
    // unbind; each reference is then dropped.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
