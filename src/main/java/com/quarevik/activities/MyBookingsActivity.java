/*
 * Shows bookings in a two-page ViewPager whose page 0 is cast to FragmentUpcoming and page 1 to
 * FragmentPast. initializeData builds the pager and tabs. getBookingDetails fetches a
 * MyBookingsResponse, caches it in bookings and pushes the upcoming and successful task lists into
 * both fragments, and onPageSelected reapplies the cached lists on a tab change. Bookings are
 * fetched in onCreate, on every onResume, and when request 1000 returns RESULT_OK. If the intent
 * flag fromPush is set, each onResume also requests a new access token and stores it.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarevik.R;
import com.quarevik.adapters.PagerAdapter;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.fragments.FragmentPast;
import com.quarevik.fragments.FragmentUpcoming;
import com.quarevik.model.MyBookingData.MyBookingsResponse;
import com.quarevik.responses.loginresponse.LoginResponse;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.Log;

/**
 * This activity displays the user's booking information in two tabs: upcoming bookings
 * and past bookings.
 *
 */

public class MyBookingsActivity extends BaseActivity implements View.OnClickListener, FragmentUpcoming.OnFragmentInteractionListener, FragmentPast.OnFragmentInteractionListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Null until the first bookings response arrives; onPageSelected does nothing while it is
     * null.
     */
    private MyBookingsResponse bookings;
    /**
     * Read from the intent in onCreate and defaulting to false; when true, every onResume repeats
     * the token sign-in.
     */
    private boolean fromPush = false;
    private boolean fromPushNotification = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookings);
        initializeData();
        // The extras are read after the pager exists but before the first fetch.
        fromPush = getIntent().getBooleanExtra("fromPush", false);
        fromPushNotification = getIntent().getBooleanExtra("fromPushNotification", false);
        // onResume also fetches right after onCreate, so a fresh start sends two bookings
        // requests.
        getBookingDetails();
    }

    /**
     * This method will initialize the viewPager and tabLayout for current and past bookings.
     */
    private void initializeData() {
        //Assign viewPager and tabLayout
        findViewById(R.id.backButton).setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        FragmentManager manager = getSupportFragmentManager();
        PagerAdapter adapter = new PagerAdapter(manager);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.active_tab_color));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The branches test getCurrentItem rather than position; both give the newly
                // selected page here, 0 for upcoming and 1 for past.
                if (viewPager.getCurrentItem() == 0 && bookings != null) {
                    Log.e("onPageSelected", "fragmentUpcoming");
                    // The cast relies on the adapter returning a FragmentUpcoming for index 0; a
                    // different page order would throw ClassCastException.
                    FragmentUpcoming fragment = (FragmentUpcoming) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                    fragment.setData(bookings.getData().getUpcomingTask());
                } else if (viewPager.getCurrentItem() == 1 && bookings != null) {
                    Log.e("onPageSelected", "fragmentPast");
                    // Likewise index 1 must hold a FragmentPast, which is given the successful
                    // tasks.
                    FragmentPast fragment = (FragmentPast) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                    fragment.setData(bookings.getData().getSuccessfulTask());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backButton) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backButtonAction();
    }

    private void backButtonAction() {
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 1000 triggers a refetch; other results are ignored.
        if (RESULT_OK == resultCode) {
            if (1000 == requestCode) {
                getBookingDetails();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume keeps the lists current after returning from another screen.
        getBookingDetails();
        //call token sign in
        if (fromPush) {
            callAccessTokenSignIn();
        }
    }

    /**
     * Check for internet connection, then show progress and read the stored tokens.
     */
    private void callAccessTokenSignIn() {
        // When offline, the alert's button calls this method again, so each retry rechecks the
        // connection.
        if (DataModel.internetCheck(MyBookingsActivity.this)) {
            ProgressDialog.showOn(MyBookingsActivity.this, "Please wait...");
            Prefs.with(MyBookingsActivity.this).getString(SharedPreferencesName.ACCESS_TOKEN, "");
            // A device token that was never stored is sent as the empty default.
            String deviceToken = Prefs.with(MyBookingsActivity.this).getString(SharedPreferencesName.DEVICE_TOKEN, "");
            RestClient.getWebServices(this).accessTokenSignIn(deviceToken).enqueue(new DialogCallback<LoginResponse>(this) {
                @Override
                public void onSuccess(LoginResponse body) {
                    // A successful response overwrites the stored access token with the new one.
                    Prefs.with(MyBookingsActivity.this).save(SharedPreferencesName.ACCESS_TOKEN, body.getData().getAccessToken());
                }
            });


        } else {
            DialogPopUps.alertPopUp(MyBookingsActivity.this, getString(R.string.no_internet), getString(R.string.try_again), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    callAccessTokenSignIn();
                }
            });
        }
    }

    /**
     * Each call replaces the cached bookings with the latest response, so a later tab change shows
     * the newest lists.
     */
    public void getBookingDetails() {
        RestClient.getWebServices(this).getBookings().enqueue(new DialogCallback<MyBookingsResponse>(this, false) {
            @Override
            public void onSuccess(MyBookingsResponse body) {
                bookings = body;
                // onPageSelected does not fire for the page already shown, so both tabs are filled here.
                ((FragmentUpcoming) viewPager.getAdapter().instantiateItem(viewPager, 0)).setData(bookings.getData().getUpcomingTask());
                ((FragmentPast) viewPager.getAdapter().instantiateItem(viewPager, 1)).setData(bookings.getData().getSuccessfulTask());
            }
        });
    }


}
