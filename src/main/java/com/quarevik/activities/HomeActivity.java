/*
 * Drives the customer's home screen: the drawer, the driver sheet and the booking draft.
 * Place-search results are written to BOOKING_DATA through Prefs and then redrawn by showDraft,
 * which reveals the delivery-type options only once both places are set. Picking now or later
 * stores SCHEDULED and opens the shipment-type sheet. Choosing a type stores SHIPMENT_TYPE and
 * opens the next booking screen. The HAS_CACHED_REQUEST extra tells whether a draft is being
 * resumed and is passed on to every screen that open starts.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.places.PlaceSearchActivity;
import com.google.android.gms.maps.model.LatLng;
import com.quarevik.R;
import com.quarevik.responses.serviceRequestResponse.Datum;
import com.quarevik.responses.serviceRequestResponse.ServiceRequestResponse;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

/**
 * Landing screen: the drawer to the other screens, track shipment, and a new booking draft (pick-up
 * and drop-off places, pick now or later, then the shipment type). The draft lives in the
 * BOOKING_DATA prefs file, where the later booking screens read it.
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * ButterKnife fills these fields in onCreate's bind call; they are null before it runs.
     */
    @BindView(R.id.pickAddress)
    TextView pickUpAddress;
    @BindView(R.id.dropOffAddress)
    TextView dropOffAddress;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_drawer)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_sheet)
    LinearLayout shipmentTypeSheet;
    @BindView(R.id.driver_bottom_sheet)
    RelativeLayout driverInfoSheet;
    /**
     * Main action buttons, hidden by showDraft once a draft is being edited.
     */
    @BindView(R.id.main_action_btns_overlay)
    RelativeLayout overLay;
    @BindView(R.id.addressLL)
    RelativeLayout pickUpLocationSearchBar;
    @BindView(R.id.dropOffLocationBar)
    RelativeLayout dropOffLocationBar;
    /**
     * Shown by showDraft only when both the pick-up and drop-off names are non-empty.
     */
    @BindView(R.id.delivery_type_btns_overlay)
    RelativeLayout deliveryTypeOptions;
    @BindView(R.id.centreLocationPin)
    ImageView centreLocationPin;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTV;
    @BindView(R.id.pickup_loc_tv)
    TextView pickupLocationTV;
    @BindView(R.id.dropoff_loc_tv)
    TextView dropoffLocationTV;
    @BindView(R.id.scheduled_layout)
    RelativeLayout scheduledLayout;
    /**
     * Scheduled pick-up window, checked by SmartForm in onContinue and stored as the text typed.
     */
    @BindView(R.id.scheduled_range_min_pick)
    SmartAppCompatEditText minPick;
    @BindView(R.id.scheduled_range_max_pick)
    SmartAppCompatEditText maxPick;
    @BindView(R.id.scheduled_cancel)
    AppCompatButton scheduledCancel;
    @BindView(R.id.scheduled_continue)
    AppCompatButton scheduledContinue;
    @BindView(R.id.btn_track_shipment)
    AppCompatButton trackShipmentBtn;
    @BindView(R.id.btn_new_request)
    AppCompatButton newRequestBtn;

    /**
     * These codes tell onActivityResult which address a PlaceSearchActivity result fills, so they
     * must differ from each other.
     */
    private static final int REQUEST_PICKUP_PLACE = 11;
    private static final int REQUEST_DROP_OFF_PLACE = 12;

    /**
     * Prefs wrapper over BOOKING_DATA; every read and write of the draft goes through it.
     */
    private Prefs bookingData;
    /**
     * Controls the shipment-type sheet's expanded or collapsed state.
     */
    private BottomSheetBehavior<LinearLayout> sheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before BottomSheetBehavior.from, which needs the bound
        // shipmentTypeSheet.
        ButterKnife.bind(this);
        bookingData = Prefs.with(this, SharedPreferencesName.BOOKING_DATA);
        sheetBehavior = BottomSheetBehavior.from(shipmentTypeSheet);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
        // A screen of the booking flow sends the user back here with the draft kept.
        if (getIntent().getBooleanExtra(HAS_CACHED_REQUEST, false)) {
            showDraft();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed before the next screen starts, so it is not left open if this
        // screen stays.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Unlisted ids start nothing, but true is still returned, so the item is shown as
        // selected.
        switch (item.getItemId()) {
            case R.id.nav_profile:
                open(EditProfileActivity.class, true);
                break;
            case R.id.nav_requests:
                open(RequestsActivity.class, true);
                break;
            case R.id.nav_bookings:
                open(MyBookingsActivity.class, false);
                break;
            case R.id.nav_help_center:
                open(HelpCenterActivity.class, false);
                break;
            case R.id.nav_contact_us:
                open(ContactUsActivity.class, false);
                break;
            case R.id.nav_payment_methods:
                open(PaymentMethodActivity.class, false);
                break;
            case R.id.nav_account_status:
                open(RefreshStatusActivity.class, false);
                break;
        }
        return true;
    }

    /**
     * Screens whose back starts a new HomeActivity (profile, requests, item info) replace this one.
     * A draft shown here is handed on (ItemInfoActivity restores its items).
     */
    private void open(Class<?> screen, boolean replacesHome) {
        // The extra is passed on as this screen received it: started with true, the next screen
        // also gets true; otherwise false.
        startActivity(new Intent(this, screen).putExtra(HAS_CACHED_REQUEST, getIntent().getBooleanExtra(HAS_CACHED_REQUEST, false)));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        // Finishing removes home from the back stack, so that screen's back must start a new
        // HomeActivity.
        if (replacesHome) {
            finish();
        }
    }

    /**
     * Shows the saved pick-up and drop-off, and the delivery-type options once both are set.
     */
    private void showDraft() {
        // The "" default makes a missing key show as blank text and count as unset below.
        String pickUp = bookingData.getString(SharedPreferencesName.PICKUP_PLACE_NAME, "");
        String dropOff = bookingData.getString(SharedPreferencesName.DROP_OFF_PLACE_NAME, "");
        pickUpAddress.setText(pickUp);
        dropOffAddress.setText(dropOff);
        overLay.setVisibility(View.GONE);
        pickUpLocationSearchBar.setVisibility(View.VISIBLE);
        dropOffLocationBar.setVisibility(View.VISIBLE);
        // For example, with a pick-up saved and no drop-off yet, dropOff is "" and the options
        // stay GONE.
        deliveryTypeOptions.setVisibility(pickUp.isEmpty() || dropOff.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void searchPlace(boolean pickUp) {
        // Both addresses use the same search screen; only the request code records which one is
        // being chosen.
        startActivityForResult(new Intent(this, PlaceSearchActivity.class),
                pickUp ? REQUEST_PICKUP_PLACE : REQUEST_DROP_OFF_PLACE);
    }

    /**
     * The chosen place goes to BOOKING_DATA, its coordinates as strings (ConfirmationActivity parses
     * them).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled, empty or unrelated results change nothing in the draft.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != REQUEST_PICKUP_PLACE && requestCode != REQUEST_DROP_OFF_PLACE)) {
            return;
        }
        boolean pickUp = requestCode == REQUEST_PICKUP_PLACE;
        LatLng latLng = PlaceSearchActivity.getLatLng(data);
        // The name, latitude and longitude keys are all chosen by the same flag, so one result
        // never mixes pick-up and drop-off keys.
        bookingData.save(pickUp ? SharedPreferencesName.PICKUP_PLACE_NAME : SharedPreferencesName.DROP_OFF_PLACE_NAME,
                PlaceSearchActivity.getName(data));
        // Stored as text: a latitude of -24.65 is saved as "-24.65".
        bookingData.save(pickUp ? SharedPreferencesName.PICKUP_LAT : SharedPreferencesName.DROP_OFF_LAT,
                String.valueOf(latLng.latitude));
        bookingData.save(pickUp ? SharedPreferencesName.PICKUP_LNG : SharedPreferencesName.DROP_OFF_LNG,
                String.valueOf(latLng.longitude));
        // The redraw shows the new name and reveals the delivery options once the other place is
        // set too.
        showDraft();
    }

    private void openSheet() {
        // The sheet is made visible first because createNewRequest leaves it GONE, and expanding a
        // gone view shows nothing.
        shipmentTypeSheet.setVisibility(View.VISIBLE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The pick-up text, its bar and its label each start the same pick-up search.
     */
    @OnClick(R.id.pickAddress)
    void setPickUpAddress() {
        searchPlace(true);
    }

    @OnClick(R.id.addressLL)
    void onPickUpLocBarClick() {
        searchPlace(true);
    }

    @OnClick(R.id.pickupAddressText)
    void onPickUpTextClick() {
        searchPlace(true);
    }

    /**
     * The three drop-off views likewise start the drop-off search.
     */
    @OnClick(R.id.dropOffAddress)
    void setDropOffAddress() {
        searchPlace(false);
    }

    @OnClick(R.id.dropOffLocationBar)
    void onDropOffLocBarClick() {
        searchPlace(false);
    }

    @OnClick(R.id.dropOffAddressText)
    void onDropOffTextClick() {
        searchPlace(false);
    }

    /** Phone of the driver shown on the driver sheet; null when none is assigned. */
    private String driverPhone;

    /**
     * Opens the sheet with the driver of the customer's latest request that has one (the server
     * lists requests oldest first), or closes it.
     */
    @OnClick(R.id.centreLocationPin)
    void toggleDriverInfoSheet() {
        // A second tap only hides the sheet and makes no request.
        if (driverInfoSheet.getVisibility() == View.VISIBLE) {
            driverInfoSheet.setVisibility(View.GONE);
            return;
        }
        RestClient.getWebServices(this).getServiceRequests().enqueue(new DialogCallback<ServiceRequestResponse>(this, false) {
            @Override
            public void onSuccess(ServiceRequestResponse body) {
                Datum latest = null;
                // Each request with a matched driver overwrites latest, so the last one wins: for
                // A (driver), B (none), C (driver), C is shown.
                for (Datum request : body.getData()) {
                    if (request.getMatched() != null && request.getMatched().getDriver() != null) {
                        latest = request;
                    }
                }
                // The phone is cleared when no driver is found, so the call and message buttons
                // then do nothing.
                driverPhone = latest == null ? null : latest.getMatched().getDriver().getPhone();
                driverNameTV.setText(latest == null ? "No driver is assigned to your requests yet"
                        : latest.getMatched().getDriver().getName() + " (" + driverPhone + ")");
                pickupLocationTV.setText(latest == null ? "" : latest.getFrom().getLocationName());
                dropoffLocationTV.setText(latest == null ? "" : latest.getTo().getLocationName());
                driverInfoSheet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponseHandled(StandardResponse error) {
                // On an error, the message is shown in an alert and the sheet stays hidden.
                okAlert(error.getMessage());
            }
        });
    }

    @OnClick(R.id.call_button)
    void initiateCall() {
        // With no assigned driver there is no number, so no dialer opens.
        if (driverPhone != null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone)));
        }
    }

    @OnClick(R.id.message_button)
    void initiateMessage() {
        if (driverPhone != null) {
            CommonUtils.openMessageApp(this, driverPhone);
        }
    }

    @OnClick(R.id.btn_track_shipment)
    void trackShipment() {
        open(RequestsActivity.class, true);
    }

    @OnClick(R.id.btn_new_request)
    void createNewRequest() {
        // A new draft starts from an empty BOOKING_DATA file.
        getSharedPreferences(SharedPreferencesName.BOOKING_DATA, MODE_PRIVATE).edit().clear().apply();
        // After the clear, both names read "", so showDraft shows the empty address bars and hides
        // the delivery options.
        shipmentTypeSheet.setVisibility(View.GONE);
        scheduledLayout.setVisibility(View.GONE);
        showDraft();
    }

    @OnClick(R.id.pick_now)
    void onPickNow() {
        // Picking now skips the schedule form and goes straight to the shipment type.
        bookingData.save(SharedPreferencesName.SCHEDULED, false);
        openSheet();
    }

    @OnClick(R.id.pick_later)
    void onPickLater() {
        // Only shows the form; SCHEDULED is written when Continue passes validation.
        scheduledLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.scheduled_continue)
    void onContinue() {
        // On success, both range fields are saved as typed and the sheet opens; on failure nothing
        // is saved and the form stays open.
        SmartForm form = new SmartFormValidation();
        form.validateFields(minPick, maxPick);
        form.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {
                bookingData.save(SharedPreferencesName.SCHEDULED, true);
                bookingData.save(SharedPreferencesName.SCHEDULED_MIN_PICKUP, minPick.getText().toString());
                bookingData.save(SharedPreferencesName.SCHEDULED_MAX_PICKUP, maxPick.getText().toString());
                scheduledLayout.setVisibility(View.GONE);
                openSheet();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @OnClick(R.id.scheduled_cancel)
    void onCancel() {
        // Cancel only hides the form; the draft is left as it was.
        scheduledLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.bottom_sheet_title)
    void showSheet() {
        // Any state other than expanded, such as collapsed or dragging, leads to expanded.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.btn_parcels)
    void onParcelsSelected() {
        // Parcels continue on ItemInfoActivity, which replaces home so it can restore the draft's
        // items.
        bookingData.save(SharedPreferencesName.SHIPMENT_TYPE, SharedPreferencesName.PARCEL);
        open(ItemInfoActivity.class, true);
    }

    @OnClick(R.id.btn_dedicated_vehicle)
    void onFullTruckLoadSelected() {
        // A full truck load continues on TruckInformationActivity with home kept behind it.
        bookingData.save(SharedPreferencesName.SHIPMENT_TYPE, SharedPreferencesName.FULL_TRUCK_LOAD);
        open(TruckInformationActivity.class, false);
    }

    @OnClick(R.id.btn_moving_services)
    void onMovingServicesSelected() {
        // These two types only show an alert; nothing is written to the draft.
        okAlert("Moving services are not available yet.");
    }

    @OnClick(R.id.btn_goods_returns)
    void onGoodsReturnsSelected() {
        okAlert("Goods returns are not available yet.");
    }

    private void okAlert(String message) {
        // The OK callback is empty, so dismissing the alert triggers nothing further.
        DialogPopUps.alertPopUp(this, message, getString(R.string.ok), new CommonUtils.AlertCallBackInterface() {
            @Override
            public void neutralClick() {
            }
        });
    }
}
