/*
 * Entry screen that makes startup wait for location permission and location settings, fetches a
 * push token, and then either shows the sign-in and sign-up options or loads the user profile.
 * onCreate requests permissions on API 23 and above and starts a location availability check. Any
 * of three events leads to fetchFCMToken: the first permission being granted, the settings dialog
 * returning OK, or onLocationChecked(true). Once the token arrives it is saved, and if the static
 * LocationHelper.LOCATION_ON flag is set, initializeData decides what to show next. Refusing the
 * permission or cancelling the settings dialog finishes the activity.
 */
package com.quarevik.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import carbon.widget.Button;

import com.quarevik.R;
import com.quarevik.fcm.FCMTokenInterface;
import com.quarevik.fcm.MyFirebaseInstanceIdService;
import com.quarevik.location.LocationHelper;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.AppConstants;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DataModel;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.Log;

public class SplashActivity extends BaseActivity
        implements View.OnClickListener, LocationHelper.onLocationCheckedListener {
  private LinearLayout signInOptionLayout;
  /**
   * Read from the intent's AUTH_FAILURE extra; when true, the sign-in options are shown even if an
   * access token is saved.
   */
  private boolean AUTH_FAILURE;

  LocationHelper locationHelper;

  ProfilePresenter profilePresenter = new ProfilePresenter(this);

  static final int ENABLE_LOCATION_REQUEST = 100;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    locationHelper = new LocationHelper(this);
    AUTH_FAILURE = getIntent().getBooleanExtra("AUTH_FAILURE", false);
    // Both branches start the same location check. Only API 23 and above also ask for location and
    // phone permissions, under request code 10. Below that no permission result arrives, so the
    // location check alone moves startup on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ActivityCompat.requestPermissions(this,
              new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                      android.Manifest.permission.ACCESS_FINE_LOCATION,
                      android.Manifest.permission.CALL_PHONE}, 10);
      locationHelper.checkLocationAvailability(this,
              this);
    } else {
      locationHelper.checkLocationAvailability(this,
              this);
    }
  }

  public void fetchFCMToken() {
    DataModel.changeStatusBarColor(SplashActivity.this);
    // Without a connection a dialog opens: its negative callback calls this method again and its
    // positive callback finishes the activity. fetchFCMToken can be reached more than once, and
    // each call sets a new token callback.
    if (DataModel.internetCheck(this)) {
      MyFirebaseInstanceIdService.setCallback(new FCMTokenInterface() {
        @Override
        public void onTokenReceived(String token) {
          Log.e("Token = ", token);
          Prefs.with(SplashActivity.this).save(SharedPreferencesName.DEVICE_TOKEN, token);
          android.util.Log.e("com.quarevik", "onTokenReceived: Location on? " + LocationHelper.LOCATION_ON);
          // A token alone is not enough: initializeData runs only if the static flag shows that
          // location was confirmed. Otherwise the token is saved and this callback does nothing
          // more.
          if (LocationHelper.LOCATION_ON) {
            initializeData();
          }
        }

        @Override
        public void onFailure() {
          Log.e("Token = ", ",onFailure,");
          // Only the negative callback retries; the positive one is empty.
          DialogPopUps.alertPopUp(SplashActivity.this,
                  SplashActivity.this.getString(R.string.unknown_problem),
                  SplashActivity.this.getString(R.string.try_again), null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                    @Override
                    public void positiveClick() {

                    }

                    @Override
                    public void negativeClick() {
                      fetchFCMToken();
                    }
                  });
        }
      });
    } else {
      DialogPopUps.alertPopUp(SplashActivity.this, getString(R.string.no_internet), getString(R.string.try_again),
              getString(R.string.cancel), new CommonUtils.AlertCallBackWithButtonsInterface() {
                @Override
                public void positiveClick() {
                  finish();
                }

                @Override
                public void negativeClick() {
                  fetchFCMToken();
                }
              });
    }
  }

  private void initializeData() {

    // The views are looked up here rather than in onCreate, so signInOptionLayout stays null until
    // a token arrives; goToSignIn relies on this having run.
    signInOptionLayout = findViewById(R.id.signInOptionsLL);

    Button sign_in_button = findViewById(R.id.signInButton);
    sign_in_button.setOnClickListener(this);
    Button sign_up_button = findViewById(R.id.signUpButton);
    sign_up_button.setOnClickListener(this);

    String token = Prefs.with(this).getString(SharedPreferencesName.ACCESS_TOKEN, "");

    // Checked before the token, so a forced sign-out shows the sign-in options even while an
    // access token is still saved.
    if (AUTH_FAILURE) {
      goToSignIn();
      return;
    }

    if (token.equals("")) {
      try {
        // runOnUiThread runs goToSignIn at once when already on the UI thread and posts it there
        // otherwise, because goToSignIn starts an animation and changes visibility.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            goToSignIn();
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      profilePresenter.getUserProfile();
    }
  }

  private void goToSignIn() {
    Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.bottom_up_slow);
    signInOptionLayout.startAnimation(anim);
    signInOptionLayout.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for AppConstants.REQUEST_CHECK_SETTINGS are handled; any other request code, or
    // a result code other than OK or CANCELED, does nothing.
    if (requestCode == AppConstants.REQUEST_CHECK_SETTINGS) {

      switch (resultCode) {
        case Activity.RESULT_OK: {
          // Logs the flag as it was before it is set to true on the next line.
          android.util.Log.e("com.quarevik", "onActivityResult: LocationOn? " + LocationHelper.LOCATION_ON);
          LocationHelper.LOCATION_ON = true;
          fetchFCMToken();
          break;
        }
        case Activity.RESULT_CANCELED: {
          finish();
          break;
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    if (requestCode == 10) {
      // Only grantResults[0], the coarse location entry in the requested order, decides the
      // outcome; the fine location and phone results are not checked. An empty array counts as
      // refusal and finishes the activity.
      if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        Log.e("com.quarevik", "granted");

        fetchFCMToken();
      } else {
        Log.e("com.quarevik", "failed");
        finish();
      }
    }
  }

  @Override
  public void onClick(View view) {
    // Both buttons register this listener in initializeData. Neither branch calls finish, so the
    // splash screen stays in the back stack under the login or register screen.
    switch (view.getId()) {
      case R.id.signInButton:
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        break;
      case R.id.signUpButton:
        startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        break;
    }
  }

  @Override
  public void onLocationChecked(boolean checked) {
    // A false result does nothing here, so startup moves on only through onActivityResult or the
    // permission result.
    if (checked) {
      LocationHelper.LOCATION_ON = true;
      fetchFCMToken();
    }
  }
}
