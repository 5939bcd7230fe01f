/*
 * Shows the user's profile as a locked form and lets the user unlock it, edit names, date of birth
 * and gender, and send the changes through ProfilePresenter. onCreate binds the views and asks the
 * presenter for the profile. setData then fills the form from values held in Prefs, installs the
 * date dialog and gender choices, and creates the image chooser. The edit button unlocks the
 * fields, the save view collects the non-empty ones into a map for the presenter, and a newly
 * cropped picture is uploaded as soon as it is chosen. Back and change-password both finish this
 * screen after starting the next one.
 */
package com.quarevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.ImageChooser;
import com.quarevik.util.ImageUploadService;
import com.quarevik.util.MultiPartHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class EditProfileActivity extends BaseActivity {

    /**
     * Created during field initialisation with this activity as its argument, so it exists before
     * onCreate runs and before any view is bound.
     */
    ProfilePresenter profilePresenter = new ProfilePresenter(this);

    @BindView(R.id.middleNameET)
    EditText middleNameET;
    @BindView(R.id.firstNameET)
    EditText firstNameET;
    @BindView(R.id.lastNameET)
    EditText lastNameET;

    @BindView(R.id.dobET)
    EditText dobET;
    @BindView(R.id.genderSpinner)
    Spinner genderSpinner;
    @BindView(R.id.profilePicIV)
    ImageView profilePicIV;
    /**
     * Assigned only in setData; onActivityResult and onRequestPermissionsResult forward to it, so
     * both rely on setData having run first.
     */
    private ImageChooser mImageChooser;
    /**
     * Holds the multipart part built from the most recent successful crop; the same part is handed
     * straight to the presenter for upload.
     */
    MultipartBody.Part profilePicture;
    /**
     * Static, so one flag is shared by every instance and stays true for the life of the process
     * once any crop succeeds; nothing in this class sets it back to false.
     */
    public static  boolean isImageEdited=false;
    @BindView(R.id.editButton)
    Button editButton;
    @BindView(R.id.saveTV)
    TextView saveTV;
    @BindView(R.id.editProfileIV)
    ImageView editProfileIV;
    @BindView(R.id.changePasswordButton)
    TextView changePassword;

    /**
     * Starts ChangePasswordActivity with password_reset set to false and a slide-left animation,
     * then finishes this activity so it leaves the back stack.
     */
    @OnClick(R.id.changePasswordButton)
    void onChangePassword() {
        Log.i("com.quarevik", "onClick: ChangePassword");

        Intent changePasswordIntent = new Intent(this, ChangePasswordActivity.class);
        changePasswordIntent.putExtra("password_reset", false);
        startActivity(changePasswordIntent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Must follow setContentView, which supplies the views that binding looks up by id.
        ButterKnife.bind(this);
        profilePresenter.getUserProfile();
    }

    /**
     * Fills the form from the profile values held in Prefs and locks every field first; any key
     * missing from Prefs shows as an empty default.
     */
    public void setData() throws ParseException {
        enableEditMode(false);
        firstNameET.setText(Prefs.with(this).getString(SharedPreferencesName.FIRST_NAME, ""));
        middleNameET.setText(Prefs.with(this).getString(SharedPreferencesName.MIDDLE_NAME, ""));
        lastNameET.setText(Prefs.with(this).getString(SharedPreferencesName.LAST_NAME, ""));
        // Not focusable, so a tap fires the click listener and opens the date dialog instead of
        // the keyboard.
        dobET.setFocusable(false);
        dobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.showDateOfBirthDialog(dobET);
            }
        });
        // The stored date is reformatted for display by CommonUtils, and callUpdateProfile later
        // sends whatever text this field shows, in that display format.
        dobET.setText(CommonUtils.convertDateFormat(Prefs.with(this).getString(SharedPreferencesName.DOB, "")));

        mImageChooser = new ImageChooser(this);

        // The stored picture value is appended to BASE_URL, so Prefs is expected to hold a path
        // relative to that base rather than a full address.
        Picasso.with(getApplicationContext()).load(BuildConfig.BASE_URL + Prefs.with(this).getString(SharedPreferencesName.PROFILE_PIC, "")).into(profilePicIV);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.gender_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);
        // The saved gender is applied only when the resource array has at least one entry.
        if (getResources().getStringArray(R.array.gender_array).length > 0) {
            CommonUtils.setSpinnerItemByValue(genderSpinner, Prefs.with(this).getString(SharedPreferencesName.GENDER, ""));
        }
    }

    /**
     * True swaps the edit button for the save view, shows the picture edit icon and enables every
     * input. False reverses this, except that editProfileIV keeps its current visibility and only
     * stops taking clicks.
     */
    public void enableEditMode(boolean isEdit) {
        if (isEdit) {
            editButton.setVisibility(View.GONE);
            saveTV.setVisibility(View.VISIBLE);
            editProfileIV.setVisibility(View.VISIBLE);
            firstNameET.setEnabled(true);
            middleNameET.setEnabled(true);
            lastNameET.setEnabled(true);
            dobET.setEnabled(true);
            genderSpinner.setEnabled(true);
            editProfileIV.setClickable(true);

        } else {
            editButton.setVisibility(View.VISIBLE);
            saveTV.setVisibility(View.GONE);
            firstNameET.setEnabled(false);
            middleNameET.setEnabled(false);
            lastNameET.setEnabled(false);
            dobET.setEnabled(false);
            genderSpinner.setEnabled(false);
            editProfileIV.setClickable(false);

        }
    }


    /**
     * Builds the update request from the form and leaves out any field whose text is empty, so
     * that field has no key in the map. Example: first name "Ana", blank middle name and last name
     * "Ruiz" give firstName=Ana and lastName=Ruiz, plus dateOfBirth and gender when those are
     * non-empty.
     */
    private void callUpdateProfile() {
        Map<String, String> updateProfile = new HashMap<>();
        if (!firstNameET.getText().toString().equals("")) {
            updateProfile.put("firstName", firstNameET.getText().toString());
        }
        if (!middleNameET.getText().toString().equals("")) {
            updateProfile.put("middleName", middleNameET.getText().toString());
        }
        if (!lastNameET.getText().toString().equals("")) {
            updateProfile.put("lastName", lastNameET.getText().toString());
        }
        if (!dobET.getText().toString().equals("")) {
            updateProfile.put("dateOfBirth", dobET.getText().toString());
        }

        if (!genderSpinner.getSelectedItem().toString().equals("")) {
            updateProfile.put("gender", genderSpinner.getSelectedItem().toString());
        }


        profilePresenter.updateUserProfile(updateProfile);
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.editProfileIV:
                ImageUploadService.requestImageUpload(this, mImageChooser, new ImageUploadService.ImageUpload() {
                    @Override
                    public void onSuccess(File croppedImage) {
                        isImageEdited=true;
                        profilePicture = MultiPartHelper.createPart("image",
                                "image/*", croppedImage);
                        profilePresenter.updateProfilePicture(profilePicture);
                        Glide.with(EditProfileActivity.this)
                                .load(croppedImage).into(profilePicIV);
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
                break;
            case  R.id.backButton:
                onBackPressed();
                break;

            case R.id.saveTV:
                callUpdateProfile();
                break;

            case R.id.editButton:
                enableEditMode(true);
                break;
            // The binding class sends changePasswordButton clicks to onChangePassword, not to this
            // case.
            case R.id.changePasswordButton:
                Log.i("com.quarevik", "onClick: ChangePassword");

                Intent changePasswordIntent = new Intent(this, ChangePasswordActivity.class);
                changePasswordIntent.putExtra("password_reset", false);
                startActivity(changePasswordIntent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                finish();
                break;
        }
    }

    /**
     * The super call runs first; backButtonAction then opens HomeActivity through the presenter
     * with a slide-right animation and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backButtonAction();
    }

    /**
     * Forwards activity results to mImageChooser so it can complete a pick started from the
     * picture case of onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImageChooser.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission answers are forwarded to mImageChooser the same way, after the super call.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mImageChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void backButtonAction() {
        profilePresenter.displayActivity(new HomeActivity());
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }


}
