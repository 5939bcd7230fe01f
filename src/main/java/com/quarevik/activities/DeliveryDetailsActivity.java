/*
 * Shows one delivery's address, pick-up time, travel time and contact on a read-only screen with a
 * map pin. onCreate binds the views, copies every value from the launching Intent into fields,
 * asks for the map, and then fills the views. The map arrives later through onMapReady, which
 * reads the coordinates that getData already stored. The contact's dialing code is looked up in
 * the CountryCodes string array to pick a flag drawable, and leaving the screen plays a
 * slide-right transition.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quarevik.R;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;

import java.util.Locale;

public class DeliveryDetailsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * getData overwrites these; a missing string extra leaves null here, not the empty default.
     */
    private String address = "";
    /**
     * Each coordinate becomes 0 when its extra is absent, which puts the pin at 0,0.
     */
    private double deliveryLatitude, deliveryLongitude;
    private String pickUpSchedule = "";
    private String estimatedTravelTime = "";
    private String name = "";
    private String countryCode = "";
    private String phone = "";

    private Button backButton;
    private TextView deliveryAddressTV, pickUpScheduleTV, travelTimeTV;
    private EditText deliveryContactNameET, deliveryCountryCodeET, deliveryPhoneET;

    /**
     * Set once onMapReady fires; initializeMap only requests the map while this is still null.
     */
    private GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_details);

        // Views must be found before setData writes to them, and getData must run before setData
        // and before the map callback reads the coordinates.
        initializeData();

        getData();

        initializeMap();

        setData();
    }

    private void initializeData(){

        backButton = findViewById(R.id.backButton);

        deliveryAddressTV = findViewById(R.id.deliveryAddressTV);
        pickUpScheduleTV = findViewById(R.id.pickUpScheduleTV);
        travelTimeTV = findViewById(R.id.travelTimeTV);

        deliveryContactNameET = findViewById(R.id.deliveryContactNameET);
        deliveryCountryCodeET = findViewById(R.id.deliveryCountryCodeET);
        deliveryPhoneET = findViewById(R.id.deliveryPhoneET);
    }

    private void initializeMap() {
        if (googleMap == null) {
            android.app.FragmentManager myFragmentManager = getFragmentManager();
            MapFragment myMapFragment
                    = (MapFragment) myFragmentManager.findFragmentById(R.id.deliveryMap);
            // The layout must hold a MapFragment with id deliveryMap; the map is delivered later
            // to onMapReady, not returned here.
            myMapFragment.getMapAsync(this);
        }
    }

    private void getData(){
        // Each key must match the extra name the launching screen used, or the field gets null or
        // 0.
        address = getIntent().getStringExtra("address");
        deliveryLatitude = getIntent().getDoubleExtra("deliveryLatitude", 0);
        deliveryLongitude = getIntent().getDoubleExtra("deliveryLongitude", 0);
        pickUpSchedule = getIntent().getStringExtra("pickUpSchedule");
        estimatedTravelTime = getIntent().getStringExtra("estimatedTravelTime");
        name = getIntent().getStringExtra("name");
        countryCode = getIntent().getStringExtra("countryCode");
        phone = getIntent().getStringExtra("phone");
    }

    private void setData(){
        deliveryAddressTV.setText(address);
        // pickUpSchedule needs at least two space-separated parts. The first part is shown
        // unchanged and the second goes through CommonUtils.getTimeAMPM.
        pickUpScheduleTV.setText( pickUpSchedule.split(" ")[0] + " " +CommonUtils.getTimeAMPM( pickUpSchedule.split(" ")[1]));
        // estimatedTravelTime is handed to secondsToHrMinSec as a seconds value in string form.
        travelTimeTV.setText(CommonUtils.secondsToHrMinSec(estimatedTravelTime) + "");
        deliveryContactNameET.setText(name);
        deliveryCountryCodeET.setText(countryCode);
        deliveryPhoneET.setText(phone);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            // countryCode is expected as a plus followed by digits, so substring(1) turns "+267"
            // into "267" for the lookup. An unmatched code yields "" and so "flag_", whose
            // identifier is 0; getDrawable then throws, and the catch leaves the field without a
            // flag.
            String countryName = "flag_" + GetCountryCode(countryCode.substring(1)).toLowerCase(Locale.ENGLISH);
            deliveryCountryCodeET.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, getResources().getIdentifier(countryName, "drawable", getPackageName())), null, null, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the transition override must come after that so
        // the close uses the slide-right animation.
        super.onBackPressed();
        backButtonAction();
    }

    private void backButtonAction(){
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Linear scan of rows holding at least two comma-separated fields. It returns the second field
     * of the first row whose trimmed first field equals the trimmed input, or "" when no row
     * matches.
     */
    private String GetCountryCode(String countryPhone){
        String countryCode = "";
        {
            String[] codes = getResources().getStringArray(R.array.CountryCodes);
            for (int i = 0; i < codes.length; i++)
            {
                String[] coderow = codes[i].split(",");
                if(coderow[0].trim().equals(countryPhone.trim()))
                    return coderow[1];
            }
        }
        return countryCode;
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        try {
            MarkerOptions mp = new MarkerOptions()
                    .position(new LatLng(deliveryLatitude, deliveryLongitude))
                    .title("Delivery Location");

            mp.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin));

            // The camera centers on the pin at zoom 15, and the zoom buttons and every gesture are
            // switched off, so the map stays a fixed preview.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(deliveryLatitude, deliveryLongitude)).zoom(15).build()));
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.addMarker(mp);
            googleMap.setPadding(10, 10, 10, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
