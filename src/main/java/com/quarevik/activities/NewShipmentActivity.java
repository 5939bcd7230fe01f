/*
 * Shows a dialog built from the intent's message extra and sets no layout of its own. When
 * bookingComplete is true, an OK alert calls callAccessTokenSignIn. Otherwise a two-button dialog
 * either just finishes or opens MyBookingsActivity and then finishes, both with a leftward slide.
 * callAccessTokenSignIn checks connectivity, shows a progress dialog and reads the stored tokens,
 * and when offline offers a retry.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;

import com.quarevik.R;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;

/**
 * Shows the message passed in the intent after a shipment booking.
 * From the dialog the user can dismiss it or open MyBookingsActivity.
 *
 */

public class NewShipmentActivity extends BaseActivity {
    /**
     * Defaults to false, so a missing extra leads to the two-button dialog.
     */
    boolean bookingComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, so message can be null by the time
        // the dialog uses it.
        String message = "";
        // Any exception while reading the extras is printed and the defaults stay in place.
        try {
            message = getIntent().getStringExtra("message");
            bookingComplete = getIntent().getBooleanExtra("bookingComplete", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag picks one of two dialogs: with bookingComplete true only the single-button
        // alert is shown.
        if (bookingComplete) {
            DialogPopUps.alertPopUp(NewShipmentActivity.this, message, getString(R.string.ok), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    callAccessTokenSignIn();
                }
            });

        } else {
            DialogPopUps.showCustomDialogWithButtons(NewShipmentActivity.this, message,
                    "Dismiss", "Show", false, new CommonUtils.AlertCallBackWithButtonsInterface() {
                        @Override
                        public void positiveClick() {
                            // positiveClick closes this screen without opening another one.
                            overridePendingTransition(R.anim.anim_slide_in_left,
                                    R.anim.anim_slide_out_left);
                            finish();
                        }

                        @Override
                        public void negativeClick() {
                            // MyBookingsActivity is started without extras, so its fromPush is
                            // false there.
                            Intent intent = new Intent(NewShipmentActivity.this, MyBookingsActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_slide_in_left,
                                    R.anim.anim_slide_out_left);
                            // finish removes this screen, so back from the bookings list does not
                            // return to this dialog.
                            finish();
                        }
                    });
        }
    }

    /**
     * Check for internet connection, then show progress and read the stored tokens.
     */
    private void callAccessTokenSignIn() {
        // Offline, the alert's button calls this method again, so each tap rechecks the
        // connection.
        if (DataModel.internetCheck(NewShipmentActivity.this)) {
            ProgressDialog.showOn(NewShipmentActivity.this, "Please wait...");
            // Both tokens are read with the empty string as the default when nothing is stored.
            Prefs.with(NewShipmentActivity.this).getString(SharedPreferencesName.ACCESS_TOKEN, "");
            Prefs.with(NewShipmentActivity.this).getString(SharedPreferencesName.DEVICE_TOKEN, "");


        } else {
            DialogPopUps.alertPopUp(NewShipmentActivity.this, getString(R.string.no_internet), getString(R.string.try_again), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    callAccessTokenSignIn();
                }
            });
        }
    }


}
