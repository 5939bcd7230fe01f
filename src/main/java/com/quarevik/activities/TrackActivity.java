package com.quarevik.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.model.MyBookingData.UpcomingTask;
import com.quarevik.responses.taskDetail.GetTaskDetail;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;

/**
 * Tracking of one booking, started from BookingDetailsActivity with "details": a GetTaskDetail
 * when "fromPush" is true, else an UpcomingTask. Shows the job id and its status.
 */
public class TrackActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        TextView taskIdTV = (TextView) findViewById(R.id.taskIdTV);
        TextView statusTV = (TextView) findViewById(R.id.statusTV);
        if (getIntent().getBooleanExtra("fromPush", false)) {
            GetTaskDetail detail = (GetTaskDetail) getIntent().getSerializableExtra("details");
            taskIdTV.setText("#" + detail.getData().getPickup().getJobId());
            statusTV.setText(CommonUtils.displayStatus(detail.getData()));
        } else {
            UpcomingTask task = (UpcomingTask) getIntent().getSerializableExtra("details");
            taskIdTV.setText("#" + task.getPickupTask().getJobId());
            statusTV.setText(CommonUtils.displayTaskStatus(task));
        }
        findViewById(R.id.backButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
