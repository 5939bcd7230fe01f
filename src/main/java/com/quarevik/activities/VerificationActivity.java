/*
 * Takes the one-time code the user typed and asks UserEnrolPresenter to verify it, or to resend
 * it, for a phone number. The number comes from the launching intent's extra when present, else
 * from the number saved in preferences. Going back removes the saved access token and restarts at
 * the splash screen.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.presenter.UserEnrolPresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;

/**
 * Enter OTP.
 */

public class VerificationActivity extends BaseActivity {
    @BindView(R.id.otpET)
    EditText otpET;
    @BindView(R.id.resendOTPText)
    TextView resendOTPText;

    private String phoneNumber;
    private String intentPhoneNumber;

    UserEnrolPresenter userEnrolPresenter = new UserEnrolPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);

        // Both numbers are read once here; the intent's takes precedence when non-null.
        intentPhoneNumber = getIntent().getStringExtra(SharedPreferencesName.PHONE_NUMBER);
        phoneNumber = Prefs.with(this).getString(SharedPreferencesName.PHONE_NUMBER, "");
    }

    @OnClick(R.id.submit)
    void onFinishButton() {
        String otp = otpET.getText().toString().trim();
        // Needs at least four characters after trimming: "123" shows the error, "1234" is sent.
        if (otp.length() > 3 && !otp.equals("")) {
            if (intentPhoneNumber != null) {
                userEnrolPresenter.verifyOTP(intentPhoneNumber, otp);
            } else {
                userEnrolPresenter.verifyOTP(phoneNumber, otp);
            }
        } else {
            otpET.setError("Invalid OTP");
        }
    }

    @OnClick(R.id.backButton)
    void onBackButton() {
        // The access token is removed before returning to the splash screen.
        Prefs.with(VerificationActivity.this).remove(SharedPreferencesName.ACCESS_TOKEN);
        startActivity(new Intent(VerificationActivity.this, SplashActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @OnClick(R.id.resendOTPText)
    void onResendOTP() {
        // Resends to the number being verified: the intent's, else the stored one.
        String phoneNumber = intentPhoneNumber != null ? intentPhoneNumber : Prefs.with(this).getString(SharedPreferencesName.PHONE_NUMBER, "");
        userEnrolPresenter.resendOTP(phoneNumber);
    }

    @Override
    public void onBackPressed() {
        // A back press does the default handling and then follows the same path as the on-screen
        // back button.
        super.onBackPressed();
        onBackButton();
    }
}
