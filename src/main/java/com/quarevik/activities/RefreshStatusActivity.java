/*
 * Offers two ways forward from a refresh screen. Refresh requests a new access token using the
 * stored device token and then opens HomeActivity. Logout, after a confirmation dialog, ends the
 * session and restarts at SplashActivity. Both calls first check connectivity and, without it,
 * show an alert whose retry button calls the same method again. Both show a progress dialog before
 * enqueuing a request whose DialogCallback hands the parsed body to onSuccess, and both finish
 * this screen there.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quarevik.R;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.responses.loginresponse.LoginResponse;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;

public class RefreshStatusActivity extends BaseActivity {
    private Button refreshButton;
    private ImageView ivLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_status);
        refreshButton = findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAccessTokenSignIn();
            }
        });
        ivLogout = findViewById(R.id.ivLogout);
        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPopUps.showCustomDialogWithButtons(RefreshStatusActivity.this,
                        getString(R.string.sure_to_logout),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        false,
                        new CommonUtils.AlertCallBackWithButtonsInterface() {
                            // negativeClick is the one wired to logout; positiveClick does
                            // nothing.
                            @Override
                            public void negativeClick() {
                                logoutCall();
                            }

                            @Override
                            public void positiveClick() {

                            }
                        });

            }
        });
    }

    private void callAccessTokenSignIn() {

        // Without connectivity nothing is sent, and retrying re-runs the whole check, so the alert
        // returns for as long as there is no connection.
        if (!DataModel.internetCheck(this)) {
            DialogPopUps.alertPopUp(this, getString(R.string.no_internet), getString(R.string.try_again), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    callAccessTokenSignIn();
                }
            });
            return;
        }
        ProgressDialog.showOn(this, "Please wait...");
        Prefs.with(this).getString(SharedPreferencesName.ACCESS_TOKEN, "");
        // An empty string is sent when no device token was saved.
        String deviceToken = Prefs.with(this).getString(SharedPreferencesName.DEVICE_TOKEN, "");
        RestClient.getWebServices(this).accessTokenSignIn(deviceToken).enqueue(new DialogCallback<LoginResponse>(this) {
            @Override
            public void onSuccess(LoginResponse body) {
                // The new token replaces the stored one before HomeActivity starts, and finish
                // keeps this screen off the back stack.
                Prefs.with(RefreshStatusActivity.this).save(SharedPreferencesName.ACCESS_TOKEN, body.getData().getAccessToken());
                startActivity(new Intent(RefreshStatusActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    private void logoutCall() {
        if (!DataModel.internetCheck(this)) {
            DialogPopUps.alertPopUp(this, getString(R.string.no_internet), getString(R.string.try_again), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {
                    logoutCall();
                }
            });
            return;
        }
        ProgressDialog.showOn(this, "Please wait...");
        Prefs.with(this).getString(SharedPreferencesName.ACCESS_TOKEN, "");
        RestClient.getWebServices(this).logout().enqueue(new DialogCallback<StandardResponse>(this) {
            @Override
            public void onSuccess(StandardResponse body) {
                // The access token is removed only in onSuccess; otherwise it stays stored.
                Prefs.with(RefreshStatusActivity.this).remove(SharedPreferencesName.ACCESS_TOKEN);
                Intent intent = new Intent(RefreshStatusActivity.this, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK ends every activity in the task, so Back from
                // SplashActivity cannot return to the signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
