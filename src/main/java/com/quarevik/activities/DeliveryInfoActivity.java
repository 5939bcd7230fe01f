/*
 * Collects the delivery contact's name, phone, email and special instructions as one step of a
 * booking flow kept in the BOOKING_DATA preferences. On open it records this step as the last
 * stage reached and refills each field from saved values, falling back to the device's dialing
 * code. A country picker changes the dialing code and its flag together. Continue checks the full
 * phone against a regex, runs SmartForm validation, saves the fields and moves on to
 * ConfirmationActivity, while Back starts PickUpInformationActivity afresh.
 */
package com.quarevik.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.countrypicker.CountryPicker;
import com.countrypicker.CountryPickerListener;
import com.quarevik.R;
import com.quarevik.presenter.MainPresenter;
import com.quarevik.presenter.MainPresenterImpl;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.Log;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryInfoActivity extends BaseActivity {
    /**
     * Dialing digits from CommonUtils with no plus sign; they are used only as the default when no
     * code was saved.
     */
    private String countryCode;
    @BindView(R.id.specialInstructionsET)
    EditText specialInstructionsET;

    /**
     * True only when the launcher passed hasCachedRequest=true; false otherwise.
     */
    private boolean hasCachedRequest;

    Prefs prefs;

    @BindView(R.id.deliveryCountryCodeET)
    TextView deliveryContactCountryCodeET;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Order matters: index 0 is the name, 1 the local phone and 2 the email, and every get(n)
     * below relies on it.
     */
    @BindViews({R.id.deliveryContactNameET, R.id.deliveryPhoneET, R.id.deliveryEmailET})
    public List<SmartAppCompatEditText> deliveryInfoForm;

    @BindView(R.id.flagIV)
    ImageView flagIV;

    /**
     * Bound to this activity when the object is built; it supplies the toolbar, the dialing-code
     * lookups and the move to ConfirmationActivity.
     */
    MainPresenter mainPresenter = new MainPresenterImpl(this);
    SmartForm smartForm = new SmartFormValidation();   //validation library

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);

        ButterKnife.bind(this);

        initializeData();
    }


    @SuppressLint("SetTextI18n")
    private void initializeData(){
        prefs = Prefs.with(this, SharedPreferencesName.BOOKING_DATA);

        if(getIntent().hasExtra("hasCachedRequest")){
            hasCachedRequest = getIntent().getBooleanExtra("hasCachedRequest", false);
        }

        mainPresenter.showToolBar(toolbar, R.drawable.back_btn_selector);

        // Overwrites the saved last stage each time this screen opens.
        Prefs.with(this, SharedPreferencesName.BOOKING_DATA).save(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, "stage_delivery_details");

        countryCode = CommonUtils.getCountryCode(this);
        // The saved code comes back; the device's is used only when none was saved.
        deliveryContactCountryCodeET.setText(prefs.getString("delivery_country_code", "+" + countryCode));

        deliveryInfoForm.get(0).setText(prefs.getString(SharedPreferencesName.DELIVERY_CONTACT_NAME, ""));
        // The local part of the phone; the code is restored above.
        deliveryInfoForm.get(1).setText(prefs.getString("delivery_phone_only", ""));
        deliveryInfoForm.get(2).setText(prefs.getString(SharedPreferencesName.DELIVERY_EMAIL, ""));
        specialInstructionsET.setText(prefs.getString(SharedPreferencesName.SPECIAL_INSTRUCTIONS, ""));

        try {
            // substring(1) strips the "+" set just above. Any failure (no match, missing flag
            // drawable) resets the field to a fixed code and flag so both stay consistent.
            String countryName = "flag_" + mainPresenter.getCountryCode(deliveryContactCountryCodeET.getText().toString().trim().substring(1)).toLowerCase(Locale.ENGLISH);
            flagIV.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier(countryName, "drawable", getPackageName())));
        }catch (Exception e){
            deliveryContactCountryCodeET.setText("+267");
            flagIV.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier("flag_bw", "drawable", getPackageName())));
            e.printStackTrace();
        }

    }


    @OnClick(R.id.deliveryCountryCodeET)
    void setCountry() {
        // Each click builds a new picker dialog, and its listener fills in the code and the flag
        // from the chosen country.
        final CountryPicker codePicker = CountryPicker.newInstance("Select Country");

        codePicker.setListener(new CountryPickerListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectCountry(String name, String code) {

                com.quarevik.util.Log.e("com.quarevik", " Country Code Listening..........");
                com.quarevik.util.Log.i("phone code", code);

                // Keeps the keyboard hidden after the picker closes.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // The presenter turns the picker's code into dialing digits, which are shown with
                // a leading plus, the format both initializeData and continueToNextStep expect.
                deliveryContactCountryCodeET.setText("+" + mainPresenter.getCountryZipCode(code));
                codePicker.dismiss();

                try {
                    // The flag drawable is named from the picker code itself, lowercased. If it
                    // doesn't exist, the same fixed code and flag fallback as initializeData
                    // applies.
                    String countryName = "flag_" + code.toLowerCase(Locale.ENGLISH);
                    flagIV.setImageDrawable(ContextCompat.getDrawable(DeliveryInfoActivity.this, getResources().getIdentifier(countryName, "drawable", getPackageName())));
                }catch (Exception e){
                    deliveryContactCountryCodeET.setText("+267");
                    flagIV.setImageDrawable(ContextCompat.getDrawable(DeliveryInfoActivity.this, getResources().getIdentifier("flag_bw", "drawable", getPackageName())));
                    e.printStackTrace();
                }
           }
        });
        codePicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    @OnClick(R.id.ivPhoneCode)
    void onCountryCodeClick(){
        // The phone-code icon opens the same picker as tapping the code field.
        setCountry();
    }

    @OnClick(R.id.continueButton)
    void continueToNextStep(){
        // The full number is the displayed code, plus sign included, followed directly by the
        // local part, e.g. "+267" and "71234567" give "+26771234567".
        final String deliveryMobileNumber = deliveryContactCountryCodeET.getText().toString() + deliveryInfoForm.get(1).getText().toString();
        // Requires a plus, then 7 to 15 digits with at most one space after each digit:
        // "+26771234567" has 11 digits and passes, while "+26712" has 5 and fails.
        Pattern myPattern = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher myMatcher = myPattern.matcher(deliveryMobileNumber);
        // On failure the error goes on the phone field and SmartForm is never run.
        if (!myMatcher.lookingAt()) {
            deliveryInfoForm.get(1).setError(getString(R.string.invalid_phone_number));
            return;
        }

        // The email stays optional, because its pattern is attached only when something was typed.
        if (!deliveryInfoForm.get(2).getText().toString().equals("")) {
            deliveryInfoForm.get(2).addValidation(Patterns.EMAIL_ADDRESS);
            deliveryInfoForm.get(2).onPatternValidationFailed(getString(R.string.email_regex_failed));
        }
        smartForm.validateFields(deliveryInfoForm);
        smartForm.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {
                // A second check through validate on the name and phone fields decides whether
                // anything below the email is saved.
                boolean readyToGo = validate.genericEmpty(deliveryInfoForm.get(0)) &&
                        validate.checkPhoneNumber(deliveryInfoForm.get(1));


                // The email is saved even when readyToGo is false.
                prefs.save(SharedPreferencesName.DELIVERY_EMAIL, deliveryInfoForm.get(2).getText().toString());

                if (readyToGo) {
                    // The code and the local part are stored separately so initializeData can
                    // restore each field; the joined number goes to DELIVERY_CONTACT_PHONE.
                    prefs.save("delivery_country_code", deliveryContactCountryCodeET.getText().toString());
                    prefs.save("delivery_phone_only", deliveryInfoForm.get(1).getText().toString());
                    prefs.save(SharedPreferencesName.DELIVERY_CONTACT_NAME, deliveryInfoForm.get(0).getText().toString());
                    prefs.save(SharedPreferencesName.DELIVERY_CONTACT_PHONE, deliveryMobileNumber);
                    prefs.save(SharedPreferencesName.SPECIAL_INSTRUCTIONS, specialInstructionsET.getText().toString());

                    // This screen finishes after launching the next one, so it is no longer on the
                    // back stack.
                    mainPresenter.displayActivity(new ConfirmationActivity());
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                }
            }
            @Override
            public void onFailure() {

            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar home button goes through onBackPressed, which already opens the
                // pick-up screen and finishes this one.
                onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called. Instead the pick-up screen starts with hasCachedRequest=true, the
        // same extra this screen reads in initializeData, and this one finishes.
        Intent i = new Intent(this, PickUpInformationActivity.class);
        i.putExtra("hasCachedRequest", true);
        startActivity(i);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }
}
