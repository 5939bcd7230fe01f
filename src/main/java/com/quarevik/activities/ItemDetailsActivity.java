/*
 * Shows a list of package items in a RecyclerView in one of two modes, chosen by a boolean intent
 * extra. Without the extra, the task id from the intent is displayed and the items are fetched
 * from the web service for that task; when the response arrives, the adapter is replaced with one
 * built from it. With the extra set, the items come from a booking saved in shared preferences,
 * whose package details string is parsed as a JSON array. Back navigation, from the button or the
 * system, ends with a slide-out-right animation.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.adapters.ItemDetailsAdapter;
import com.quarevik.adapters.ItemMovedAdapter;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.model.BookingDataHolder;
import com.quarevik.responses.PackageDetailsResponse;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemDetailsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView itemDetailRecycler;
    private ItemDetailsAdapter itemDetailsAdapter;
    private ItemMovedAdapter itemMovedAdapter;
    /**
     * The empty default is overwritten in onCreate by the intent extra, which is null if the
     * caller did not supply it.
     */
    private String taskId = "";
    private TextView taskIdTV;
    private TextView totalItemsTV;
    private BookingDataHolder bookingDataHolder;
    /**
     * Filled only on the confirm-activity path, from the saved booking's package details.
     */
    private JSONArray jsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        taskId = getIntent().getStringExtra("taskId");
        // The key must match the sender's spelling exactly; if the extra is missing it defaults to
        // false, which selects the network path.
        boolean fromConfirmActivity = getIntent().getBooleanExtra("isFromCofirmActivity", false);
        findViewById(R.id.backButton).setOnClickListener(this);

        totalItemsTV = findViewById(R.id.totalItemsTV);
        taskIdTV = findViewById(R.id.taskIdTV);
        itemDetailRecycler = findViewById(R.id.itemDetailRecycler);
        itemDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The network path sets an adapter right away so the list has one while the request is in
        // flight.
        if (!fromConfirmActivity) {
            taskIdTV.setText("#" + taskId);
            itemDetailsAdapter = new ItemDetailsAdapter(this, ItemDetailsActivity.this, getPackageDetails());
            itemDetailRecycler.setAdapter(itemDetailsAdapter);
        } else {
            // The confirm path reads the booking stored under PICKUP_DATA rather than making a
            // network call.
            bookingDataHolder = getObject(SharedPreferencesName.PICKUP_DATA, BookingDataHolder.class);
            try {
                jsonArray = new JSONArray(bookingDataHolder.getPackageDetails());
            } catch (JSONException ignored) {
            }
            // In this mode there is no task, so the count is hidden and the header shows a fixed
            // string instead of an id.
            totalItemsTV.setVisibility(View.GONE);
            taskIdTV.setText(R.string.item_s_to_be_moved);
            itemMovedAdapter = new ItemMovedAdapter(this, ItemDetailsActivity.this, jsonArray);
            itemDetailRecycler.setAdapter(itemMovedAdapter);
        }

    }


    /**
     * Returns a new empty list on both paths, so the adapter is created empty; online, an adapter
     * with the loaded packages then replaces it. When offline, the
     * alert's neutral button calls this method again.
     */
    private List<PackageDetailsResponse.Datum> getPackageDetails() {
        List<PackageDetailsResponse.Datum> emptyList = new ArrayList<>();
        if (!DataModel.internetCheck(this)) {
            DialogPopUps.alertPopUp(ItemDetailsActivity.this, getString(R.string.no_internet), getString(R.string.try_again), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    getPackageDetails();
                }
            });
            // Dismisses any progress dialog still on screen before the alert is left for the user
            // to retry.
            ProgressDialog.dismissProgressDialog();
            return emptyList;
        } else {
            ProgressDialog.showOn(this, "Loading Package Details...");
            Prefs.with(this).getString(SharedPreferencesName.ACCESS_TOKEN, "");
            RestClient.getWebServices(this).getPackageDetails(taskId).enqueue(new DialogCallback<PackageDetailsResponse>(this) {
                @Override
                public void onSuccess(PackageDetailsResponse body) {
                    // Runs when the request succeeds; the adapter built from body.getData()
                    // replaces the one created with the empty list in onCreate.
                    itemDetailsAdapter = new ItemDetailsAdapter(ItemDetailsActivity.this, ItemDetailsActivity.this, body.getData());
                    itemDetailRecycler.setAdapter(itemDetailsAdapter);
                }
            });
            return emptyList;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, and the transition override that
        // follows then applies to that closing animation.
        super.onBackPressed();
        backButtonAction();
    }

    private void backButtonAction() {
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so its id is the only case handled.
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
        }
    }
}
