/*
 * Shows the user's service requests in a list, with a state filter spinner and a toolbar back
 * button. onCreate binds the views and sets up the spinner, which passes each selection to
 * ServiceRequestPresenter.onFilter. It then hands the recycler and adapter to the presenter,
 * fetches the requests and shows the toolbar. Going back starts HomeActivity and closes this
 * screen.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevik.R;
import com.quarevik.adapters.ServiceRequestAdapter;
import com.quarevik.presenter.ServiceRequestPresenter;
import com.quarevik.util.BaseActivity;

public class RequestsActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyTasksTV)
    public TextView noTasksTV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;

    ServiceRequestPresenter serviceRequestPresenter;




    /**
     * The presenter is created with the activity before onCreate, so it exists when initializeData
     * runs.
     */
    public RequestsActivity() {
        serviceRequestPresenter = new ServiceRequestPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requests);
        ButterKnife.bind(this);
        initializeData();
    }

    private void initializeData() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.state_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position in R.array.state_array is the filter value, and with nothing
                // selected the filter falls back to 0.
                serviceRequestPresenter.onFilter(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                serviceRequestPresenter.onFilter(0);
            }
        });

        // A reverse layout combined with stackFromEnd shows the last adapter item at the top and
        // keeps the list anchored there.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        // The recycler gets its adapter and layout manager before the fetch is started.
        serviceRequestPresenter.setupRecyclerView(recyclerView, new ServiceRequestAdapter(this), linearLayoutManager);
        serviceRequestPresenter.getServiceRequests();
        serviceRequestPresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is treated like the back key, and onBackPressed already opens
        // HomeActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then backButtonAction opens HomeActivity. So back
        // leads to HomeActivity, not to whatever screen opened this one.
        super.onBackPressed();
        backButtonAction();
    }

    private void backButtonAction() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }
}
