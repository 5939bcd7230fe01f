/*
 * Shows a pager of truck images, prices the booking for the truck on screen, then saves that
 * choice and opens the confirmation screen. initializeData copies the cached truck list from
 * shared preferences into parallel per-index lists, reads distance and time from the intent, and
 * prices index 0. nextItem and previousItem move the pager and call setTruckTypeText, which
 * reprices from the same lists. priceCalculation writes the totalPrice field and the price label,
 * and continueToNextStep saves totalPrice with the pager's current truck type. Shared booking
 * state is read from BookingDataHolder's static fields (schedule type, pickup date, volume, mass),
 * and the drop-off date is written back to it.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.adapters.ImageAdapter;
import com.quarevik.model.BookingDataHolder;
import com.quarevik.responses.TruckInfoResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.Log;

import java.util.ArrayList;

/**
 * Truck type selection
 */

public class TruckInfoActivity extends BaseActivity implements View.OnClickListener {

    private Button backButton, continueButton;
    private TextView truckType, privacyPolicy, estimatedPriceTV, tvTruckDescription, tvTuckTypeCenter, tvPremiumPrice;
    private ViewPager viewPager;
    /**
     * Every list below gets one entry per truck, added at the same index in one loop, so a pager
     * position indexes all of them alike.
     */
    private ArrayList<String> truckImageList = new ArrayList<>();
    private ArrayList<String> truckTypeList = new ArrayList<>();
    private ArrayList<Double> baseFareList = new ArrayList<>();
    private ArrayList<Double> perHourFareList = new ArrayList<>();
    private ArrayList<Double> perKmFareList = new ArrayList<>();
    private ArrayList<Double> premiumBaseFareList = new ArrayList<>();
    private ArrayList<Double> premiumPerHourFareList = new ArrayList<>();
    private ArrayList<Double> premiumPerKmFareList = new ArrayList<>();
    private ArrayList<Double> premiumGeneralCostPerVolumeList = new ArrayList<>();
    private ArrayList<Double> premiumGeneralCostPerMassList = new ArrayList<>();
    private ArrayList<Double> premiumGeneralCostPerDistanceList = new ArrayList<>();
    private ArrayList<Double> premiumGeneralCostPerTimeList = new ArrayList<>();

    /**
     * These general rates, like the premium ones above, are used instead of the per-hour and
     * per-km fares whenever the booking has a nonzero volume or mass.
     */
    private ArrayList<Double> generalCostPerTimeList = new ArrayList<>();
    private ArrayList<Double> generalCostPerDistanceList = new ArrayList<>();
    private ArrayList<Double> generalCostPerVolumeList = new ArrayList<>();
    private ArrayList<Double> generalCostPerMassList = new ArrayList<>();

