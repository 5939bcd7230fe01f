/*
 * Runs the sign-up screen. It collects name, birth date, email, phone, password and an optional
 * profile photo, checks them, and hands them to UserEnrolPresenter for registration. onCreate
 * binds the views, asks the presenter for countries and link URLs, then sets up the date field,
 * password rule and gender list. A sign-up tap adds field rules, checks the country choice and
 * runs SmartForm over the fields. Its success callback checks the terms box and phone format, then
 * saves the phone in Prefs and calls registerCustomer. ImageChooser sends a picked or cropped
 * photo back through loadImage or croppedImage, which compress it and show it round in
 * profilePicIV.
 */
package com.quarevik.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.quarevik.R;
import com.quarevik.presenter.UserEnrolPresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.ImageChooser;
import com.quarevik.util.ImageCompressor;
import com.quarevik.util.MultiPartHelper;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ImageChooser.OnImageSelectListener so the chooser started in onChangeProfilePic can
 * deliver its result to loadImage or croppedImage.
 */
public class RegisterActivity extends BaseActivity implements ImageChooser.OnImageSelectListener {

    @BindView(R.id.countrySpinner)
    public Spinner countrySpinner;
    @BindView(R.id.genderSpinner)
    public Spinner genderSpinner;
    @BindView(R.id.profilePicIV)
    ImageView profilePicIV;
    @BindView(R.id.flagIV)
    public ImageView flagIV;
    @BindView(R.id.countryCodeTV)
    public TextView countryCodeTV;
    @BindView(R.id.termsCheckbox)
    CheckBox termsCheckBox;

    /**
     * The order here fixes the indexes used below: 0 first name, 1 last name, 2 date of birth, 3
     * email, 4 phone, 5 password, 6 confirm password, 7 referral.
     */
    @BindViews({R.id.firstNameET, R.id.lastNameET, R.id.dobET, R.id.emailET, R.id.phoneET, R.id.passwordET, R.id.confirmPasswordET, R.id.referralET})
    public List<SmartAppCompatEditText> signUpForm;

    /**
     * This is the same view as signUpForm.get(5), so the rule set on it in initializeData and the
     * one added in onSignUp both apply to one field.
     */
    @BindView(R.id.passwordET)
    SmartAppCompatEditText passwordET;

    private ImageChooser mImageChooser;
    /**
     * Holds the photo to upload; it is replaced by the compressed copy when ImageCompressor
     * reports back through onDone.
     */
    private File profilePicFile;
    /**
     * Stays null unless a photo was picked before sign up, and is passed to registerCustomer
     * either way.
     */
    MultipartBody.Part profilePicture;
    SmartForm smartForm;
    /**
     * onChangeProfilePic sets this to 1, and loadImage and croppedImage act only when it is 1.
     */
    private int photoId = 0;
    /**
     * Becomes true once a photo is picked or cropped, which tells onSignUp to build the multipart
     * photo part.
     */
    private boolean isImageEdited = false;
    UserEnrolPresenter userEnrolPresenter;
    /**
     * onSignUp reads these for the phone prefix and the countryId part, but nothing in this class
     * assigns them, so whatever sets them must do so before sign up.
     */
    public String countrycode, countryId;



    /**
     * Builds the validator and the presenter when the activity object is created, before onCreate,
     * so both exist by the time any view callback runs.
     */
    public RegisterActivity() {
        smartForm = new SmartFormValidation();
        userEnrolPresenter = new UserEnrolPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before initializeData, which reads bound fields such as passwordET
        // and signUpForm; run later, those fields would still be null.
        ButterKnife.bind(this);
        userEnrolPresenter.getCountries();
        // The terms and privacy links arrive before the user taps them.
        userEnrolPresenter.getUrlList();
        initializeData();
    }

