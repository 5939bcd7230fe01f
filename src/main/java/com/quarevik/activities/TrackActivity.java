/*
 * Shows one booking's job, status and points on a map, then the driver's last reported position.
 * onCreate takes the booking's Pickup from whichever serialized type "fromPush" names and requests
 * the map. When the map is ready, onMapReady places pick-up and delivery markers from the Pickup's
 * coordinate strings, centres on pick-up and asks the server for the driver's position. A
 * successful reply adds a driver marker and moves the camera to it. A non-2xx reply or a failed
 * call goes through ResponseHandler, and its message lands in positionTV.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quarevik.R;
import com.quarevik.model.MyBookingData.UpcomingTask;
import com.quarevik.responses.DriverPositionResponse;
import com.quarevik.responses.taskDetail.GetTaskDetail;
import com.quarevik.responses.taskDetail.Pickup;
import com.quarevik.retrofit.ResponseHandler;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.Format;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tracking of one booking, started from BookingDetailsActivity with "details": a GetTaskDetail
 * when "fromPush" is true, else an UpcomingTask. Shows the job id, its status, its pick-up and
 * delivery points and the driver's last position on the map.
 */
public class TrackActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Set in onCreate before the map is requested, so onMapReady can always read it.
     */
    private Pickup pickup;
    private TextView positionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        TextView taskIdTV = findViewById(R.id.taskIdTV);
        TextView statusTV = findViewById(R.id.statusTV);
        positionTV = findViewById(R.id.positionTV);
        // The flag picks the cast: if "details" holds the other type, the cast throws
        // ClassCastException.
        if (getIntent().getBooleanExtra("fromPush", false)) {
            GetTaskDetail detail = (GetTaskDetail) getIntent().getSerializableExtra("details");
            pickup = detail.getData().getPickup();
            statusTV.setText(CommonUtils.displayStatus(detail.getData()));
        } else {
            UpcomingTask task = (UpcomingTask) getIntent().getSerializableExtra("details");
            pickup = task.getPickupTask();
            statusTV.setText(CommonUtils.displayTaskStatus(task));
        }
        // A job id of "A12" is shown as "#A12".
        taskIdTV.setText("#" + pickup.getJobId());
        findViewById(R.id.backButton).setOnClickListener(this);
        ((MapFragment) getFragmentManager().findFragmentById(R.id.trackMap)).getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Coordinates arrive as strings; parseDouble throws on null or non-numeric text.
        final LatLng from = new LatLng(Double.parseDouble(pickup.getPickUpLatitude()), Double.parseDouble(pickup.getPickUpLongitude()));
        googleMap.addMarker(new MarkerOptions().position(from).title("Pick-up"));
        googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(pickup.getRecipientLatitude()),
                Double.parseDouble(pickup.getRecipientLongitude()))).title("Delivery"));
        // Zoom 12 frames the pick-up area until the driver's position arrives.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(from).zoom(12).build()));
        RestClient.getWebServices(this).getDriverPosition(pickup.getJobId()).enqueue(new Callback<DriverPositionResponse>() {
            @Override
            public void onResponse(Call<DriverPositionResponse> call, Response<DriverPositionResponse> response) {
                // Only 2xx replies are read as a position; anything else goes to the error path.
                if (response.isSuccessful()) {
                    DriverPositionResponse.Data position = response.body().getData();
                    LatLng driver = new LatLng(position.getLat(), position.getLng());
                    googleMap.addMarker(new MarkerOptions().position(driver).title(position.getDriverName()));
                    // Zoom 15 moves the camera closer, onto the driver.
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(driver).zoom(15).build()));
                    // Reads, for example, "name: status, time", with the update time given by
                    // Format.asLocalTime.
                    positionTV.setText(position.getDriverName() + ": " + position.getShipmentStatus() + ", " + Format.asLocalTime(position.getUpdatedAt()));
                } else {
                    // Non-2xx replies and failed calls share showPosition, so both kinds of error
                    // appear in the same line of text.
                    ResponseHandler.Handle(response, showPosition);
                }
            }

            @Override
            public void onFailure(Call<DriverPositionResponse> call, Throwable t) {
                ResponseHandler.Handle(t, showPosition);
            }
        });
    }

    /**
     * Created with the activity, so it already exists when the asynchronous call returns.
     */
    private final ResponseHandler.ResponseHandlerCallBack showPosition = new ResponseHandler.ResponseHandlerCallBack() {
        @Override
        public void onResponseHandled(StandardResponse response) {
            positionTV.setText(response.getMessage());
        }
    };

    @Override
    public void onClick(View view) {
        // The back button is the only view this listener is set on, so any click leaves the
        // screen.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
