/*
 * Lists past bookings as rows of item_my_bookings, showing the job id, status, date and time,
 * truck type, cost in BWP, package count and booking type. A task whose pickup status is ENDED
 * shows its drop-off date and time; any other shows its pickup date and time. Tapping the row
 * opens BookingDetailsActivity with the whole task. Tapping the items icon opens
 * ItemDetailsActivity with the job id.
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
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.activities.BookingDetailsActivity;
import com.quarevik.activities.ItemDetailsActivity;
import com.quarevik.model.MyBookingData.SuccessfulTask;
import com.quarevik.util.AppConstants;
import com.quarevik.util.CommonUtils;

import java.util.Collections;
import java.util.List;

public class PastBookingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    List<SuccessfulTask> pastTaskList = Collections.emptyList();
    /**
     * Overwritten on every bind, so it holds the job id of whichever row was bound last; the click
     * listeners use the captured task instead.
     */
    private String taskId = "";

    public PastBookingsAdapter(Context context, Activity activity, List<SuccessfulTask> pastTaskList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.pastTaskList = pastTaskList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_my_bookings, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final SuccessfulTask pastTask = pastTaskList.get(position);
        // The date-time string is split on spaces: "<date> <time>" gives the date at index 0, and
        // the time at index 1 goes to getTimeAMPM. A value with no space throws
        // ArrayIndexOutOfBoundsException.
        if (pastTask.getPickupTask().getStatus() != AppConstants.ENDED) {
            myViewHolder.taskIdTV.setText("#" + pastTask.getPickupTask().getJobId());
            taskId = pastTask.getPickupTask().getJobId();
            myViewHolder.statusTV.setText("" + CommonUtils.displayTaskStatus(pastTask));
            myViewHolder.dateTV.setText("" + pastTask.getPickupTask().getPickUpDateTime().split(" ")[0]);
            myViewHolder.timeTV.setText("" + CommonUtils.getTimeAMPM(pastTask.getPickupTask().getPickUpDateTime().split(" ")[1]));

        } else {
            myViewHolder.taskIdTV.setText("#" + pastTask.getPickupTask().getJobId());
            taskId = pastTask.getPickupTask().getJobId();
            myViewHolder.statusTV.setText("" + CommonUtils.displayTaskStatus(pastTask));
            myViewHolder.dateTV.setText("" + pastTask.getDropoffDateTime().split(" ")[0]);
            myViewHolder.timeTV.setText("" + CommonUtils.getTimeAMPM(pastTask.getDropoffDateTime().split(" ")[1]));
        }

        myViewHolder.truckTypeTV.setText("" + pastTask.getPickupTask().getTruckType());
        // finalCost must parse as a number, or NumberFormatException is thrown. Example: "12.5"
        // shows "BWP 12.50". The format uses the default locale, so some locales print a comma as
        // the separator.
        myViewHolder.finalCostTV.setText("BWP " + String.format("%.2f", Double.parseDouble(pastTask.getPickupTask().getFinalCost())));
        myViewHolder.NoOfPackageTV.setText("" + pastTask.getPickupTask().getNumberOfPackage());

        // Only the exact value "NOW_AS_PREMIUM" gives a premium label; every other value is
        // labelled standard, and a null type throws.
        if (pastTask.getPickupTask().getTaskScheduleType().equals("NOW_AS_PREMIUM")){
            myViewHolder.bookingTypeTv.setText(activity.getString(R.string.premium) + " Booking");
        }else {
            myViewHolder.bookingTypeTv.setText(activity.getString(R.string.standard) + " Booking");
        }
        // Re-set on every bind so a recycled row opens its current task, which the listener
        // captures as final.
        myViewHolder.rootLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookingDetailsActivity.class);
                intent.putExtra("isUpcoming", false);
                intent.putExtra("pickUpTask", pastTask.getPickupTask().getJobId());
                // The whole task object travels as "pastDetails", and isUpcoming false tells the
                // details screen this is a past booking.
                intent.putExtra("pastDetails", pastTask);
                activity.startActivity(intent);
                // Android requires the transition override to come right after startActivity for
                // it to apply.
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });

        myViewHolder.itemsIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ItemDetailsActivity.class);
                // Only the job id is passed; the items screen works from that id.
                intent.putExtra("taskId", pastTask.getPickupTask().getJobId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });

    }

    @Override
    public int getItemCount() {
        return pastTaskList.size();
    }

    /**
     * Caches the row views, including the clickable root layout and the items icon, once per
     * inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView taskIdTV;
        private TextView statusTV;
        private TextView dateTV;
        private TextView timeTV;
        private TextView truckTypeTV;
        private TextView finalCostTV;
        private TextView NoOfPackageTV;
        private TextView bookingTypeTv;
        private LinearLayout rootLL;
        private ImageView itemsIV;

        public MyViewHolder(View view) {
            super(view);
            rootLL = view.findViewById(R.id.rootLL);
            taskIdTV = view.findViewById(R.id.taskIdTV);
            statusTV = view.findViewById(R.id.statusTV);
            dateTV = view.findViewById(R.id.dateTV);
            timeTV = view.findViewById(R.id.timeTV);
            truckTypeTV = view.findViewById(R.id.truckTypeTV);
            finalCostTV = view.findViewById(R.id.finalCostTV);
            NoOfPackageTV = view.findViewById(R.id.NoOfPackageTV);
            bookingTypeTv = view.findViewById(R.id.bookingTypeTv);
            itemsIV = view.findViewById(R.id.itemsIV);
        }
    }
}