    @OnClick(R.id.signUpButton)
    void onSignUp() {
        // getCurrentFocus() returns null when no view has focus, which throws here; the catch lets
        // sign up go on with the keyboard left as it is.
        try {
            //Hide keyboard
            getApplicationContext();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }


        // Declared final so the validation callback below can fill it, and a fresh map is made on
        // each tap.
        final HashMap<String, RequestBody> signUpData = new HashMap<>();


        // Uses profilePicFile as it stands at tap time: the compressed file if compression has
        // already reported, otherwise the picked one.
        if (isImageEdited) {
            profilePicture = MultipartBody.Part.createFormData("profilePic", profilePicFile.getName(), RequestBody.create(MediaType.parse("image/*"), profilePicFile));
        }

        // The email must match Android's Patterns.EMAIL_ADDRESS, and the message set next is shown
        // when it does not.
        signUpForm.get(3).addValidation(Patterns.EMAIL_ADDRESS);
        signUpForm.get(3).onPatternValidationFailed(getString(R.string.email_regex_failed));

        // The lookaheads require at least one lowercase letter, one uppercase letter, one digit,
        // one of ! @ # $ % ^ & * ; and at least 8 characters. For example, Abcdef1! meets all
        // five, while Abcdefg1 lacks the symbol.
        signUpForm.get(5).addValidation(Pattern.compile("^(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[0-9].*)(?=.*[!@#\\$%\\^&\\*\\;].*)(?=.{8})"));
        signUpForm.get(5).onPatternValidationFailed(getString(R.string.pass_regex_failed));

        // The confirm-password field must equal the password field, index 5.
        signUpForm.get(6).matchesWith(signUpForm.get(5));
        signUpForm.get(6).setMatchFailedText(getString(R.string.password_mismatch));

        // Position 0 counts as no country chosen, so sign up stops here before any field is
        // checked.
        if (countrySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select your country.", Toast.LENGTH_SHORT).show();
            return;
        }
        smartForm.validateFields(signUpForm);
        // onSuccess runs only when the fields pass. onFailure is empty, so nothing more happens in
        // this class when a field fails.
        smartForm.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {
                // The terms box is checked only after the fields pass, so field errors show before
                // this toast.
                if (!termsCheckBox.isChecked()) {
                    userEnrolPresenter.showToast("Please accept terms and conditions.", Toast.LENGTH_SHORT);
                    return;
                }

                // Retrieve the value from UI
                String firstName = signUpForm.get(0).getText().toString();
                String lastName = signUpForm.get(1).getText().toString();
                String dateOfBirth = signUpForm.get(2).getText().toString();
                String email = signUpForm.get(3).getText().toString();
                // The phone is the country code joined directly to the typed number; for example,
                // +44 and 7700900123 give +447700900123. This joined value is what is validated,
                // sent and saved.
                String phone = countrycode + signUpForm.get(4).getText().toString();
                String password = signUpForm.get(5).getText().toString();
                String confirmPass = signUpForm.get(6).getText().toString();


                // Each value becomes a text RequestBody keyed by the server's field name.
                signUpData.put("firstName", MultiPartHelper.createStringPart(firstName));
                signUpData.put("lastName", MultiPartHelper.createStringPart(lastName));
                signUpData.put("dateOfBirth", MultiPartHelper.createStringPart(dateOfBirth));
                signUpData.put("email", MultiPartHelper.createStringPart(email));
                signUpData.put("countryId", MultiPartHelper.createStringPart(countryId));
                signUpData.put("phoneNumber", MultiPartHelper.createStringPart(phone));
                signUpData.put("password", MultiPartHelper.createStringPart(password));
                signUpData.put("confirmPassword", MultiPartHelper.createStringPart(confirmPass));
                // Gender is the spinner's displayed text, taken from R.array.gender_array.
                signUpData.put("gender", MultiPartHelper.createStringPart(genderSpinner.getSelectedItem().toString()));

                // Requires a leading + and then 7 to 15 digits, each but the last optionally
                // followed by one space. +447700900123 has 12 digits and passes, while +12345 has
                // 5 and fails. Because the pattern has both ^ and $, lookingAt must cover the
                // whole string.
                Pattern p = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
                boolean phoneValid = p.matcher(phone).lookingAt();
                // The map is already filled when this check fails, but nothing is sent because the
                // method returns before registerCustomer.
                if (!phoneValid) {
                    signUpForm.get(4).setError(getString(R.string.invalid_phone_number));
                    return;
                }


                // Saved under phoneNumber before the request is made, so it is stored whatever the
                // request's outcome.
                Prefs.with(RegisterActivity.this).save("phoneNumber", phone);
                // profilePicture is null when no photo was chosen.
                userEnrolPresenter.registerCustomer(signUpData, profilePicture);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @OnClick(R.id.backButton)
    void onBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.privacyPolicy)
    void onViewPrivacyPolicy() {
        userEnrolPresenter.viewPrivacyPolicy();
    }

    @OnClick(R.id.terms)
    void onViewTerms() {
        userEnrolPresenter.viewTerms();
    }


    @OnClick(R.id.profilePicIV)
    void onChangeProfilePic() {
        // Marks the pick as the profile photo so that loadImage and croppedImage accept it.
        photoId = 1;
        mImageChooser.selectImage(true, this);
    }

    @OnClick(R.id.signInButton)
    void onGoToSignIn() {
        // Opens sign-in through the presenter, then plays the left-slide transition.
        userEnrolPresenter.displayActivity(new LoginActivity());
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    public void initializeData() {
        passwordET.addValidation(Pattern.compile("^(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[0-9].*)(?=.*[!@#\\$%\\^&\\*\\;].*)(?=.{8})"));
        passwordET.onPatternValidationFailed(getString(R.string.pass_regex_failed));

        mImageChooser = new ImageChooser(this);

        // The field is made not focusable so no keyboard opens for the date of birth; instead a
        // tap opens the presenter's date dialog, which is given the field to fill.
        signUpForm.get(2).setFocusable(false);
        signUpForm.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userEnrolPresenter.showDateOfBirthDialog(signUpForm.get(2));
            }
        });

