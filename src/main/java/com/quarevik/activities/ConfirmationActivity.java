/*
 * Shows the final booking summary and sends the booking. On creation it reads the saved booking
 * values from the BOOKING_DATA preferences, records this screen as the last reached stage and
 * fills the summary views. Depending on the saved shipment type, it then asks BookingPresenter for
 * either a full-truck-load price or a parcel price. Confirming in a yes/no dialog rebuilds the
 * request from the same fields and preferences and hands it to the presenter. The edit buttons
 * reopen the earlier input screens with a cached-request flag, while cancel and back leave through
 * fresh intents and finish this screen.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.quarevik.R;
import com.quarevik.model.BookingDataHolder;
import com.quarevik.model.FTLPriceEstimateBody.FTLPriceBody;
import com.quarevik.model.FTLPriceEstimateBody.Vehicle;
import com.quarevik.model.ParcelBody.Item;
import com.quarevik.model.ParcelPricing.ParcelPricingBody;
import com.quarevik.model.PricingGeneral.LocationFrom;
import com.quarevik.model.PricingGeneral.LocationTo;
import com.quarevik.model.RequestFLTBody.Hazardous;
import com.quarevik.model.RequestFLTBody.RequestFTLBody;
import com.quarevik.model.RequestFLTBody.Shipment;
import com.quarevik.model.RequestGeneral.From;
import com.quarevik.model.RequestGeneral.Scheduled;
import com.quarevik.model.RequestGeneral.To;
import com.quarevik.presenter.BookingPresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.GsonHelper;
import com.quarevik.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ConfirmationActivity extends BaseActivity implements View.OnClickListener {
    private Button confirmBtn, cancelBtn, pickupInfoBtn, deliveryInfoBtn, itemsBtn;
    /**
     * Created in onCreate before initializeData, which uses it for the toolbar, both price
     * requests and every booking or navigation call.
     */
    private BookingPresenter bookingPresenter;
    private Prefs prefs;
    private BookingDataHolder pickupDataObj, deliveryDataObj, truckInfoObj;

    /**
     * Raw coordinates are kept beside locationFrom and locationTo because the booking's From and
     * To take plain doubles, while the price bodies take the location objects.
     */
    private double locationFromLat, locationFromLng, locationToLat, locationToLng;

    private LocationFrom locationFrom;
    private LocationTo locationTo;

    @BindView(R.id.totalPriceTV)
    public TextView totalPriceTV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pickupDateTV)
    TextView pickupDateTV;
    @BindView(R.id.pickupTimeTV)
    TextView pickupTimeTV;
    @BindView(R.id.deliveryDateTimeTV)
    TextView deliveryDateTimeTV;
    @BindView(R.id.contactAtDeliveryNameTV)
    TextView contactAtDeliveryNameTV;
    @BindView(R.id.contactAtDeliveryPhoneTV)
    TextView contactAtDeliveryPhoneTV;
    @BindView(R.id.contactAtPickUpNameTV)
    TextView contactAtPickUpNameTV;
    @BindView(R.id.contactAtPickUpPhoneTV)
    TextView contactAtPickUpPhoneTV;
    @BindView(R.id.truckTypeLL)
    LinearLayout truckTypeLL;
    @BindView(R.id.truckTypeTV)
    TextView truckTypeTV;
    @BindView(R.id.specialInstructionsTV)
    TextView specialInstructionsTV;
    @BindView(R.id.contactAtPickUpEmailTV)
    TextView contactAtPickUpEmailTV;
    @BindView(R.id.contactAtDeliveryEmailTV)
    TextView contactAtDeliveryEmailTV;
    @BindView(R.id.itemDetails)
    TextView itemDetails;


    /**
     * Compared against FULL_TRUCK_LOAD and PARCEL both at load and at confirm, so both steps take
     * the same branch.
     */
    private String shipmentType;
    /**
     * The vehicle fields are filled only by handleFTL; the FTL confirm branch reads them, so they
     * hold values only when the shipment type is full truck load.
     */
    private String vehicleTypeId;
    private String vehicleCategoryId;
    private String specialVehicle;
    private String hazardousDivision;
    private String hazardousClass;
    private int quantity;
    private boolean isScheduled;

    private String pickUpTime;
    private String pickUpDate;
    private String contactAtPickUpName;
    private String contactAtPickUpNumber;
    private String contactAtDeliveryName;
    private String contactAtDeliveryNumber;
    private String contactAtDeliveryEmail;
    private String contactAtPickUpEmail;
    private String pickPlaceName;
    private String dropOffPlaceName;
    private boolean isHazardous;

    /**
     * Assigned only inside the confirm callback, and only when isHazardous is true; otherwise it
     * stays null and the FTL request vehicle receives null.
     */
    private Hazardous hazardous;
    private Scheduled scheduled;

    /**
     * setContentView must come before ButterKnife.bind so the ids can be found, and bind must come
     * before initializeData, which writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);
        bookingPresenter = new BookingPresenter(this);
        initializeData();
    }

    /**
     * Loads every stored value into fields, fires the price request for the shipment type, then
     * fills the views and wires the buttons.
     */
    private void initializeData() {
        bookingPresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
        prefs = Prefs.with(this, SharedPreferencesName.BOOKING_DATA);
        // Saved on every entry, so the stored last stage points at this screen whenever it is
        // shown.
        prefs.save(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, "stage_confirmation");
        shipmentType = prefs.getString(SharedPreferencesName.SHIPMENT_TYPE, "");
        // The four coordinate preferences must hold parseable numbers; a missing key yields the ""
        // default and Double.parseDouble throws NumberFormatException.
        locationFromLat = Double.parseDouble(prefs.getString(SharedPreferencesName.PICKUP_LAT, ""));
        locationFromLng = Double.parseDouble(prefs.getString(SharedPreferencesName.PICKUP_LNG, ""));
        locationToLat = Double.parseDouble(prefs.getString(SharedPreferencesName.DROP_OFF_LAT, ""));
        locationToLng = Double.parseDouble(prefs.getString(SharedPreferencesName.DROP_OFF_LNG, ""));
        locationFrom = new LocationFrom(locationFromLat, locationFromLng);
        locationTo = new LocationTo(locationToLat, locationToLng);
        pickPlaceName = prefs.getString(SharedPreferencesName.PICKUP_PLACE_NAME, "");
        dropOffPlaceName = prefs.getString(SharedPreferencesName.DROP_OFF_PLACE_NAME, "");
        contactAtPickUpName = prefs.getString(SharedPreferencesName.PICK_UP_CONTACT_NAME, "");
        contactAtPickUpNumber = prefs.getString(SharedPreferencesName.PICK_UP_CONTACT_PHONE, "");
        contactAtDeliveryName = prefs.getString(SharedPreferencesName.DELIVERY_CONTACT_NAME, "");
        contactAtDeliveryNumber = prefs.getString(SharedPreferencesName.DELIVERY_CONTACT_PHONE, "");
        contactAtDeliveryEmail = prefs.getString(SharedPreferencesName.DELIVERY_EMAIL, "");
        contactAtPickUpEmail = prefs.getString(SharedPreferencesName.PICK_UP_EMAIL, "");
        pickUpTime = prefs.getString(SharedPreferencesName.PICK_UP_TIME, "");
        pickUpDate = prefs.getString(SharedPreferencesName.PICKUP_DATE, "");
        isHazardous = prefs.getBoolean("isHazardous", false);


        // A shipment type matching neither constant sends no price request and leaves the truck
        // row and item list as the layout defines them.
        if (shipmentType.equals(SharedPreferencesName.FULL_TRUCK_LOAD)) {
            handleFTL();
        } else if (shipmentType.equals(SharedPreferencesName.PARCEL)) {
            handleParcelDelivery();
        }

        // These buttons are looked up by id rather than bound by ButterKnife, so they exist only
        // after this point and onClick relies on this wiring.
        pickupInfoBtn = findViewById(R.id.pickupInfoBtn);
        pickupInfoBtn.setOnClickListener(this);

        deliveryInfoBtn = findViewById(R.id.deliveryInfoBtn);
        deliveryInfoBtn.setOnClickListener(this);

        itemsBtn = findViewById(R.id.itemsBtn);
        itemsBtn.setOnClickListener(this);

        contactAtPickUpNameTV.setText(contactAtPickUpName);
        contactAtPickUpPhoneTV.setText(contactAtPickUpNumber);
        contactAtPickUpEmailTV.setText(contactAtPickUpEmail);

        contactAtDeliveryNameTV.setText(contactAtDeliveryName);
        contactAtDeliveryPhoneTV.setText(contactAtDeliveryNumber);
        contactAtDeliveryEmailTV.setText(contactAtDeliveryEmail);

        // When scheduled, only the pickup date shows rangeFrom and the delivery view keeps its
        // layout text; otherwise both views show the "immediately" string.
        isScheduled = prefs.getBoolean(SharedPreferencesName.SCHEDULED, false);
        if (isScheduled) {
            pickupDateTV.setText(prefs.getString("rangeFrom", ""));
        } else {
            pickupDateTV.setText(getString(R.string.immediately));
            deliveryDateTimeTV.setText(getString(R.string.immediately));
        }
        truckTypeTV.setText(prefs.getString(SharedPreferencesName.VEHICLE_TYPE_NAME, ""));

        specialInstructionsTV.setText(prefs.getString(SharedPreferencesName.SPECIAL_INSTRUCTIONS, ""));

        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
    }


    /**
     * Reads the vehicle choice into fields that the confirm step reuses, and sends a price
     * estimate for a single vehicle entry.
     */
    private void handleFTL() {
        truckTypeLL.setVisibility(View.VISIBLE);
        vehicleTypeId = prefs.getString(SharedPreferencesName.VEHICLE_TYPE, "");
        vehicleCategoryId = prefs.getString(SharedPreferencesName.VEHICLE_CATEGORY, "");
        // With no saved quantity, the vehicle counts as 1 truck.
        quantity = prefs.getInt(SharedPreferencesName.TRUCK_QUANTITY, 1);
        // The same fixed id goes into both the price body and the FTL booking vehicle.
        specialVehicle = "5add8cec6acd83251cdd0a41";
        hazardousClass = prefs.getString(SharedPreferencesName.HAZARDOUS_CLASS, "");
        hazardousDivision = prefs.getString(SharedPreferencesName.HAZARDOUS_DIVISION, "");

        List<Vehicle> vehicles = new ArrayList<>();
        // This local uses the price-estimate Hazardous type and shadows the request-body field of
        // the same name. The price body always carries a hazardous entry: the saved class and
        // division when the item is hazardous, as the booking sends, and empty ones otherwise.
        com.quarevik.model.FTLPriceEstimateBody.Hazardous hazardous = new com.quarevik.model.FTLPriceEstimateBody.Hazardous(
                isHazardous ? hazardousClass : "", isHazardous ? hazardousDivision : "");
        // The price Vehicle takes quantity before hazardous and the special vehicle id, while the
        // booking Vehicle takes quantity last; the two constructors differ in argument order.
        Vehicle vehicle = new Vehicle(vehicleTypeId,
                vehicleCategoryId, quantity, hazardous, specialVehicle);
        vehicles.add(vehicle);
        FTLPriceBody priceEstimate =
                new FTLPriceBody(vehicles, locationFrom, locationTo);

        bookingPresenter.requestPriceEstimate(priceEstimate);
    }

    /**
     * Decodes the saved JSON item list, turns each item into a pricing package and writes one
     * summary line per item into itemDetails.
     */
    private void handleParcelDelivery() {
        List<Item> items = GsonHelper.use().fromJson(
                prefs.getString("item_details", ""), new TypeToken<List<Item>>() {
                }.getType());

        List<com.quarevik.model.ParcelPricing.Package> packages = new ArrayList<>();

        for (Item item : items) {
            // Boolean.parseBoolean treats only "true" in any letter case as fragile;
            // Integer.parseInt throws NumberFormatException on a non-integer quantity; the third
            // argument is always false.
            packages.add(new com.quarevik.model.ParcelPricing.Package(
                    item.getPackageSizeId(),
                    Boolean.parseBoolean(item.getIsFragile()),
                    false,
                    Integer.parseInt(item.getQuantity())));
            // For an item named Box with quantity "2" and fragile "true", the lines below append
            // "Box (2) - FRAGILE \n"; a non-fragile item ends with a bare newline.
            itemDetails.append(item.getItemName() + " (" + item.getQuantity() + ")");
            Log.e("Fragile??", item.getIsFragile());
            itemDetails.append(Boolean.parseBoolean(item.getIsFragile()) ? " - FRAGILE \n" : "\n");


        }
        // The flag passed as the second argument is always false here.
        ParcelPricingBody pricingBody = new ParcelPricingBody(packages, false,
                locationFrom, locationTo);

        bookingPresenter.getParcelPrice(pricingBody);

        // Shows whatever BookingPresenter.ESTIMATED_PRICE holds at the moment getParcelPrice
        // returns.
        totalPriceTV.setText(BookingPresenter.ESTIMATED_PRICE);
    }

    /**
     * click handler for the action buttons on this screen
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // A fresh bundle is created for each click, and only the three edit-screen cases fill and
        // use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.confirmBtn:
                // Nothing is sent until the dialog's positive callback runs; the negative callback
                // does nothing, leaving the user on this screen.
                DialogPopUps.alertPopUp(this, this.getString(R.string.confirm_booking_prompt),
                        this.getString(R.string.no),
                        this.getString(R.string.yes), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                // Special instructions are re-read at confirm time rather than
                                // taken from the view.
                                final String specialInstructions = prefs.getString(SharedPreferencesName.SPECIAL_INSTRUCTIONS, "");
                                if (isHazardous) {
                                    hazardous = new Hazardous(hazardousClass, hazardousDivision);
                                }
                                From from;
                                To to;
                                // An empty email selects the shorter constructor, so the email is
                                // passed only when one was entered; the same rule applies to the
                                // delivery contact below.
                                if (contactAtPickUpEmail.equals("")) {
                                    from = new From(pickPlaceName, locationFromLat, locationFromLng,
                                            contactAtPickUpName, contactAtPickUpNumber);
                                } else {
                                    from = new From(pickPlaceName, locationFromLat, locationFromLng,
                                            contactAtPickUpName, contactAtPickUpNumber, contactAtPickUpEmail);
                                }
                                if (contactAtDeliveryEmail.equals("")) {
                                    to = new To(dropOffPlaceName, locationToLat, locationToLng, contactAtDeliveryName,
                                            contactAtDeliveryNumber);
                                } else {
                                    to = new To(dropOffPlaceName, locationToLat, locationToLng, contactAtDeliveryName,
                                            contactAtDeliveryNumber, contactAtDeliveryEmail);
                                }

                                // A scheduled booking carries both range ends from preferences; an
                                // immediate one carries only the false flag.
                                if (isScheduled) {
                                    scheduled = new Scheduled(true, prefs.getString("rangeFrom", ""),
                                            prefs.getString("rangeTo", ""));
                                } else {
                                    scheduled = new Scheduled(false);
                                }

                                // The FTL branch sends a typed RequestFTLBody, while the parcel
                                // branch sends an untyped map.
                                if (shipmentType.equals(SharedPreferencesName.FULL_TRUCK_LOAD)) {

                                    com.quarevik.model.RequestFLTBody.Vehicle vehicle = new com.quarevik.model.RequestFLTBody.Vehicle(vehicleTypeId,
                                            vehicleCategoryId, hazardous, specialVehicle, quantity);

                                    /* Add created objects of RequestObject to the list */
                                    List<com.quarevik.model.RequestFLTBody.Vehicle> vehicleList = new ArrayList<>();
                                    vehicleList.add(vehicle);

                                    /* construct our RequestObject for the server request */
                                    Shipment shipment = new Shipment(prefs.getString(SharedPreferencesName.INDUSTRY_VERTICAL, ""),
                                            prefs.getString("item_name", ""),
                                            prefs.getString("item_description", ""),
                                            specialInstructions, prefs.getBoolean("isFragile", false), vehicleList);

                                    RequestFTLBody requestObject = new RequestFTLBody(shipment, from, to, scheduled);

                                    bookingPresenter.requestFTL(requestObject);

                                } else if (shipmentType.equals(SharedPreferencesName.PARCEL)) {

                                    // The items are decoded again from the same preference instead
                                    // of reusing the list built in handleParcelDelivery, so edits
                                    // saved since loading are included.
                                    List<Item> items = GsonHelper.use().fromJson(
                                            prefs.getString("item_details", ""), new TypeToken<List<Item>>() {
                                            }.getType());

                                    List<Item> itemsList = new ArrayList<>();

                                    Map<String, Object> shipment = new HashMap<>();

                                    for (Item item : items) {
                                        // Each item is rebuilt with a new ArrayList holding its
                                        // image list and the five fields the request needs.
                                        List<Item.ImageURL> itemImages = new ArrayList<>(item.getItemImages());
                                        itemsList.add(new Item(
                                                itemImages,
                                                item.getItemName(),
                                                item.getPackageSizeId(),
                                                item.getQuantity(),
                                                item.getIsFragile()
                                        ));
                                    }

                                    shipment.put("items", itemsList);
                                    // The shipment map goes out as JSON, so both entries are plain values.
                                    shipment.put("specialInstructions", specialInstructions);

                                    Log.e("Scheduled  ",GsonHelper.use().toJson(scheduled));


                                    Log.v("From ", GsonHelper.use().toJson(from));
                                    Log.v("To ", GsonHelper.use().toJson(to));


                                    // The server body uses the keys "from", "to", "scheduled" and
                                    // "_shipment".
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("from", from);
                                    map.put("to", to);
                                    map.put("scheduled", scheduled);
                                    map.put("_shipment", shipment);

                                    bookingPresenter.requestParcel(map);
                                }
                            }

                            @Override
                            public void negativeClick() {

                            }
                        });
                break;
            case R.id.cancelBtn:
                // The home navigation is attached to negativeClick, and positiveClick does
                // nothing.
                DialogPopUps.showCustomDialogWithButtons(this, "Are you sure that you want to cancel the " + "booking?", "No", "Yes",
                        false, new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

                            }

                            @Override
                            public void negativeClick() {
                                Intent intent = new Intent(ConfirmationActivity.this, HomeActivity.class);
                                // NEW_TASK together with CLEAR_TASK drops every activity in the
                                // task, so HomeActivity becomes its only screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_slide_in_right,
                                        R.anim.anim_slide_out_right);
                                finish();
                            }
                        });
                break;
            // Each edit button opens its input screen with hasCachedRequest set; the items screen
            // also gets fromConfirmation.
            case R.id.pickupInfoBtn:
                bundle.putBoolean("hasCachedRequest", true);
                bookingPresenter.displayActivity(new PickUpInformationActivity(), bundle);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            case R.id.deliveryInfoBtn:
                bundle.putBoolean("hasCachedRequest", true);
                bookingPresenter.displayActivity(new DeliveryInfoActivity(), bundle);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            case R.id.itemsBtn:
                bundle.putBoolean("fromConfirmation", true);
                bundle.putBoolean("hasCachedRequest", true);
                bookingPresenter.displayActivity(new ItemInfoActivity(), bundle);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
        }
    }

    /**
     * handle tool bar action buttons
     *
     * @param item menu item
     * @return true if the item was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back button and returns true, so the
        // superclass never sees it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * back navigation returns to the delivery info screen
     */
    @Override
    public void onBackPressed() {
        // Back opens the delivery info screen with hasCachedRequest set and finishes this one,
        // instead of returning to the previous entry on the stack.
        Intent intent = new Intent(ConfirmationActivity.this, DeliveryInfoActivity.class);
        intent.putExtra("hasCachedRequest", true);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
        finish();
    }
}
