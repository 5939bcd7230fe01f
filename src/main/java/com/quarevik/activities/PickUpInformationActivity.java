/*
 * Collects the pick-up contact for a service request: a name, a phone number split into a country
 * code and digits, and an optional email. Once the input is valid, it stores the contact in the
 * booking preferences and opens DeliveryInfoActivity. onCreate binds the views, hides the
 * company-behalf row, reads the intent extras and then fills the form. When the intent carries
 * "name", the screen only shows that booking's contact and hides the continue button; otherwise it
 * restores the saved draft. The code text and the flag image are kept in step by setData and the
 * picker listener, and Back or Up return to ItemInfoActivity in draft mode.
 */
package com.quarevik.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PickUpInformationActivity extends BaseActivity {
    /**
     * Order matters: every method reads these fields by index, with 0 the name, 1 the phone digits
     * without the country code, and 2 the email.
     */
    @BindViews({R.id.pickupNameET, R.id.pickUpPhoneET, R.id.pickUpEmailET})
    public List<SmartAppCompatEditText> pickUpInfoForm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.countryCodeET)
    TextView countryCodeET;
    @BindView(R.id.flagIV)
    ImageView flagIV;
    /**
     * Filled from intent extras in getData and shown only when the intent carries "name".
     */
    private String pickUpName = "", countryCode = "", phone = "";
    private LinearLayout llCompanyBehalf;
    MainPresenter mainPresenter = new MainPresenterImpl(this);
    private boolean isValid = true;
    SmartForm smartForm = new SmartFormValidation();
    private Prefs prefs;
    /**
     * Set from the "hasCachedRequest" extra in setData, and stays false when that extra is absent.
     */
    private boolean hasCachedRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_information);
        ButterKnife.bind(this);
        initializeViews();
        // getData must run after initializeViews because it hides llCompanyBehalf, which is looked
        // up there; setData runs last because it branches on the extras.
        getData();
        setData();
    }

    private void initializeViews() {
        mainPresenter.showToolBar(toolbar, R.drawable.back_btn_selector);
        llCompanyBehalf = findViewById(R.id.llCompanyBehalf);

    }

    /**
     * Values come from the launching intent, when a booking's details open this screen.
     */
    private void getData() {
        pickUpName = getIntent().getStringExtra("name");
        countryCode = getIntent().getStringExtra("countryCode");
        phone = getIntent().getStringExtra("phone");
        getIntent().getStringExtra("Address");
        llCompanyBehalf.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        prefs = Prefs.with(this, SharedPreferencesName.BOOKING_DATA);
        if (getIntent().hasExtra("hasCachedRequest")) {
            hasCachedRequest = getIntent().getBooleanExtra("hasCachedRequest", false);
        }
        // Opened from a booking's details: show that booking's contact and leave the draft as it is.
        if (getIntent().hasExtra("name")) {
            pickUpInfoForm.get(0).setText(pickUpName);
            countryCodeET.setText(countryCode);
            pickUpInfoForm.get(1).setText(phone);
            // With the button hidden, onContinue cannot fire, so nothing is saved in this mode.
            findViewById(R.id.continueButton).setVisibility(View.GONE);
            return;
        }
        pickUpInfoForm.get(0).setText(prefs.getString(SharedPreferencesName.PICK_UP_CONTACT_NAME, ""));
        pickUpInfoForm.get(2).setText(prefs.getString(SharedPreferencesName.PICK_UP_EMAIL, ""));
        // The device's code is used only when no code was saved.
        countryCodeET.setText(prefs.getString("pick_up_country_code", "+" + CommonUtils.getCountryCode(this)));
        pickUpInfoForm.get(1).setText(prefs.getString("pick_up_phone_only", ""));

        // Recorded only in draft mode, after the early return above, to note that the request flow
        // reached this step.
        prefs.save(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, "stage_pickup_details");

        // substring(1) drops the "+". The lower-cased code the presenter returns forms
        // the drawable name "flag_" + code.
        try {
            String flagName = ("flag_" + mainPresenter.
                    getCountryCode(countryCodeET.getText().toString().trim().substring(1)).toLowerCase(Locale.ENGLISH));
            flagIV.setImageDrawable(ContextCompat.getDrawable(PickUpInformationActivity.this, getResources().
                    getIdentifier(flagName, "drawable", getPackageName())));
        } catch (Exception e) {
            // Any failure in the try block lands here. An empty code text makes substring(1)
            // throw, a null from the presenter fails toLowerCase, and a missing drawable makes
            // getIdentifier return 0, which getDrawable rejects. The code text and the flag are
            // then reset together to one fixed pair so they still agree.
            countryCodeET.setText("+267");
            flagIV.setImageDrawable(ContextCompat.getDrawable(PickUpInformationActivity.this, getResources().
                    getIdentifier("flag_bw", "drawable", getPackageName())));
            e.printStackTrace();
        }

    }

    @OnClick(R.id.continueButton)
    void onContinue() {
        // For example, the code "+44" and the phone "7700900123" join to "+447700900123", and that
        // same string is saved later as the full contact phone.
        String mobileNumber = countryCodeET.getText().toString() + pickUpInfoForm.get(1).getText().toString();
        // After the plus sign come 6 to 14 digits, each optionally followed by one space, and then
        // a final digit, so 7 to 15 digits in all. "+447700900123" has 12 digits and passes, while
        // "+44 77" has 4 and fails. The trailing $ makes lookingAt require the whole string.
        Pattern phoneNumberPattern = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher matcher = phoneNumberPattern.matcher(mobileNumber);
        if (!matcher.lookingAt()) {
            pickUpInfoForm.get(1).setError(getString(R.string.invalid_phone_number));
            return;
        }
        // Runs the form library's checks on all three fields; the save path below runs only from
        // onSuccess.
        smartForm.validateFields(pickUpInfoForm);
        smartForm.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {

                // Name and phone are checked again here, and flag becomes 1 only if both pass.
                Boolean nameValid = validate.genericEmpty(pickUpInfoForm.get(0));
                Boolean phoneValid = validate.checkPhoneNumber(pickUpInfoForm.get(1));
                int flag = 0;
                if (nameValid && phoneValid) {
                    flag = 1;
                }
                // The email is saved before the flag check, so a non-empty email is stored even
                // when the name or phone fails. An empty email leaves any earlier saved value in
                // place.
                if (!pickUpInfoForm.get(2).getText().toString().equals("")) {
                    prefs.save(SharedPreferencesName.PICK_UP_EMAIL, pickUpInfoForm.get(2).getText().toString());
                }

                if (flag == 0) {
                    return;
                }
                // The phone digits and the code are stored apart so setData can put each back into
                // its own widget; PICK_UP_CONTACT_PHONE below holds the joined number.
                prefs.save("pick_up_phone_only",
                        pickUpInfoForm.get(1).getText().toString());
                prefs.save("pick_up_country_code",
                        countryCodeET.getText().toString());

                prefs.save(SharedPreferencesName.PICK_UP_CONTACT_NAME,pickUpInfoForm.get(0).getText().toString());
                prefs.save(SharedPreferencesName.PICK_UP_CONTACT_PHONE,mobileNumber);
                mainPresenter.displayActivity(new DeliveryInfoActivity());
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }

            @Override
            public void onFailure() {
            }
        });

    }

    @OnClick(R.id.countryCodeET)
    void showCountryPickerDialog() {
        final CountryPicker codePicker = CountryPicker.newInstance("Select Country");
        codePicker.setListener(new CountryPickerListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectCountry(String name, String code) {
                Log.i("phone code", code);
                // Keeps the keyboard hidden once a country is picked.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // The presenter turns the picker's code into dialing digits, and the same code,
                // lower-cased, names the flag drawable.
                countryCodeET.setText("+" + mainPresenter.getCountryZipCode(code));
                codePicker.dismiss();
                try {
                    String flagName = ("flag_" + code.toLowerCase(Locale.ENGLISH));
                    flagIV.setImageDrawable(ContextCompat.getDrawable(PickUpInformationActivity.this, getResources().
                            getIdentifier(flagName, "drawable", getPackageName())));
                } catch (Exception e) {
                    // If no drawable matches, the chosen code is overwritten by the same fixed
                    // pair that setData falls back to.
                    countryCodeET.setText("+267");
                    flagIV.setImageDrawable(ContextCompat.getDrawable(PickUpInformationActivity.this, getResources().
                            getIdentifier("flag_bw", "drawable", getPackageName())));
                    e.printStackTrace();
                }
            }
        });
        codePicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    /**
     * The flag and the arrow open the same picker as the code field.
     */
    @OnClick(R.id.flagIV)
    void onFlagClick() {
        showCountryPickerDialog();
    }

    @OnClick(R.id.ivPhoneCode)
    void onDropDownArrowClick() {
        showCountryPickerDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up follows the same route as Back, so in draft mode it also reopens
                // ItemInfoActivity.
                onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opened from a booking's details, Back returns there.
        if (getIntent().hasExtra("name")) {
            super.onBackPressed();
            return;
        }
        // In draft mode this does not pop the stack. It starts ItemInfoActivity afresh with
        // hasCachedRequest set to true and finishes this screen, while the saved draft stays in
        // the preferences.
        Intent intent = new Intent(this, ItemInfoActivity.class);
        intent.putExtra("hasCachedRequest", true);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }
}