    private ArrayList<String> additionalInfoList = new ArrayList<>();
    /**
     * Last computed price, already rounded to two decimals; continueToNextStep saves it as the
     * chosen truck's price.
     */
    private double totalPrice;
    /**
     * Travel distance and time from the launching intent; priceCalculation converts them to
     * kilometres and hours.
     */
    private double distanceInMeters;
    private double timeInSeconds;
    /**
     * Pager index whose fares were last priced.
     */
    private int selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_info);
        // Must follow setContentView, since it looks up views in that layout.
        initializeData();
    }

    private void initializeData() {
        viewPager = findViewById(R.id.pager);
        truckType = findViewById(R.id.truckTypeTV);
        tvTruckDescription = findViewById(R.id.tvTruckDescription);
        tvTuckTypeCenter = findViewById(R.id.tvTuckTypeCenter);
        privacyPolicy = findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(this);

        // The truck list comes from the string cached under TRUCKS_INFO; the loop below calls
        // getData() on the parsed result, so that cache has to be filled before this screen opens.
        TruckInfoResponse truckResponse = CommonUtils.convertResponse(TruckInfoResponse.class,
                Prefs.with(TruckInfoActivity.this).getString(SharedPreferencesName.TRUCKS_INFO, ""));

        //Store prices, types and images in lists
        for (int i = 0; i < truckResponse.getData().length; i++) {
            // add(i, ...) on a list holding exactly i entries appends, which keeps index i aligned
            // across all lists.
            truckImageList.add(i, truckResponse.getData()[i].getImageUrl());
            truckTypeList.add(i, truckResponse.getData()[i].getVehicleType());
            baseFareList.add(i, Double.valueOf(truckResponse.getData()[i].getBaseFare()));
            perKmFareList.add(i, Double.valueOf(truckResponse.getData()[i].getPerKmCharge()));
            perHourFareList.add(i, Double.valueOf(truckResponse.getData()[i].getPerHourCharge()));
            premiumBaseFareList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumBaseFare()));
            premiumPerHourFareList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumPerHourCharge()));
            premiumPerKmFareList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumPerKmCharge()));
            premiumGeneralCostPerVolumeList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumGeneralCostPerVolume()));
            premiumGeneralCostPerMassList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumGeneralCostPerMass()));
            premiumGeneralCostPerDistanceList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumGeneralCostPerDistance()));
            premiumGeneralCostPerTimeList.add(i, Double.valueOf(truckResponse.getData()[i].getPremiumGeneralCostPerTime()));

            generalCostPerTimeList.add(i, Double.valueOf(truckResponse.getData()[i].getGeneralCostPerTime()));
            generalCostPerDistanceList.add(i, Double.valueOf(truckResponse.getData()[i].getGeneralCostPerDistance()));
            generalCostPerMassList.add(i, Double.valueOf(truckResponse.getData()[i].getGeneralCostPerMass()));
            generalCostPerVolumeList.add(i, Double.valueOf(truckResponse.getData()[i].getGeneralCostPerVolume()));

            additionalInfoList.add(i, truckResponse.getData()[i].getAdditionalInfo());
        }
        continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(this);
        estimatedPriceTV = findViewById(R.id.estimatedPriceTV);
        // Missing extras default to 0.0. If the drop-off date calculation throws (no pickup date),
        // the error is printed and distance and time keep the values read, so the price charges them.
        try {
            distanceInMeters = getIntent().getDoubleExtra("distance", 0.0);
            timeInSeconds = getIntent().getDoubleExtra("time", 0.0);
            // The cast drops the fraction of the travel time, e.g. 5400.7 s becomes 5400, before
            // the drop-off date is computed from the pickup date.
            BookingDataHolder.dropoffDateTime = CommonUtils.getDropOffDate(BookingDataHolder.pickupDateTime, (int) timeInSeconds);
            Log.v("DROPOFF", BookingDataHolder.dropoffDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (additionalInfoList != null && !additionalInfoList.isEmpty()) {
            // Description of the first truck, matching pager page 0 shown by default.
            tvTruckDescription.setText(additionalInfoList.get(0));
        }

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        //Set default values and calculate price
        if (truckTypeList != null && !truckTypeList.isEmpty()) {
            truckType.setText(truckTypeList.get(0));
            tvTuckTypeCenter.setText(truckTypeList.get(0));
            selectedItem = 0;

            // Rates are chosen in two steps: premium rates when the schedule type is
            // NOW_AS_PREMIUM, else standard ones; then per-hour and per-km fares with no volume or
            // mass charge when both totals are 0.0, else the general time, distance, volume and
            // mass rates. taskScheduleType must be non-null here, as equals is called on it.
            if (BookingDataHolder.taskScheduleType.equals("NOW_AS_PREMIUM")) {
                if (BookingDataHolder.totalVolume == 0.0 && BookingDataHolder.totalMass == 0.0) {
                    priceCalculation(premiumBaseFareList.get(selectedItem), premiumPerHourFareList.get(selectedItem), premiumPerKmFareList.get(selectedItem), 0.0, 0.0);
                } else {
                    priceCalculation(premiumBaseFareList.get(selectedItem), premiumGeneralCostPerTimeList.get(selectedItem), premiumGeneralCostPerDistanceList.get(selectedItem), premiumGeneralCostPerVolumeList.get(selectedItem), premiumGeneralCostPerMassList.get(selectedItem));
                }
            } else {
                if (BookingDataHolder.totalVolume == 0.0 && BookingDataHolder.totalMass == 0.0) {
                    priceCalculation(baseFareList.get(selectedItem), perHourFareList.get(selectedItem), perKmFareList.get(selectedItem), 0.0, 0.0);
                } else {
                    priceCalculation(baseFareList.get(selectedItem), generalCostPerTimeList.get(selectedItem), generalCostPerDistanceList.get(selectedItem), generalCostPerVolumeList.get(selectedItem), generalCostPerMassList.get(selectedItem));
                }
            }
        }

        //Block touch events on the view pager; paging goes through the arrow buttons only
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setupImageAdapter();
    }

    private void setupImageAdapter() {
        ImageAdapter imageAdapter = new ImageAdapter(TruckInfoActivity.this, truckImageList);
        viewPager.setAdapter(imageAdapter);
        // Keeps every truck page loaded on both sides of the current one, so moving between trucks
        // does not rebuild image pages.
        viewPager.setOffscreenPageLimit(truckImageList.size());
    }

    /**
     * Takes a View so it can serve as a click handler. At the last page it stays put but still
     * reprices: with 3 trucks on item 2, 2 + 1 < 3 is false.
     */
    public void nextItem(View view) {
        if (viewPager.getCurrentItem() + 1 < truckImageList.size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        setTruckTypeText();
    }

    /**
     * At page 0 the pager stays on the first truck and the same truck is repriced.
     */
    public void previousItem(View view) {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        setTruckTypeText();
    }

    /**
     * Indexes the type, description and fare lists by the pager position, so they must be as long
     * as the image list the adapter pages through.
     */
    private void setTruckTypeText() {
        //Store price and update price details on page swipe
        truckType.setText(truckTypeList.get(viewPager.getCurrentItem()));
        tvTuckTypeCenter.setText(truckTypeList.get(viewPager.getCurrentItem()));
        tvTruckDescription.setText(additionalInfoList.get(viewPager.getCurrentItem()));
        selectedItem = viewPager.getCurrentItem();
        // Same rate choice as in initializeData, now for the truck on screen.
        if (BookingDataHolder.taskScheduleType.equals("NOW_AS_PREMIUM")) {
            if (BookingDataHolder.totalVolume == 0.0 && BookingDataHolder.totalMass == 0.0) {
                priceCalculation(premiumBaseFareList.get(selectedItem), premiumPerHourFareList.get(selectedItem), premiumPerKmFareList.get(selectedItem), 0.0, 0.0);
            } else {
                priceCalculation(premiumBaseFareList.get(selectedItem), premiumGeneralCostPerTimeList.get(selectedItem), premiumGeneralCostPerDistanceList.get(selectedItem), premiumGeneralCostPerVolumeList.get(selectedItem), premiumGeneralCostPerMassList.get(selectedItem));
            }
        } else {
            if (BookingDataHolder.totalVolume == 0.0 && BookingDataHolder.totalMass == 0.0) {
                priceCalculation(baseFareList.get(selectedItem), perHourFareList.get(selectedItem), perKmFareList.get(selectedItem), 0.0, 0.0);
            } else {
                priceCalculation(baseFareList.get(selectedItem), generalCostPerTimeList.get(selectedItem), generalCostPerDistanceList.get(selectedItem), generalCostPerVolumeList.get(selectedItem), generalCostPerMassList.get(selectedItem));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                backButtonAction();
                break;
            case R.id.continueButton:
                continueToNextStep();
                break;
            case R.id.privacyPolicy:
                // Opens the pricing page under the build's base URL in the in-app web view, titled
                // with the privacy policy string.
                openWebView(getString(R.string.privacyPolicy), BuildConfig.BASE_URL + "/landing-page-test/Pricing.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the default back handling and the on-screen back button end by finishing this
        // activity.
        super.onBackPressed();
        backButtonAction();
    }

    //Back button action
    private void backButtonAction() {
        finish();
    }

    /**
     * Clear previous data if exist and store the truck type and price in shared preference, and navigates to confirmation page
     */

    private void continueToNextStep() {
        // Any earlier TRUCK_DATA entry is removed before saving the new one; a failure while
        // reading it is printed and the save still goes ahead.
        try {
            Object object = getObject(SharedPreferencesName.TRUCK_DATA, BookingDataHolder.class);
            if (object != null) {
                Prefs.with(TruckInfoActivity.this).remove(SharedPreferencesName.TRUCK_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The price is stored as String.valueOf(totalPrice), e.g. 125.5 becomes "125.5", not the
        // two-decimal text shown on screen.
        BookingDataHolder bookingDataHolder = new BookingDataHolder(truckTypeList.get(viewPager.getCurrentItem()), String.valueOf(totalPrice));
        saveObject(SharedPreferencesName.TRUCK_DATA, bookingDataHolder);
        startActivity(new Intent(TruckInfoActivity.this, ConfirmationActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * Base fare plus distance in km times distanceCharge, time in hours times timeCharge, and
     * volume and mass times their rates. Example: base 50, 12,500 m at 10 per km gives 125, 5,400
     * s at 20 per hour gives 30, volume 2 at 5 gives 10, mass 0: total 215.
     */
    private void priceCalculation(double baseFare, double timeCharge, double distanceCharge, double volumeCharge, double massCharge) {
        totalPrice = baseFare +
                (distanceInMeters / 1000) * distanceCharge + ((timeInSeconds / 3600) * timeCharge)
                + (BookingDataHolder.totalVolume * volumeCharge) + (BookingDataHolder.totalMass * massCharge);
        // Rounds to cents: 1234.5678 becomes round(123456.78) = 123457, then 1234.57.
        double roundedPrice = Math.round(totalPrice * 100.0) / 100.0;
        Log.v("ROUNDED", "" + roundedPrice);
        totalPrice = roundedPrice;
        // String.format without a locale uses the device's default locale, so the decimal
        // separator can differ between devices.
        String priceVal = String.format("%.2f", totalPrice);
        estimatedPriceTV.setText("BWP " + priceVal);
    }

    private void openWebView(String headerTitle, String url) {
        // With no connection the alert's neutral button calls this method again with the same
        // title and URL, which re-runs the connection check.
        if (!DataModel.internetCheck(this)) {
            DialogPopUps.alertPopUp(this, getString(R.string.no_internet), getString(R.string.try_again), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    openWebView(headerTitle, url);
                }
            });
        } else {
            Intent webView = new Intent(TruckInfoActivity.this, WebviewActivity.class);
            webView.putExtra("HEADER", headerTitle);
            webView.putExtra("url", url);
            startActivity(webView);
        }
    }

}
