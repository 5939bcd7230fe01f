/*
 * Shows the bids for one pickup job in a vertical list and closes itself when a matching success
 * result arrives. onCreate reads the job ids from the launching intent and builds the adapter
 * around a list that starts empty. getAllBids fills that list asynchronously once the server
 * answers. A result with request code 1001 and RESULT_OK is passed back to the caller as
 * RESULT_OK, and this screen closes with a slide animation.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarevik.R;
import com.quarevik.adapters.BidsAdapter;
import com.quarevik.model.BidData.BidList;
import com.quarevik.model.BidData.BidsResponse;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmBidActivity extends BaseActivity implements View.OnClickListener {
    public static boolean isBidConfirmed = false;

    private RecyclerView bidsRecycler;
    private BidsAdapter bidsAdapter;
    private String taskDropOffId = "";
    private String pickupJobId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_bid);

        //. get trip details from intent
        taskDropOffId = getIntent().getStringExtra("delivery_job_id");
        // If the extra is absent this is null, and that null goes to both the adapter and the bids
        // request.
        pickupJobId = getIntent().getStringExtra("pickupJobId");

        // set listeners
        findViewById(R.id.backButton).setOnClickListener(this);

        //. Populate Bids Recycler
        bidsRecycler = findViewById(R.id.bidsRecycler);
        // getAllBids returns at once with an empty list; the adapter keeps that same list object,
        // which is why filling it later makes the bids appear.
        bidsAdapter = new BidsAdapter(this, this, getAllBids(), pickupJobId);
        bidsRecycler.setAdapter(bidsAdapter);
        bidsRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns the list the adapter shows; the bids fill it when the server answers.
     */
    private List<BidList> getAllBids(){
        final List<BidList> bidList = new ArrayList<>();
        RestClient.getWebServices(this).getBids(pickupJobId).enqueue(new DialogCallback<BidsResponse>(this, false) {
            @Override
            public void onSuccess(BidsResponse body) {
                // Adding to the list the adapter already holds and then notifying redraws the
                // rows; assigning a new list here would leave the adapter showing the empty one.
                bidList.addAll(body.getData());
                bidsAdapter.notifyDataSetChanged();
            }
        });
        return bidList;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //.pass the result back to the caller
            setResult(RESULT_OK, new Intent());
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first; the transition set afterward still applies to
        // that finish.
        super.onBackPressed();
        backButtonAction();
    }

    private void backButtonAction() {
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: {
                // The back button goes through onBackPressed so it gets the same finish and slide
                // animation as the system back key.
                onBackPressed();
            }
            break;
        }
    }
}
