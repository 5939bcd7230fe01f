/*
 * Collects vehicle category, industry verticals and truck count for a booking, then moves on to
 * the item details screen. ButterKnife binds the views in onCreate, after which ProfilePresenter,
 * built with this activity, sets up the toolbar, spinners and two recycler lists and fetches
 * verticals and vehicles. The lists are backed by the presenter's static categories and selected
 * collections. The truck count lives only in truckQuantity until onProceed writes it to the
 * booking preferences.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.adapters.IndustryVerticalsAdapter;
import com.quarevik.adapters.VehicleCategoriesAdapter;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

public class TruckInformationActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vehicleTypeSpinner)
    public Spinner vehicleTypeSpinner;
    @BindView(R.id.vehicle_category_recyclerView)
    public RecyclerView vehicleCategoryRecyclerView;
    @BindView(R.id.quantity_text_view)
    public TextView quantityTextView;
    @BindView(R.id.remove_quantity_button)
    public ImageButton removeQuantityButton;
    @BindView(R.id.industryVerticalRecyclerView)
    public RecyclerView industryVerticalsRecyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * Created during field initialisation, before onCreate, holding this activity.
     */
    ProfilePresenter profilePresenter = new ProfilePresenter(this);
    /**
     * Starts at 1; decreaseQuantity never takes it below 1.
     */
    private int truckQuantity = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_information);
        // Must run after setContentView and before any bound view is used below.
        ButterKnife.bind(this);
        profilePresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
        // Records this screen as the last booking stage reached, in the BOOKING_DATA preferences.
        Prefs.with(this, SharedPreferencesName.BOOKING_DATA).save(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, "stage_truck_info");

        quantityTextView.setText(String.valueOf(truckQuantity));
        profilePresenter.setUpIndustryVerticalsSpinner();
        profilePresenter.getIndustryVerticals();
        profilePresenter.getVehicles();
        profilePresenter.setUpVehicleTypeSpinner(vehicleTypeSpinner);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Both adapters get the presenter's static collections, so they show whatever the
        // presenter's fetch calls put there.
        profilePresenter.setupRecyclerView(vehicleCategoryRecyclerView, new VehicleCategoriesAdapter(this, ProfilePresenter.categories), layoutManager);
        profilePresenter.setupRecyclerView(industryVerticalsRecyclerView, new IndustryVerticalsAdapter(this, ProfilePresenter.selected), new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @OnClick(R.id.ivButton)
    void createIVDialog(){
        profilePresenter.setupIVSpinner();
    }

    @OnClick(R.id.add_quantity_button)
    void increaseQuantity() {
        truckQuantity++;
        quantityTextView.setText(String.valueOf(truckQuantity));
    }

    @OnClick(R.id.remove_quantity_button)
    void decreaseQuantity() {
        // Keeps the count at 1 or more: 2 goes to 1, while 1 stays 1 and the label is left
        // unchanged.
        if (truckQuantity >= 2) {
            truckQuantity--;
            quantityTextView.setText(String.valueOf(truckQuantity));
        }
    }

    @OnClick(R.id.continueButton)
    void onProceed() {
        // Saved before finish(), since otherwise the count is lost with this activity.
        Prefs.with(this, SharedPreferencesName.BOOKING_DATA).save(SharedPreferencesName.TRUCK_QUANTITY, truckQuantity);
        profilePresenter.displayActivity(new ItemInfoActivity());
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        finish();
    }
}
