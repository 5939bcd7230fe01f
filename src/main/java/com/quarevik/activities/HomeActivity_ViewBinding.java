/*
 * Connects the home screen's layout to HomeActivity. The constructor looks up 22 views into the
 * activity's fields and attaches click listeners to 20 views, each of which forwards to one
 * activity method; 9 views are both a field and a click target. Each clickable view is also kept
 * in a private field of this class so that unbind can detach its listener. unbind may run only
 * once: it nulls each activity field and listener, and after that the binding cannot be used
 * again.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each private view field holds one clickable view found in the constructor, and is kept only so
   * unbind can set its listener back to null.
   */
  private View view2131296711;

  private View view2131296512;

  private View view2131296315;

  private View view2131296514;

  private View view2131296420;

  private View view2131296799;

  private View view2131296800;

  private View view2131296355;

  private View view2131296352;

  private View view2131296659;

  private View view2131296359;

  private View view2131296513;

  private View view2131296727;

  private View view2131296341;

  private View view2131296353;

  private View view2131296351;

  private View view2131296347;

  private View view2131296724;

  private View view2131296723;

  private View view2131296350;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // A missing id or a view of the wrong type makes the Butter Knife helpers throw
    // IllegalStateException, with the description string in the message. Binding then stops
    // partway and leaves the earlier fields set.
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both uses
    // so that a failure points at each of them.
    view = Utils.findRequiredView(source, R.id.pickAddress, "field 'pickUpAddress' and method 'setPickUpAddress'");
    target.pickUpAddress = Utils.castView(view, R.id.pickAddress, "field 'pickUpAddress'", TextView.class);
    view2131296711 = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so a quick
    // double tap runs setPickUpAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setPickUpAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropOffAddress, "field 'dropOffAddress' and method 'setDropOffAddress'");
    target.dropOffAddress = Utils.castView(view, R.id.dropOffAddress, "field 'dropOffAddress'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setDropOffAddress();
      }
    });
    // These views are only read by the activity and have no listener; findRequiredViewAsType finds
    // and casts in one step.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shipmentTypeSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'shipmentTypeSheet'", LinearLayout.class);
    target.driverInfoSheet = Utils.findRequiredViewAsType(source, R.id.driver_bottom_sheet, "field 'driverInfoSheet'", RelativeLayout.class);
    target.overLay = Utils.findRequiredViewAsType(source, R.id.main_action_btns_overlay, "field 'overLay'", RelativeLayout.class);
    // The pick-up search bar follows the same field-plus-click pattern as the address views above,
    // with onPickUpLocBarClick as its handler.
    view = Utils.findRequiredView(source, R.id.addressLL, "field 'pickUpLocationSearchBar' and method 'onPickUpLocBarClick'");
    target.pickUpLocationSearchBar = Utils.castView(view, R.id.addressLL, "field 'pickUpLocationSearchBar'", RelativeLayout.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickUpLocBarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropOffLocationBar, "field 'dropOffLocationBar' and method 'onDropOffLocBarClick'");
    target.dropOffLocationBar = Utils.castView(view, R.id.dropOffLocationBar, "field 'dropOffLocationBar'", RelativeLayout.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDropOffLocBarClick();
      }
    });
    target.deliveryTypeOptions = Utils.findRequiredViewAsType(source, R.id.delivery_type_btns_overlay, "field 'deliveryTypeOptions'", RelativeLayout.class);
    // Clicking the centre pin calls toggleDriverInfoSheet, which ties the pin to the driver sheet
    // that is bound a few lines earlier.
    view = Utils.findRequiredView(source, R.id.centreLocationPin, "field 'centreLocationPin' and method 'toggleDriverInfoSheet'");
    target.centreLocationPin = Utils.castView(view, R.id.centreLocationPin, "field 'centreLocationPin'", ImageView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toggleDriverInfoSheet();
      }
    });
    target.driverNameTV = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTV'", TextView.class);
    target.pickupLocationTV = Utils.findRequiredViewAsType(source, R.id.pickup_loc_tv, "field 'pickupLocationTV'", TextView.class);
    target.dropoffLocationTV = Utils.findRequiredViewAsType(source, R.id.dropoff_loc_tv, "field 'dropoffLocationTV'", TextView.class);
    target.scheduledLayout = Utils.findRequiredViewAsType(source, R.id.scheduled_layout, "field 'scheduledLayout'", RelativeLayout.class);
    // minPick and maxPick must be SmartAppCompatEditText views in the layout; any other widget
    // type fails the cast here.
    target.minPick = Utils.findRequiredViewAsType(source, R.id.scheduled_range_min_pick, "field 'minPick'", SmartAppCompatEditText.class);
    target.maxPick = Utils.findRequiredViewAsType(source, R.id.scheduled_range_max_pick, "field 'maxPick'", SmartAppCompatEditText.class);
    // The scheduling buttons are bound as fields as well, so the activity can reach them directly
    // as well as receive their clicks.
    view = Utils.findRequiredView(source, R.id.scheduled_cancel, "field 'scheduledCancel' and method 'onCancel'");
    target.scheduledCancel = Utils.castView(view, R.id.scheduled_cancel, "field 'scheduledCancel'", AppCompatButton.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.scheduled_continue, "field 'scheduledContinue' and method 'onContinue'");
    target.scheduledContinue = Utils.castView(view, R.id.scheduled_continue, "field 'scheduledContinue'", AppCompatButton.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinue();
      }
    });
    // The track and new-request buttons follow the same pattern, and each keeps its view for both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_track_shipment, "field 'trackShipmentBtn' and method 'trackShipment'");
    target.trackShipmentBtn = Utils.castView(view, R.id.btn_track_shipment, "field 'trackShipmentBtn'", AppCompatButton.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.trackShipment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_request, "field 'newRequestBtn' and method 'createNewRequest'");
    target.newRequestBtn = Utils.castView(view, R.id.btn_new_request, "field 'newRequestBtn'", AppCompatButton.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.createNewRequest();
      }
    });
    // From here on the views are click-only: the activity never receives them, and they are
    // reachable only through the private fields of this class.
    view = Utils.findRequiredView(source, R.id.message_button, "method 'initiateMessage'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.initiateMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_button, "method 'initiateCall'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.initiateCall();
      }
    });
    // dropOffAddressText and pickupAddressText are separate ids from dropOffAddress and
    // pickAddress above, and they have their own handlers.
    view = Utils.findRequiredView(source, R.id.dropOffAddressText, "method 'onDropOffTextClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDropOffTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickupAddressText, "method 'onPickUpTextClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickUpTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_title, "method 'showSheet'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showSheet();
      }
    });
    // The four service-type buttons (parcels, moving services, dedicated vehicle, goods returns)
    // each forward to their own selection method.
    view = Utils.findRequiredView(source, R.id.btn_parcels, "method 'onParcelsSelected'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onParcelsSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_moving_services, "method 'onMovingServicesSelected'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMovingServicesSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dedicated_vehicle, "method 'onFullTruckLoadSelected'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFullTruckLoadSelected();
      }
    });
    // pick_now and pick_later are separate views with separate handlers; the binding itself does
    // nothing to make them exclusive.
    view = Utils.findRequiredView(source, R.id.pick_now, "method 'onPickNow'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_later, "method 'onPickLater'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_returns, "method 'onGoodsReturnsSelected'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGoodsReturnsSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls the same 22 fields that the constructor set, so a field added to the constructor
    // has to be cleared here too.
    target.pickUpAddress = null;
    target.dropOffAddress = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.toolbar = null;
    target.shipmentTypeSheet = null;
    target.driverInfoSheet = null;
    target.overLay = null;
    target.pickUpLocationSearchBar = null;
    target.dropOffLocationBar = null;
    target.deliveryTypeOptions = null;
    target.centreLocationPin = null;
    target.driverNameTV = null;
    target.pickupLocationTV = null;
    target.dropoffLocationTV = null;
    target.scheduledLayout = null;
    target.minPick = null;
    target.maxPick = null;
    target.scheduledCancel = null;
    target.scheduledContinue = null;
    target.trackShipmentBtn = null;
    target.newRequestBtn = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners stops
    // the views from keeping the activity reachable.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
