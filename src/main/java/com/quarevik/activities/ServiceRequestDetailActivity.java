/*
 * Shows the details of one service request and lets the user act on it; the request id arrives as
 * the "requestId" intent extra. onCreate inflates the layout, binds the views with ButterKnife,
 * hides the scheduling panel, sets up the toolbar and then asks ServiceRequestPresenter to load
 * the request. Taps are passed to the presenter: the action button calls handleButtonAction, and
 * the panel's continue button calls resendRequest once both range fields validate. Back
 * navigation, from the toolbar or the device key, opens RequestsActivity and finishes this screen
 * instead of returning to the previous one.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.presenter.ServiceRequestPresenter;
import com.quarevik.util.BaseActivity;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

public class ServiceRequestDetailActivity extends BaseActivity {

    /**
     * Built with this activity during field initialisation, before onCreate runs, so every bound
     * view field is still null at that point.
     */
    ServiceRequestPresenter serviceRequestPresenter = new ServiceRequestPresenter(this);

    /**
     * Stays empty when the intent has no requestId extra, and then no request is loaded.
     */
    String requestId = "";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.heading)
    public TextView shipmentStatus;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.pickupDateValue)
    public TextView pickupDateValue;
    @BindView(R.id.pickupAddress)
    public TextView pickupAddress;
    @BindView(R.id.pickupContactName)
    public TextView pickupContactName;
    @BindView(R.id.pickupContactEmail)
    public TextView pickupContactEmail;
    @BindView(R.id.pickupContactPhone)
    public TextView pickupContactPhone;
    @BindView(R.id.deliveryDateValue)
    public TextView deliveryDateValue;
    @BindView(R.id.deliveryAddress)
    public TextView deliveryAddress;
    @BindView(R.id.deliveryContactName)
    public TextView deliveryContactName;
    @BindView(R.id.deliveryContactEmail)
    public TextView deliveryContactEmail;
    @BindView(R.id.deliveryContactPhone)
    public TextView deliveryContactPhone;
    @BindView(R.id.request_action_btn)
    public Button actionBtn;
    @BindView(R.id.driverName)
    public TextView driverName;
    @BindView(R.id.driverPhone)
    public TextView driverPhone;
    @BindView(R.id.driverDetailsLL)
    public LinearLayout driverDetailsLL;
    @BindView(R.id.itemNameDetail)
    public TextView itemName;
    @BindView(R.id.scheduled_layout)
    public RelativeLayout scheduledLayout;
    @BindView(R.id.scheduled_range_min_pick)
    public SmartAppCompatEditText minPick;
    @BindView(R.id.scheduled_range_max_pick)
    public SmartAppCompatEditText maxPick;
    @BindView(R.id.scheduled_cancel)
    public AppCompatButton scheduledCancel;
    @BindView(R.id.scheduled_continue)
    public AppCompatButton scheduledContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_details);
        ButterKnife.bind(this);
        // The scheduling panel starts hidden, and the only other change this class makes to it is
        // hiding it again in onCancel.
        scheduledLayout.setVisibility(View.GONE);
        serviceRequestPresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
        // Runs last, after the views are bound and the toolbar is set up.
        initializeData();
    }

    @OnClick(R.id.request_action_btn)
    public void onRequestActionButton() {
        serviceRequestPresenter.handleButtonAction();
    }

    private void initializeData() {
        // Both checks are needed: getExtras() returns null when the intent carries no extras at
        // all, and hasExtra guards the key. Without an id nothing is fetched and the layout keeps
        // its default texts.
        if (getIntent().getExtras() != null && getIntent().hasExtra("requestId")) {
            requestId = getIntent().getExtras().getString("requestId");
            serviceRequestPresenter.getServiceRequestById(requestId);
        }
    }

    @OnClick(R.id.scheduled_continue)
    void onContinue() {
        // A new validator is created on each tap and checks maxPick, then minPick. onFailure is
        // empty, so a failed check leaves the panel open with its input unchanged.
        SmartForm form = new SmartFormValidation();
        form.validateFields(
                maxPick,
                minPick);

        form.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {
                serviceRequestPresenter.resendRequest();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @OnClick(R.id.scheduled_cancel)
    void onCancel() {
        // Clearing both range fields means the panel is empty the next time it appears.
        minPick.setText("");
        maxPick.setText("");
        Animation anim = AnimationUtils.loadAnimation(ServiceRequestDetailActivity.this,
                R.anim.anim_slide_out_right);
        scheduledLayout.startAnimation(anim);
        scheduledLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Routes the toolbar's up arrow through onBackPressed so it takes the same path as
                // the device back key; returning true stops any further menu handling.
                onBackPressed();
                this.overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts a fresh RequestsActivity instead of returning to whichever screen opened this
        // one, then finishes so this detail screen leaves the back stack.
        startActivity(new Intent(ServiceRequestDetailActivity.this, RequestsActivity.class));
        this.overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
        finish();
    }
}
