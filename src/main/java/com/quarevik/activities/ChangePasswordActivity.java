/*
 * Lets a user either set a new password after a reset, checked by an OTP, or change a known
 * password, checked by the current one; the password_reset intent extra picks the mode in
 * onCreate. onCreate hides the field that mode does not need. onSubmit attaches rules to the bound
 * fields, validates that mode's set of fields and, once the form reports success, sends the values
 * to UserEnrolPresenter or ProfilePresenter. Back navigation also follows the mode: a reset simply
 * finishes, while a change returns to EditProfileActivity.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.presenter.UserEnrolPresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

//Activity for changing password logged in via email or phone
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.newPassword)
    SmartAppCompatEditText newPasswordET;
    @BindView(R.id.confirmNewPassword)
    SmartAppCompatEditText confirmPasswordET;
    @BindView(R.id.changeButton)
    Button changeButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.oldPassword)
    SmartAppCompatEditText oldPasswordET;
    /**
     * Nullable because the bound layout may lack the OTP field; onCreate checks for null before
     * hiding it.
     */
    @Nullable
    @BindView(R.id.otpET)
    SmartAppCompatEditText otpET;
    @BindView(R.id.oldPassword_divider)
    View oldPasswordDivider;
    @BindView(R.id.otpET_divider)
    View otpETDivider;

    /**
     * Binds all four password inputs as one list.
     */
    @BindViews({R.id.otpET, R.id.oldPassword, R.id.newPassword, R.id.confirmNewPassword})
    public List<SmartAppCompatEditText> passwordEditForm;
    /**
     * Read once from the password_reset extra in onCreate; it then decides the visible fields,
     * which fields are validated, which request is sent and where back leads.
     */
    boolean resetPassword;
    /**
     * Both presenters and the form validator are created with the activity during field
     * initialisation, before onCreate runs.
     */
    UserEnrolPresenter userEnrolPresenter = new UserEnrolPresenter(this);
    ProfilePresenter profilePresenter = new ProfilePresenter(this);
    SmartForm smartForm = new SmartFormValidation();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        resetPassword = getIntent().getBooleanExtra("password_reset", false);

        // Reset mode hides the old-password field and its divider and relabels the title and
        // button; change mode hides the OTP field and its divider when the layout has them.
        if (resetPassword) {
            oldPasswordET.setVisibility(View.GONE);
            toolbarTitle.setText(getString(R.string.reset_password));
            changeButton.setText(getString(R.string.reset_password));
            oldPasswordDivider.setVisibility(View.GONE);
        } else {
            if (null != otpET) {
                otpET.setVisibility(View.GONE);
                otpETDivider.setVisibility(View.GONE);
            }
        }


    }

    @OnClick(R.id.changeButton)
    void onSubmit() {

        // Gives the OTP field a six-character minimum and its error text.
        otpET.setMinLength(6);
        otpET.setLengthError("Please enter valid OTP with 6 digits");

        // New and confirm passwords must match each other, and both must pass the same strength
        // pattern: lookaheads for a lowercase letter, an uppercase letter, a digit, one of ! @ # $
        // % ^ & * ;, and eight characters. For example, abcdef1! has no uppercase letter, so the
        // second lookahead fails.
        newPasswordET.matchesWith(confirmPasswordET);
        newPasswordET.setMatchFailedText(getString(R.string.password_mismatch));

        //one number, one lower case and upper case, one special character, min 8 chars
        newPasswordET.addValidation(Pattern.compile("^(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[0-9].*)(?=.*[!@#\\$%\\^&\\*\\;].*)(?=.{8})"));
        newPasswordET.onPatternValidationFailed(getString(R.string.pass_regex_failed));

        confirmPasswordET.addValidation(Pattern.compile("^(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[0-9].*)(?=.*[!@#\\$%\\^&\\*\\;].*)(?=.{8})"));
        confirmPasswordET.onPatternValidationFailed(getString(R.string.pass_regex_failed));

        // Reset validates the OTP in place of the old password; change validates the old password
        // and ignores the OTP.
        if (resetPassword)
            smartForm.validateFields(newPasswordET, confirmPasswordET, otpET);
        else
            smartForm.validateFields(newPasswordET, confirmPasswordET, oldPasswordET);


        smartForm
                .setOnValidatedListener(new OnValidatedListener() {
                    @Override
                    public void onSuccess() {
                        Map<String, String> params = new HashMap<>();

                        if (resetPassword) {
                            //OTP is sent only when resetting a forgotten password, not when changing it
                            if (UserEnrolPresenter.RESET_METHOD == UserEnrolPresenter.VIA_EMAIL) {
                                String email = Prefs
                                        .with(getApplicationContext()).getString(SharedPreferencesName.EMAIL, "");
                                params.put(SharedPreferencesName.EMAIL, email);
                            } else {
                                String phoneNumber = Prefs
                                        .with(getApplicationContext()).getString(SharedPreferencesName.PHONE_NUMBER, "");
                                params.put(SharedPreferencesName.PHONE_NUMBER, phoneNumber);
                            }

                            // The OTP is sent only when the field exists in the layout.
                            if (null != otpET)
                                params.put("otp", otpET.getText().toString());
                            params.put("password", newPasswordET.getText().toString());
                            params.put("confirmPassword", confirmPasswordET.getText().toString());

                            userEnrolPresenter.resetPassword(params);
                        } else {
                            // A change sends the current, new and confirmation passwords under
                            // their own key names to ProfilePresenter.
                            params.put("currentPassword", oldPasswordET.getText().toString());
                            params.put("newPassword", newPasswordET.getText().toString());
                            params.put("confirmNewPassword", confirmPasswordET.getText().toString());
                            profilePresenter.changePassword(params);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * A reset just finishes; a change opens EditProfileActivity with the right-slide animation and
     * then finishes.
     */
    @OnClick(R.id.backButton)
    void onBack() {
        if (resetPassword) {
            finish();
        } else {
            startActivity(new Intent(this, EditProfileActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first and then onBack, so in change mode
        // EditProfileActivity is also started.
        super.onBackPressed();
        onBack();
    }
}
