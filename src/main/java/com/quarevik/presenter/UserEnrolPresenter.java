/*
 * Runs the sign-up, OTP verification, sign-in and password reset screens. Request methods pass
 * user input to a UserEnrolRepo built with this presenter, and the methods that take response
 * objects update whichever activity the context is. Most of those methods cast the context to one
 * activity type, so each may only run from the screen it expects: RegisterActivity for the date
 * picker, country list and registration result, VerificationActivity for OTP verification, and
 * ForgotPasswordActivity for the reset dialog. Sign-in stores the access token and name claims in
 * preferences and then loads the profile. The static RESET_METHOD is shared by every instance and
 * stays 0 until a reset method is picked.
 */
package com.quarevik.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.quarevik.R;
import com.quarevik.activities.ForgotPasswordActivity;
import com.quarevik.activities.LoginActivity;
import com.quarevik.activities.RegisterActivity;
import com.quarevik.activities.VerificationActivity;
import com.quarevik.model.WebViewList;
import com.quarevik.network.UserEnrolRepo;
import com.quarevik.responses.RegisterResponse;
import com.quarevik.responses.countriesresponse.CountriesResponse;
import com.quarevik.responses.countriesresponse.Datum;
import com.quarevik.responses.loginresponse.Claim;
import com.quarevik.responses.loginresponse.LoginResponse;
import com.quarevik.responses.resendOTP.ResendOTPResponse;
import com.quarevik.responses.verifyOTPresponse.VerifyOTPResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.quarevik.view.PickerDialog;
import com.quarevik.view.UserEnrolView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserEnrolPresenter extends MainPresenterImpl {

    /**
     * VIA_EMAIL and VIA_PHONE are the two values that getResetMethodDialog writes into
     * RESET_METHOD.
     */
    public static final int VIA_EMAIL = 1;
    public static final int VIA_PHONE = 2;
    /**
     * Static and mutable, so one value is shared by every presenter instance and outlives any
     * single screen. It starts at 0, which matches neither constant, until a radio button in the
     * reset dialog is checked.
     */
    public static int RESET_METHOD = 0;

    private static final String TAG = "UserEnrolPresenter";

    private Context context;
    /**
     * Built in the field initializer, which runs after the super constructor returns but before
     * the constructor body. The view therefore receives this presenter while context is still
     * unassigned.
     */
    private UserEnrolView userEnrolView = new UserEnrolView(this);
    private UserEnrolRepo userEnrolRepo;
    /**
     * Cached result of getUrlListSuccessful. While it is null, viewPrivacyPolicy and viewTerms
     * request the list instead of opening a page.
     */
    private WebViewList webViewList;

    public UserEnrolPresenter(Context context) {
        super(context);
        this.context = context;
        // The repository receives this presenter, so it can reach the presenter's public methods.
        userEnrolRepo = new UserEnrolRepo(this);
    }

    @Override
    public void getDateByDialog(boolean noFutureDates) {
        // The cast throws ClassCastException unless the context is a RegisterActivity.
        RegisterActivity registerActivity = (RegisterActivity) context;

        userEnrolView.dateFromDialog(noFutureDates, new PickerDialog() {
            @Override
            public void onDatePicked(String date) {
                // The picked date replaces any text in the third entry (index 2) of signUpForm.
                // The time callback below is left empty because only a date is asked for.
                registerActivity.signUpForm.get(2).setText(date);
            }

            @Override
            public void onTimePicked(String time) {

            }
        });
    }

    public void getCountries() {
        userEnrolRepo.getCountries();
    }

    public void registerCustomer(Map<String, RequestBody> params, MultipartBody.Part profile_photo) {
        Log.e(TAG, "registerCustomer: Called");
        // Both the map of parts and the photo part are forwarded unchanged.
        userEnrolRepo.registerUser(params, profile_photo);
    }

    public void registerCustomerSuccess(RegisterResponse registerResponse) {
        RegisterActivity registerActivity;
        registerActivity = (RegisterActivity) context;

        // Shows the server message with one labelled button and no second label. All follow-up
        // work is in negativeClick, and positiveClick does nothing.
        DialogPopUps.alertPopUp(registerActivity,
                registerResponse.getMessage(),
                context.getString(R.string.continue_further),
                null,
                new CommonUtils.AlertCallBackWithButtonsInterface() {
                    @Override
                    public void positiveClick() {

                    }

                    @Override
                    public void negativeClick() {
                        // The verification screen is started and given its slide animation before
                        // this activity finishes. Finishing removes the registration form from the
                        // back stack.
                        displayActivity(new VerificationActivity());
                        registerActivity.overridePendingTransition(R.anim.anim_slide_in_left,
                                R.anim.anim_slide_out_left);
                        registerActivity.finish();
                    }
                });
    }

    public void getCountriesSuccessful(CountriesResponse object) {
        RegisterActivity registerActivity = (RegisterActivity) context;
        try {
            ArrayList<String> countryNames = new ArrayList<String>();
            // Position 0 is a placeholder, so each spinner position p maps to country index p - 1.
            // For example, with three countries, position 3 reads getData().get(2).
            countryNames.add("Country");

            // A null data list makes the loop throw. The outer catch only prints the error, so the
            // spinner gets no new adapter.
            List<Datum> countries = object.getData();

            for (Datum country : countries) {
                countryNames.add(country.getName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, countryNames);
            registerActivity.countrySpinner.setAdapter(adapter);
            // A size of 2 means exactly one real country, and that country is preselected so the
            // user need not pick it.
            if (countryNames.size() == 2) {
                registerActivity.countrySpinner.setSelection(1);
            }
            registerActivity.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Choosing the placeholder is ignored, so countrycode and countryId keep the
                    // values from the previous selection.
                    if (position != 0) {
                        registerActivity.countrycode = object.getData().get(position - 1).getCallingCode();
                        registerActivity.countryId = object.getData().get(position - 1).getId();
                        com.quarevik.util.Log.v("countrycode", registerActivity.countrycode);
                        registerActivity.countryCodeTV.setText(registerActivity.countrycode);
                        registerActivity.countryCodeTV.setVisibility(View.VISIBLE);
                        registerActivity.flagIV.setVisibility(View.VISIBLE);
                        try {
                            int flagDrawableResID;
                            // Builds a drawable name from the displayed code. The text is trimmed,
                            // its first character is dropped, the rest goes through
                            // getCountryCode, the result is lower-cased with Locale.ENGLISH so the
                            // device language cannot alter letters, and "flag_" is prefixed. For
                            // example, a result of "AB" gives "flag_ab".
                            String current = "flag_" + getCountryCode(registerActivity.countryCodeTV.getText().toString().trim().substring(1)).toLowerCase(Locale.ENGLISH);

                            // getIdentifier returns 0 when no drawable has that name, and loading
                            // resource 0 then throws, which lands in the catch below.
                            flagDrawableResID = context.getResources()
                                    .getIdentifier(
                                            current, "drawable",
                                            context.getPackageName());

                            registerActivity.flagIV.setImageDrawable(ContextCompat.getDrawable(context,
                                    flagDrawableResID));

                            Log.e(TAG, "onItemSelected: Flag name" + current);
                        } catch (Exception e) {
                            // Any failure in the lookup falls back to a fixed code text and the
                            // flag_bw drawable, including empty text that makes substring(1)
                            // throw. Only the shown text and image change; countrycode keeps the
                            // selected value.
                            registerActivity.countryCodeTV.setText("+267");
                            registerActivity.flagIV.setImageDrawable(ContextCompat.getDrawable(context,
                                    context.getResources()
                                            .getIdentifier(
                                                    "flag_bw",
                                                    "drawable",
                                                    context.getPackageName())));
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void verifyOTP(String phone, String otp) {
        userEnrolRepo.verifyOTP(phone, otp);
    }

    public void verifyOTPSuccessful(VerifyOTPResponse verifyOTPResponse) {
        // The cast throws unless the context is a VerificationActivity.
        VerificationActivity verificationActivity = (VerificationActivity) context;

        DialogPopUps.alertPopUp(verificationActivity,
                verifyOTPResponse.getMessage(),
                context.getString(R.string.continue_further),
                null,
                new CommonUtils.AlertCallBackWithButtonsInterface() {
                    @Override
                    public void positiveClick() {
                    }

                    @Override
                    public void negativeClick() {
                        // Opens the login screen. Unlike the registration flow, the current
                        // activity is not finished here.
                        displayActivity(new LoginActivity());
                    }
                });
    }

    public void signIn(String email, String password) {

        // Manufacturer and model are joined with no separator.
        String deviceModel = Build.MANUFACTURER + Build.MODEL;
        // An empty string is sent when no device token has been saved.
        String deviceToken = Prefs.with(context).getString(SharedPreferencesName.DEVICE_TOKEN, "");
        String deviceType = "ANDROID";

        // The last argument is the same fixed text "26" on every call.
        userEnrolRepo.loginCustomer(email, password, deviceType, deviceToken, deviceModel, "26");
    }

    public void signInSuccessful(LoginResponse loginresponse) {
        // getData() must be non-null. The token is saved before the claims loop, so it stays
        // stored even if the loop throws.
        Prefs.with(context).save(SharedPreferencesName.ACCESS_TOKEN, loginresponse.getData().getAccessToken());
        // Claim types are matched exactly and case-sensitively, and types other than the three
        // names are skipped. A repeated type overwrites the earlier saved value, and a claim with
        // a null type throws NullPointerException.
        for (Claim claim : loginresponse.getData().getClaims()) {
            if (claim.getType().equals("firstName")) {
                Prefs.with(context).save(SharedPreferencesName.FIRST_NAME, claim.getValue());
            } else if (claim.getType().equals("lastName")) {
                Prefs.with(context).save(SharedPreferencesName.LAST_NAME, claim.getValue());
            } else if (claim.getType().equals("middleName")) {
                Prefs.with(context).save(SharedPreferencesName.MIDDLE_NAME, claim.getValue());
            }

        }
        // The profile request starts only after the token and names are saved. It uses a new
        // ProfilePresenter on the same context.
        new ProfilePresenter(context).getUserProfile();
    }

    @Override
    public void getUrlListSuccessful(WebViewList object) {
        // Replaces any earlier list. The view methods read it from here on.
        webViewList = object;
    }

    public void viewPrivacyPolicy() {
        // RegisterActivity requests the URL list when it opens. If it has not arrived, this call
        // requests it again and the page opens on a later call. viewTerms behaves the same way.
        if (webViewList != null)
            openWebView(context.getString(R.string.privacy), webViewList.getData().getCP().getPrivacyAndPolicy());
        else getUrlList();
    }

    public void viewTerms() {
        // Like viewPrivacyPolicy, this reads getData().getCP() from the cached list, so both must
        // be non-null once the list has arrived.
        if (webViewList != null)
            openWebView(context.getString(R.string.tc), webViewList.getData().getCP().getTermsAndConditions());
        else getUrlList();
    }

    public void requestPassResetOTP(Map<String, String> map) {
        userEnrolRepo.requestPassResetOTP(map);
    }

    public void getResetMethodDialog() {

        // The cast throws unless the context is a ForgotPasswordActivity.
        ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) context;

        final Dialog dialog = new Dialog(context);

        // A window feature must be requested before setContentView, which is why this step comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.password_reset_method_dialog);

        RadioGroup rgPassResetMethod = dialog.findViewById(R.id.rgPassResetMethod);

        // Any change of selection closes the dialog. That includes an id the switch does not know,
        // which leaves RESET_METHOD and the form unchanged.
        rgPassResetMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                switch (checkedId) {

                    case R.id.rbResetViaEmail:
                        forgotPasswordActivity.resetET.setHint("Email Address");
                        forgotPasswordActivity.titleText.setText(context.getString(R.string.please_enter_your_registered_email));
                        // The email input type gives a suitable keyboard. The country code field
                        // is hidden because it is only shown for phone resets.
                        forgotPasswordActivity.resetET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        forgotPasswordActivity.countryCodeET.setVisibility(View.GONE);
                        RESET_METHOD = VIA_EMAIL;
                        break;
                    case R.id.rbResetViaSMS:
                        forgotPasswordActivity.resetET.setHint("Phone Number");
                        forgotPasswordActivity.titleText.setText(context.getString(R.string.please_enter_your_registered_phone_number));
                        // Phone input plus the visible country code field lets the number be
                        // entered with its prefix.
                        forgotPasswordActivity.resetET.setInputType(InputType.TYPE_CLASS_PHONE);
                        forgotPasswordActivity.countryCodeET.setVisibility(View.VISIBLE);
                        RESET_METHOD = VIA_PHONE;
                        break;
                    default:
                        break;
                }

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    public void resetPassword(Map<String, String> map) {
        userEnrolRepo.resetPassword(map);
    }

    public void resendOTP(String phone) {
        userEnrolRepo.requestOTP(phone);
    }

    public void resendOTPSuccessful(ResendOTPResponse resendOTPResponse) {
        // Uses the context without a cast, so it works from any screen. Both callbacks are empty,
        // so the dialog only shows the server message.
        DialogPopUps.alertPopUp(context,
                resendOTPResponse.getMessage(),
                context.getString(R.string.continue_further),
                null,
                new CommonUtils.AlertCallBackWithButtonsInterface() {
                    @Override
                    public void positiveClick() {

                    }

                    @Override
                    public void negativeClick() {

                    }
                });
    }

}