        // The gender options come from R.array.gender_array and are shown with the app's
        // spinner_item layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.gender_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super so the closing screen slides out to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ImageChooser can finish a camera or gallery pick it started and then call
        // back loadImage or croppedImage.
        mImageChooser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so ImageChooser learns whether the permissions it asked for were granted.
        mImageChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void loadImage(List<ChosenImage> images) {
        // Only the first image is used, and an empty list would throw on get(0).
        if (photoId == 1) {
            profilePicFile = new File(images.get(0).getOriginalPath());
            isImageEdited = true;
            // Compression reports through onDone, which swaps in the first output file. Errors are
            // ignored, so the picked file stays in that case.
            new ImageCompressor.Builder(this)
                    .setFile(profilePicFile)
                    .setCallback(new ImageCompressor.OnCompressionDone() {
                        @Override
                        public void onDone(ArrayList<File> files) {
                            profilePicFile = files.get(0);
                        }


                        @Override
                        public void onError(String error) {
                        }
                    }).build();

            // Glide loads whatever profilePicFile holds at this point, and setResource wraps the
            // bitmap in a circular drawable before showing it.
            Glide.with(this)
                    .load(profilePicFile)
                    .asBitmap()
                    .into(new BitmapImageViewTarget(profilePicIV) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            profilePicIV.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    @Override
    public void croppedImage(File file) {
        // Takes the same steps as loadImage, but for a file the chooser has already cropped.
        if (photoId == 1) {
            profilePicFile = file;
            isImageEdited = true;
            new ImageCompressor.Builder(this)
                    .setFile(profilePicFile)
                    .setCallback(new ImageCompressor.OnCompressionDone() {
                        @Override
                        public void onDone(ArrayList<File> files) {
                            profilePicFile = files.get(0);
                        }

                        @Override
                        public void onError(String error) {
                        }
                    }).build();

            Glide.with(this)
                    .load(profilePicFile)
                    .asBitmap()
                    .into(new BitmapImageViewTarget(profilePicIV) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            profilePicIV.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }
}
