/*
 * Shows one delivery booking and loads it in one of three ways chosen in onCreate: a push extra
 * carrying only a job id, after which the task is fetched from the server, a serialized
 * UpcomingTask, or a serialized SuccessfulTask. initializeData must run first because
 * setUpcomingData, setPastData and the getTaskDetails callback all write into the views it looks
 * up. Later, the click handlers read whichever object was filled (taskDetail, bookingData or
 * pastData) to build extras for the pickup, delivery, items and tracking screens. onBackPressed
 * uses the same push flag to decide between returning to HomeActivity and a normal pop.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.model.MyBookingData.SuccessfulTask;
import com.quarevik.model.MyBookingData.UpcomingTask;
import com.quarevik.responses.taskDetail.GetTaskDetail;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class BookingDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for opening ConfirmBidActivity from the pending-bids row; onActivityResult
     * closes this screen when this request comes back with RESULT_OK.
     */
    private static final int CONFIRM_BID_REQUEST = 100;
    private TextView tvCancel;

    private LinearLayout llTracking;
    private CardView trackCV;
    /**
     * Static, so every instance of this activity shares it and the last write wins; onCreate sets
     * it in all three modes, pushRefresh overwrites it, and getTaskDetails sends it to the server.
     */
    public static String taskId;

    /**
     * Filled only by the getTaskDetails callback, so in push mode it stays null until the response
     * arrives; the click handlers read it whenever the push extra is set.
     */
    private GetTaskDetail taskDetail;
    private RelativeLayout trackRL, pendingRL;
    private SuccessfulTask pastData;
    private TextView taskIdTV, pendingTV, statusTV, noOfPackageTV, pickUpDateTV, pickUpTimeTV, travelTimeTV, truckTypeTV, specialInstTV, estimatedPriceTV, tvBookingType;
    private UpcomingTask bookingData;
    private Button pendingButton;
    /**
     * isUpcoming makes the click handlers read bookingData instead of pastData and stays false in
     * push mode; isBackground is set only from the push extras and read only by onBackPressed.
     */
    private boolean isUpcoming = false, isBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);

        // Must run before any branch below, because every branch ends by writing into the views
        // this method looks up.
        initializeData();

        // A push launch carries only the job id, so no booking object is read and neither
        // set...Data method runs; getTaskDetails fetches the booking by the id and fills the views.
        if (getIntent().getBooleanExtra("fromPushNotification", false)) {
            taskId = getIntent().getStringExtra("job_id");
            isBackground = getIntent().getBooleanExtra("isFromBackground", false);
            getIntent().getBooleanExtra("isBookingComplete", false);
            getTaskDetails();
        } else {
            // Outside push mode the caller must supply either an UpcomingTask under bookingDetails
            // with isUpcoming true, or a SuccessfulTask under pastDetails; if that object is
            // missing, the getPickupTask call below throws.
            isUpcoming = getIntent().getBooleanExtra("isUpcoming", false);

            if (isUpcoming) {
                bookingData = (UpcomingTask) getIntent().getSerializableExtra("bookingDetails");
                taskId = bookingData.getPickupTask().getJobId();
                setUpcomingData();
            } else {
                // Past bookings hide the tracking block before their data is shown.
                llTracking.setVisibility(View.GONE);
                pastData = (SuccessfulTask) getIntent().getSerializableExtra("pastDetails");
                taskId = pastData.getPickupTask().getJobId();
                setPastData();
            }
        }
    }

    /**
     * Only replaces the shared job id; nothing here refetches the booking or redraws the screen.
     */
    public void pushRefresh(String jobId) {
        taskId = jobId;
    }

    /**
     * Makes this activity the click listener for back, the three detail icons and the tracking
     * row, whose ids onClick switches on, and caches the views that the data setters fill.
     */
    private void initializeData() {
        findViewById(R.id.backButton).setOnClickListener(this);
        findViewById(R.id.pivkUpIV).setOnClickListener(this);
        findViewById(R.id.deliveryIV).setOnClickListener(this);
        findViewById(R.id.itemsIV).setOnClickListener(this);
        findViewById(R.id.trackRL).setOnClickListener(this);

        taskIdTV = findViewById(R.id.taskIdTV);
        pendingTV = findViewById(R.id.pendingTV);
        statusTV = findViewById(R.id.statusTV);
        noOfPackageTV = findViewById(R.id.noOfPackageTV);
        pickUpDateTV = findViewById(R.id.pickUpDateTV);
        pickUpTimeTV = findViewById(R.id.pickUpTimeTV);
        travelTimeTV = findViewById(R.id.travelTimeTV);
        truckTypeTV = findViewById(R.id.truckTypeTV);
        specialInstTV = findViewById(R.id.specialInstTV);
        estimatedPriceTV = findViewById(R.id.estimatedPriceTV);
        tvBookingType = findViewById(R.id.tvBookingType);
        tvCancel = findViewById(R.id.tvCancel);
        llTracking = findViewById(R.id.llTracking);
        trackCV = findViewById(R.id.trackCV);
        pendingButton = findViewById(R.id.pendingButton);
        pendingRL = findViewById(R.id.pendingRL);
        trackRL = findViewById(R.id.trackRL);
    }

    private void setUpcomingData() {


        // NOW_AS_PREMIUM shows the premium label; any other schedule type falls through to
        // standard, and a null type throws here.
        if (bookingData.getPickupTask().getTaskScheduleType().equals("NOW_AS_PREMIUM")) {
            tvBookingType.setText(R.string.premium);
        } else {
            tvBookingType.setText(R.string.standard);
        }

        // Cancel is offered only for status 0, -1, -2, 6 or 7; every other status hides it.
        if (bookingData.getPickupTask().getStatus() == 0 || bookingData.getPickupTask().getStatus() == -1 || bookingData.getPickupTask().getStatus() == -2 || bookingData.getPickupTask().getStatus() == 6 || bookingData.getPickupTask().getStatus() == 7) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        // For upcoming bookings the card is always shown, but the tracking row inside it is hidden
        // for status 6, -1 and -3. For example, status 6 shows cancel, hides tracking and, with
        // two bids, shows the pending row reading 2.
        trackCV.setVisibility(View.VISIBLE);
        if (bookingData.getPickupTask().getStatus() == 6) {
            trackRL.setVisibility(View.GONE);
        } else if (bookingData.getPickupTask().getStatus() == -1) {
            trackRL.setVisibility(View.GONE);
        } else if (bookingData.getPickupTask().getStatus() == -3) {
            trackRL.setVisibility(View.GONE);
        } else {
            trackRL.setVisibility(View.VISIBLE);
        }

        taskIdTV.setText("#" + bookingData.getPickupTask().getJobId());
        statusTV.setText("" + CommonUtils.displayTaskStatus(bookingData));
        // The pending row is made visible only here, when there is at least one bid and the status
        // is 6; otherwise it keeps its layout visibility.
        if (bookingData.getBiddingCount() > 0) {
            if (bookingData.getPickupTask().getStatus() == 6) {
                pendingRL.setVisibility(View.VISIBLE);
                pendingTV.setText("" + bookingData.getBiddingCount());
            }
        }
        noOfPackageTV.setText("" + bookingData.getPickupTask().getNumberOfPackage());
        // The pickup date-time string must contain a space: the part before it is shown as the
        // date, the part after goes through getTimeAMPM, and a value with no space makes index 1
        // throw.
        pickUpDateTV.setText("" + bookingData.getPickupTask().getPickUpDateTime().split(" ")[0]);
        pickUpTimeTV.setText("" + CommonUtils.getTimeAMPM(bookingData.getPickupTask().getPickUpDateTime().split(" ")[1]));
        travelTimeTV.setText("Travel time: " + CommonUtils.secondsToHrMinSec(bookingData.getPickupTask().getEstimatedTime()));
        truckTypeTV.setText("" + bookingData.getPickupTask().getTruckType());
        specialInstTV.setText("" + bookingData.getPickupTask().getSpecialInstructions());
        // getFinalCost returns a string that is parsed to a double and shown with two decimals, so
        // 12.5 becomes BWP 12.50; a non-numeric value throws NumberFormatException. The format
        // uses the default locale, so the decimal separator may be a comma.
        estimatedPriceTV.setText("BWP " + String.format("%.2f", Double.parseDouble(bookingData.getPickupTask().getFinalCost())));

        // Opens bid confirmation for a result, passing both the delivery and pickup job ids; the
        // outcome comes back through onActivityResult.
        pendingRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookingDetailsActivity.this, ConfirmBidActivity.class);
                intent.putExtra("delivery_job_id", bookingData.getPickupTask().getDeliveryJobId());
                intent.putExtra("pickupJobId", bookingData.getPickupTask().getJobId());
                startActivityForResult(intent, CONFIRM_BID_REQUEST);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, only an alert is shown and no request is sent; the alert's
                // button does nothing further.
                if (!DataModel.internetCheck(BookingDetailsActivity.this)) {
                    DialogPopUps.alertPopUp(BookingDetailsActivity.this, getString(R.string.no_internet), getString(R.string.ok), new CommonUtils.AlertCallBackInterface() {
                        @Override
                        public void neutralClick() {

                        }
                    });
                } else {
                    cancelBooking();
                }
            }
        });


    }

    /**
     * Asks the server to cancel this booking; on success the result makes MyBookingsActivity reload.
     */
    private void cancelBooking() {
        ProgressDialog.showOn(this, "Loading........");
        Map<String, String> bodyMaps = new HashMap<>();
        bodyMaps.put("pickupJobId", bookingData.getPickupTask().getJobId());
        // The device's default time zone id is sent with the cancel request.
        bodyMaps.put("timezone", TimeZone.getDefault().getID());
        bodyMaps.put("jobStatus", "CANCEL");
        RestClient.getWebServices(this).cancelBooking(bodyMaps).enqueue(new DialogCallback<StandardResponse>(this) {
            @Override
            public void onSuccess(StandardResponse body) {
                // The result is set before onBackPressed so the OK code is in place when the
                // activity finishes; this listener exists only in the non-push upcoming mode,
                // where onBackPressed pops normally.
                setResult(RESULT_OK);
                onBackPressed();
            }
        });
    }

    /**
     * A push launch carries only the job id: the task is fetched by it, fills the same fields as
     * setPastData and feeds the icons.
     */
    private void getTaskDetails() {
        ProgressDialog.showOn(this, "Please wait...");
        RestClient.getWebServices(this).getTaskDetail(taskId).enqueue(new DialogCallback<GetTaskDetail>(this) {
            @Override
            public void onSuccess(GetTaskDetail body) {
                // Stored so that later clicks on the icons and the tracking row can read the
                // fetched task.
                taskDetail = body;
                // Uses the same premium-or-standard rule as the other setters; unlike
                // setUpcomingData, this callback leaves the cancel, tracking and pending views
                // untouched.
                tvBookingType.setText(body.getData().getPickup().getTaskScheduleType().equals("NOW_AS_PREMIUM") ? R.string.premium : R.string.standard);
                taskIdTV.setText("#" + body.getData().getPickup().getJobId());
                // Status text comes from displayStatus on the response data, not from
                // displayTaskStatus as in the other two setters.
                statusTV.setText("" + CommonUtils.displayStatus(body.getData()));
                noOfPackageTV.setText("" + body.getData().getPickup().getNumberOfPackage());
                pickUpDateTV.setText("" + body.getData().getPickup().getPickUpDateTime().split(" ")[0]);
                pickUpTimeTV.setText("" + CommonUtils.getTimeAMPM(body.getData().getPickup().getPickUpDateTime().split(" ")[1]));
                travelTimeTV.setText("Travel time: " + CommonUtils.secondsToHrMinSec(body.getData().getPickup().getEstimatedTime()));
                truckTypeTV.setText("" + body.getData().getPickup().getTruckType());
                specialInstTV.setText("" + body.getData().getPickup().getSpecialInstructions());
                estimatedPriceTV.setText("BWP " + String.format("%.2f", Double.parseDouble(body.getData().getPickup().getFinalCost())));
            }
        });
    }

    /**
     * Fills the same fields as setUpcomingData from a finished booking, with the same date split
     * and price rules, but sets no cancel, tracking or bid views and attaches no listeners.
     */
    private void setPastData() {

        if (pastData.getPickupTask().getTaskScheduleType().equals("NOW_AS_PREMIUM")) {
            tvBookingType.setText(R.string.premium);
        } else {
            tvBookingType.setText(R.string.standard);
        }

        taskIdTV.setText("#" + pastData.getPickupTask().getJobId());
        statusTV.setText("" + CommonUtils.displayTaskStatus(pastData));
        noOfPackageTV.setText("" + pastData.getPickupTask().getNumberOfPackage());
        pickUpDateTV.setText("" + pastData.getPickupTask().getPickUpDateTime().split(" ")[0]);
        pickUpTimeTV.setText("" + CommonUtils.getTimeAMPM(pastData.getPickupTask().getPickUpDateTime().split(" ")[1]));
        travelTimeTV.setText("Travel time: " + CommonUtils.secondsToHrMinSec(pastData.getPickupTask().getEstimatedTime()));
        truckTypeTV.setText("" + pastData.getPickupTask().getTruckType());
        specialInstTV.setText("" + pastData.getPickupTask().getSpecialInstructions());
        estimatedPriceTV.setText("BWP " + String.format("%.2f", Double.parseDouble(pastData.getPickupTask().getFinalCost())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; only an OK from the bid confirmation request
        // closes this screen.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == CONFIRM_BID_REQUEST && resultCode == RESULT_OK) {
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // A screen opened from a push, with or without the background flag, starts HomeActivity
        // with CLEAR_TOP and NEW_TASK and finishes, so back lands on HomeActivity; other launches
        // pop normally with the right-slide animation.
        if (isBackground) {
            Intent i = new Intent(BookingDetailsActivity.this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else {
            if (getIntent().getBooleanExtra("fromPushNotification", false)) {
                Intent i = new Intent(BookingDetailsActivity.this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            } else {
                super.onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.deliveryIV:
                Intent deliveryIntent = new Intent(BookingDetailsActivity.this, DeliveryDetailsActivity.class);

                // Each icon picks its data by mode: the fetched taskDetail after a push, otherwise
                // bookingData for upcoming or pastData for past. Recipient latitude and longitude
                // arrive as strings and are parsed to doubles for DeliveryDetailsActivity.
                if (getIntent().getBooleanExtra("fromPushNotification", false)) {
                    deliveryIntent.putExtra("address", taskDetail.getData().getPickup().getRecipientAddress());
                    deliveryIntent.putExtra("deliveryLatitude", Double.parseDouble(taskDetail.getData().getPickup().getRecipientLatitude()));
                    deliveryIntent.putExtra("deliveryLongitude", Double.parseDouble(taskDetail.getData().getPickup().getRecipientLongitude()));
                    deliveryIntent.putExtra("pickUpSchedule", taskDetail.getData().getPickup().getPickUpDateTime());
                    deliveryIntent.putExtra("estimatedTravelTime", taskDetail.getData().getPickup().getEstimatedTime());
                    deliveryIntent.putExtra("name", taskDetail.getData().getPickup().getRecipientName());
                    deliveryIntent.putExtra("countryCode", taskDetail.getData().getPickup().getRecipientCountryCode());
                    deliveryIntent.putExtra("phone", taskDetail.getData().getPickup().getRecipientPhoneNumber());
                } else {
                    if (isUpcoming) {
                        deliveryIntent.putExtra("address", bookingData.getPickupTask().getRecipientAddress());
                        deliveryIntent.putExtra("deliveryLatitude", Double.parseDouble(bookingData.getPickupTask().getRecipientLatitude()));
                        deliveryIntent.putExtra("deliveryLongitude", Double.parseDouble(bookingData.getPickupTask().getRecipientLongitude()));
                        deliveryIntent.putExtra("pickUpSchedule", bookingData.getPickupTask().getPickUpDateTime());
                        deliveryIntent.putExtra("estimatedTravelTime", bookingData.getPickupTask().getEstimatedTime());
                        deliveryIntent.putExtra("name", bookingData.getPickupTask().getRecipientName());
                        deliveryIntent.putExtra("countryCode", bookingData.getPickupTask().getRecipientCountryCode());
                        deliveryIntent.putExtra("phone", bookingData.getPickupTask().getRecipientPhoneNumber());
                    } else {
                        deliveryIntent.putExtra("address", pastData.getPickupTask().getRecipientAddress());
                        deliveryIntent.putExtra("deliveryLatitude", Double.parseDouble(pastData.getPickupTask().getRecipientLatitude()));
                        deliveryIntent.putExtra("deliveryLongitude", Double.parseDouble(pastData.getPickupTask().getRecipientLongitude()));
                        deliveryIntent.putExtra("pickUpSchedule", pastData.getPickupTask().getPickUpDateTime());
                        deliveryIntent.putExtra("estimatedTravelTime", pastData.getPickupTask().getEstimatedTime());
                        deliveryIntent.putExtra("name", pastData.getPickupTask().getRecipientName());
                        deliveryIntent.putExtra("countryCode", pastData.getPickupTask().getRecipientCountryCode());
                        deliveryIntent.putExtra("phone", pastData.getPickupTask().getRecipientPhoneNumber());
                    }
                }

                startActivity(deliveryIntent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            case R.id.pivkUpIV:
                Intent pickUpInfoIntent = new Intent(BookingDetailsActivity.this, PickUpInformationActivity.class);
                // PickUpInformationActivity receives the pickup contact's name, country code and
                // phone plus the pickup address, whose key is Address with a capital A.
                if (getIntent().getBooleanExtra("fromPushNotification", false)) {
                    pickUpInfoIntent.putExtra("name", taskDetail.getData().getPickup().getContactPersonNamePickup());
                    pickUpInfoIntent.putExtra("countryCode", taskDetail.getData().getPickup().getContactPersonCountryCodePickup());
                    pickUpInfoIntent.putExtra("phone", taskDetail.getData().getPickup().getContactPersonPhoneNumberPickup());
                    pickUpInfoIntent.putExtra("Address", taskDetail.getData().getPickup().getPickUpAddress());
                } else {
                    if (isUpcoming) {
                        pickUpInfoIntent.putExtra("name", bookingData.getPickupTask().getContactPersonNamePickup());
                        pickUpInfoIntent.putExtra("countryCode", bookingData.getPickupTask().getContactPersonCountryCodePickup());
                        pickUpInfoIntent.putExtra("phone", bookingData.getPickupTask().getContactPersonPhoneNumberPickup());
                        pickUpInfoIntent.putExtra("Address", bookingData.getPickupTask().getPickUpAddress());
                    } else {
                        pickUpInfoIntent.putExtra("name", pastData.getPickupTask().getContactPersonNamePickup());
                        pickUpInfoIntent.putExtra("countryCode", pastData.getPickupTask().getContactPersonCountryCodePickup());
                        pickUpInfoIntent.putExtra("phone", pastData.getPickupTask().getContactPersonPhoneNumberPickup());
                        pickUpInfoIntent.putExtra("Address", pastData.getPickupTask().getPickUpAddress());
                    }
                }

                startActivity(pickUpInfoIntent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            case R.id.itemsIV:
                Intent itemIntent = new Intent(BookingDetailsActivity.this, ItemDetailsActivity.class);
                // Only the job id is passed to ItemDetailsActivity, taken from whichever object
                // the launch mode filled.
                if (getIntent().getBooleanExtra("fromPushNotification", false)) {
                    itemIntent.putExtra("taskId", taskDetail.getData().getPickup().getJobId());
                } else {
                    if (isUpcoming)
                        itemIntent.putExtra("taskId", bookingData.getPickupTask().getJobId());
                    else
                        itemIntent.putExtra("taskId", pastData.getPickupTask().getJobId());
                }
                startActivity(itemIntent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            case R.id.trackRL:
                // TrackActivity receives a GetTaskDetail with fromPush true after a push, and
                // otherwise the UpcomingTask with fromPush false, so the details extra holds a
                // different type depending on that flag.
                if (getIntent().getBooleanExtra("fromPushNotification", false)) {
                    Intent intent = new Intent(BookingDetailsActivity.this, TrackActivity.class);
                    intent.putExtra("details", taskDetail);
                    intent.putExtra("fromPush", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } else {
                    Intent intent = new Intent(BookingDetailsActivity.this, TrackActivity.class);
                    intent.putExtra("details", bookingData);
                    intent.putExtra("fromPush", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
                break;
        }
    }
}
