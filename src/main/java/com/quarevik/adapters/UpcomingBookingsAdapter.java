/*
 * Lists a user's upcoming bookings, one item_my_bookings row for each UpcomingTask in the list
 * passed in. Binding fills in the job id, status, date, time, truck type, cost, package count and
 * booking type from the task's pickup data. It also attaches three click handlers: the row opens
 * BookingDetailsActivity for a result, the items icon opens ItemDetailsActivity, and the close
 * button, shown only for some statuses, asks for confirmation and then sends a cancel request.
 * After a successful cancel, the host MyBookingsActivity fetches its bookings again.
 */
package com.quarevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.activities.BookingDetailsActivity;
import com.quarevik.activities.ItemDetailsActivity;
import com.quarevik.activities.MyBookingsActivity;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.model.MyBookingData.UpcomingTask;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.util.AppConstants;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class UpcomingBookingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * activity is used to start screens, show dialogs and read strings, and after a cancel it is
     * cast to MyBookingsActivity, so the cancel flow requires that activity. context is used only
     * to build intents.
     */
    private Activity activity;
    /**
     * The list starts empty, but the constructor replaces it with the caller's list by reference,
     * so the caller's later changes appear after a notify.
     */
    List<UpcomingTask> upcomingTaskList = Collections.emptyList();
    private LayoutInflater inflater;
    private String taskId = "";

    public UpcomingBookingsAdapter(Context context, Activity activity, List<UpcomingTask> upcomingTaskList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.upcomingTaskList = upcomingTaskList;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_bookings, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // This cast holds because onCreateViewHolder only ever returns a MyViewHolder.
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final UpcomingTask upcomingTask = upcomingTaskList.get(position);

        // The cancel button is shown only for these pickup statuses
        if (upcomingTask.getPickupTask().getStatus() == 0 || upcomingTask.getPickupTask().getStatus() == -1 || upcomingTask.getPickupTask().getStatus() == -2
                || upcomingTask.getPickupTask().getStatus() == 6 || upcomingTask.getPickupTask().getStatus() == 7) {
            viewHolder.rlCloseBtn.setVisibility(View.VISIBLE);
        } else {
            // The else branch is needed because a recycled row would otherwise keep the previous
            // row's visibility. GONE removes the button's space from the layout as well.
            viewHolder.rlCloseBtn.setVisibility(View.GONE);
        }

        // A task whose pickup status equals AppConstants.ENDED shows the dropoff date and time;
        // every other task shows the pickup date and time.
        if (upcomingTask.getPickupTask().getStatus() != AppConstants.ENDED) {
            viewHolder.taskIdTV.setText("#" + upcomingTask.getPickupTask().getJobId());
            taskId = upcomingTask.getPickupTask().getJobId();
            viewHolder.statusTV.setText("" + CommonUtils.displayTaskStatus(upcomingTask));
            // The date-time string must contain a space. The part before the first space is shown
            // as the date, and the second part is passed to getTimeAMPM. A value with no space
            // throws ArrayIndexOutOfBoundsException at index 1.
            viewHolder.dateTV.setText("" + upcomingTask.getPickupTask().getPickUpDateTime().split(" ")[0]);
            viewHolder.timeTV.setText("" + CommonUtils.getTimeAMPM(upcomingTask.getPickupTask().getPickUpDateTime().split(" ")[1]));
        } else {
            viewHolder.taskIdTV.setText("#" + upcomingTask.getPickupTask().getJobId());
            taskId = upcomingTask.getPickupTask().getJobId();
            viewHolder.statusTV.setText("" + CommonUtils.displayTaskStatus(upcomingTask));
            viewHolder.dateTV.setText("" + upcomingTask.getDropoffDateTime().split(" ")[0]);
            viewHolder.timeTV.setText("" + CommonUtils.getTimeAMPM(upcomingTask.getDropoffDateTime().split(" ")[1]));
        }


        viewHolder.truckTypeTV.setText("" + upcomingTask.getPickupTask().getTruckType());
        // finalCost is a string parsed as a double and shown with two decimals; for example,
        // "1200.5" becomes "BWP 1200.50". A non-numeric value throws NumberFormatException.
        // String.format uses the default locale, so the decimal mark follows the device's
        // settings.
        viewHolder.finalCostTV.setText("BWP " + String.format("%.2f",Double.parseDouble(upcomingTask.getPickupTask().getFinalCost())));
        viewHolder.NoOfPackageTV.setText("" + upcomingTask.getPickupTask().getNumberOfPackage());

        // Only the exact value NOW_AS_PREMIUM is labelled premium; every other schedule type,
        // including unknown ones, is labelled standard. A null schedule type throws here.
        if (upcomingTask.getPickupTask().getTaskScheduleType().equals("NOW_AS_PREMIUM"))
            viewHolder.bookingTypeTv.setText(activity.getString(R.string.premium) + " Booking");
        else
            viewHolder.bookingTypeTv.setText(activity.getString(R.string.standard) + " Booking");


        viewHolder.rootLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BookingDetailsActivity.class);
                // The whole UpcomingTask is put in the intent as an extra, which requires
                // UpcomingTask to be Parcelable or Serializable.
                intent.putExtra("isUpcoming", true);
                intent.putExtra("bookingDetails", upcomingTask);
                intent.putExtra("pickUpTask", upcomingTask.getPickupTask().getJobId());
                // The details screen is started for a result with request code 1000, so the host
                // activity can recognise when it returns.
                activity.startActivityForResult(intent, 1000);
                activity.overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            }
        });


        viewHolder.itemsIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ItemDetailsActivity.class);
                intent.putExtra("taskId", upcomingTask.getPickupTask().getJobId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            }
        });


        viewHolder.rlCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no connection, only an OK alert is shown and its callback does nothing, so
                // no request is sent.
                if (!DataModel.internetCheck(activity)) {
                    DialogPopUps.alertPopUp(activity, activity.getString(R.string.no_internet), activity.getString(R.string.ok), new CommonUtils.AlertCallBackInterface() {
                        @Override
                        public void neutralClick() {
                        }
                    });
                } else {
                    // The confirmation dialog is given "no" and then "yes" as button labels, plus
                    // a false flag. The cancel request is sent from negativeClick, and
                    // positiveClick does nothing.
                    DialogPopUps.showCustomDialogWithButtons(activity, activity.getString(R.string.cancelBooking), activity.getString(R.string.no)
                            , activity.getString(R.string.yes), false, new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void negativeClick() {
                                    ProgressDialog.showOn(activity, "Loading........");

                                    String timeZone = TimeZone.getDefault().getID();
                                    final String pickUpTaskId = upcomingTask.getPickupTask().getJobId();
                                    // The request body carries the pickup job id read at click
                                    // time, the device's default time zone ID, and the fixed
                                    // status CANCEL.
                                    Map<String, String> bodyMaps = new HashMap<>();
                                    bodyMaps.put("pickupJobId", pickUpTaskId);
                                    bodyMaps.put("timezone", timeZone);
                                    bodyMaps.put("jobStatus", "CANCEL");
                                    // The call is queued to run asynchronously, and only onSuccess
                                    // is overridden. On success, the activity is cast to
                                    // MyBookingsActivity and its bookings are fetched again.
                                    RestClient.getWebServices(activity).cancelBooking(bodyMaps).enqueue(new DialogCallback<StandardResponse>(activity) {
                                        @Override
                                        public void onSuccess(StandardResponse body) {
                                            ((MyBookingsActivity) activity).getBookingDetails();
                                        }
                                    });
                                }

                                @Override
                                public void positiveClick() {

                                }
                            });

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; an empty list gives zero rows.
        return upcomingTaskList.size();
    }

    /**
     * Each view is looked up once per holder. findViewById returns null for an id that
     * item_my_bookings lacks, and that null would surface as a NullPointerException on the first
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLL;
        private TextView taskIdTV, statusTV, dateTV, timeTV, truckTypeTV, finalCostTV, NoOfPackageTV, bookingTypeTv;
        private RelativeLayout rlCloseBtn;
        private ImageView itemsIV;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootLL = itemView.findViewById(R.id.rootLL);
            rlCloseBtn = itemView.findViewById(R.id.rlCloseBtn);
            taskIdTV = itemView.findViewById(R.id.taskIdTV);
            statusTV = itemView.findViewById(R.id.statusTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            timeTV = itemView.findViewById(R.id.timeTV);
            truckTypeTV = itemView.findViewById(R.id.truckTypeTV);
            finalCostTV = itemView.findViewById(R.id.finalCostTV);
            NoOfPackageTV = itemView.findViewById(R.id.NoOfPackageTV);
            bookingTypeTv = itemView.findViewById(R.id.bookingTypeTv);
            itemsIV = itemView.findViewById(R.id.itemsIV);

        }

    }
}
