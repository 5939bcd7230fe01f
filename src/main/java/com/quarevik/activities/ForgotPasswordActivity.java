/*
 * Collects an email address or phone number and, depending on the forgotPassword extra, either
 * requests a password-reset code or sends the user on to phone verification. In reset mode the
 * presenter's reset-method dialog is shown first. The input is then validated through SmartForm,
 * saved to Prefs and sent with requestPassResetOTP. In the other mode the screen asks for a phone
 * number, and Send opens VerificationActivity directly. A country picker fills the dialling prefix
 * and flag used to build full phone numbers.
 */
package com.quarevik.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.countrypicker.CountryPicker;
import com.countrypicker.CountryPickerListener;
import com.quarevik.R;
import com.quarevik.presenter.MainPresenter;
import com.quarevik.presenter.MainPresenterImpl;
import com.quarevik.presenter.UserEnrolPresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.Log;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {


    /**
     * Its static RESET_METHOD decides in onReset whether the input is treated as an email address
     * or a phone number.
     */
    private UserEnrolPresenter userEnrolPresenter = new UserEnrolPresenter(this);

    @BindView(R.id.resetET)
    public SmartAppCompatEditText resetET;

    @BindView(R.id.activity_forgot_password_title_text)
    public TextView titleText;

    @BindView(R.id.countryCodeET)
    public SmartAppCompatEditText countryCodeET;
    SmartForm smartForm;

    @BindView(R.id.activity_title)
    TextView activityTitle;

    private boolean forgotPassword;

    /**
     * The validator is created in the constructor, so it is ready before onCreate and before any
     * click.
     */
    public ForgotPasswordActivity() {
        smartForm = new SmartFormValidation();
    }

    /**
     * Opens the country picker. Choosing a country hides the keyboard, writes "+" and the dialling
     * code from MainPresenter into countryCodeET, closes the picker and tries to show a matching
     * flag.
     */
    @OnClick(R.id.countryCodeET)
    void onCountryCode() {
        final CountryPicker picker = CountryPicker.newInstance("Select Country");  // dialog title
        final MainPresenter mainPresenter = new MainPresenterImpl(ForgotPasswordActivity.this);
        picker.setListener(new CountryPickerListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectCountry(String name, String code) {
                Log.e("com.quarevik", " Country Code Listening..........");
                Log.i("phone code", code);

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                countryCodeET.setText("+" + mainPresenter.getCountryZipCode(code));
                picker.dismiss();
                try {
                    // Flag drawables are found by name: code "US" gives "flag_us". Locale.ENGLISH
                    // keeps the lowercasing the same whatever the device locale.
                    String drawableName = "flag_" + code.toLowerCase(
                            Locale.ENGLISH);
                    countryCodeET.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ForgotPasswordActivity.this, (getResources().getIdentifier(drawableName, "drawable", getPackageName()))), null, null, null);
                } catch (Exception e) {
                    // No flag drawable for this country: the field shows no flag.
                    countryCodeET.setCompoundDrawables(null, null, null, null);
                    e.printStackTrace();
                }
            }
        });
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        ButterKnife.bind(this);
        // A missing extra means reset mode, because the default is true.
        forgotPassword = getIntent().getBooleanExtra("forgotPassword", true);

        String countryCode = CommonUtils.getCountryCode(this);
        // The prefix starts as CommonUtils' country code with a plus sign, e.g. "44" shows as
        // "+44", until the user picks a country.
        countryCodeET.setText(String.format("+%s", countryCode));
        if (forgotPassword) {
            userEnrolPresenter.getResetMethodDialog();
            activityTitle.setText("Forgot Password");
        } else {
            resetET.setHint("Phone Number");
            titleText.setText(getString(R.string.please_enter_your_registered_phone_number));
            activityTitle.setText("Request OTP");
            countryCodeET.setVisibility(View.VISIBLE);
        }
    }


    /**
     * In reset mode the input is validated and the request is sent only from the validation
     * listener. In the other mode no validation runs and the typed number goes straight to
     * VerificationActivity.
     */
    @OnClick(R.id.sendButton)
    void onReset() {
        if (forgotPassword) {
            // RESET_METHOD VIA_EMAIL treats the input as an email and adds a pattern check. Any other
            // value treats it as a phone number.
            if (UserEnrolPresenter.RESET_METHOD == UserEnrolPresenter.VIA_EMAIL) {
                resetET.addValidation(Patterns.EMAIL_ADDRESS);
                resetET.onPatternValidationFailed("Invalid email");
            }
            smartForm.validateFields(resetET);
            smartForm.setOnValidatedListener(new OnValidatedListener() {
                @Override
                public void onSuccess() {
                    Map<String, String> passResetOTP = new HashMap<>();
                    if (UserEnrolPresenter.RESET_METHOD == UserEnrolPresenter.VIA_EMAIL) {
                        passResetOTP.put("email", resetET.getText().toString().trim());
                        Prefs.with(ForgotPasswordActivity.this).save(SharedPreferencesName.EMAIL, resetET.getText().toString().trim());
                    } else {
                        // A phone number is the prefix text followed by the trimmed input, e.g.
                        // "+1" and " 5550100 " give "+15550100"; the same string is saved to
                        // Prefs.
                        passResetOTP.put("phoneNumber", countryCodeET.getText() + resetET.getText().toString().trim());
                        Prefs.with(ForgotPasswordActivity.this).save(SharedPreferencesName.PHONE_NUMBER, countryCodeET.getText() + resetET.getText().toString().trim());
                    }
                    userEnrolPresenter.requestPassResetOTP(passResetOTP);
                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            // The full number is passed in the intent under the PHONE_NUMBER key and also saved to
            // Prefs. This activity is not finished, so it stays underneath.
            Intent verificationIntent = new Intent(ForgotPasswordActivity.this, VerificationActivity.class);
            verificationIntent.putExtra(SharedPreferencesName.PHONE_NUMBER, countryCodeET.getText() + resetET.getText().toString().trim());
            Prefs.with(this).save(SharedPreferencesName.PHONE_NUMBER, countryCodeET.getText() + resetET.getText().toString().trim());
            startActivity(verificationIntent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

        }



    }

    @OnClick(R.id.backButton)
    void onBackButton() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackButton();
    }
}
