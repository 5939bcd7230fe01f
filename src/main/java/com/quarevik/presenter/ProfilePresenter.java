/*
 * Serves the profile, vehicle-type and industry-vertical data for several activities. Public
 * request methods forward to a ProfileRepo built around this presenter. The matching success
 * handlers save returned fields into Prefs, refill spinner adapters or update whichever activity
 * the presenter's context is. Many handlers cast that context to one activity type, so each must
 * run only from the activity it expects. Spinner adapters must be built by the setUp methods
 * before their success handlers run. The vertical, selection, vehicle-type and category lists are
 * static, so every ProfilePresenter instance shares them.
 */
package com.quarevik.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.quarevik.R;
import com.quarevik.activities.EditProfileActivity;
import com.quarevik.activities.HelpCenterActivity;
import com.quarevik.activities.HomeActivity;
import com.quarevik.activities.LoginActivity;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.activities.SplashActivity;
import com.quarevik.activities.TruckInformationActivity;
import com.quarevik.network.ProfileRepo;
import com.quarevik.responses.contactUsResponse.ContactUsResponse;
import com.quarevik.responses.industryVerticalsResponse.IndustryVerticalsResponse;
import com.quarevik.responses.profileResponse.ProfileResponse;
import com.quarevik.responses.updateProfileResponse.UpdateProfileResponse;
import com.quarevik.responses.vehiclesResponse.Category;
import com.quarevik.responses.vehiclesResponse.Datum;
import com.quarevik.responses.vehiclesResponse.VehiclesResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.util.Adapter;
import com.quarevik.util.CommonUtils.AlertCallBackWithButtonsInterface;
import com.quarevik.util.DialogPopUps;
import com.quarevik.view.MainView;
import com.quarevik.view.MainViewImpl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.quarevik.sharedpreferences.SharedPreferencesName.*;
import static com.quarevik.util.GsonHelper.use;

public class ProfilePresenter extends MainPresenterImpl {

    private final static String TAG = "ProfilePresenter";
    /**
     * One flag per entry of vertArray. It is replaced with an all-false array each time verticals
     * load, and the multi-choice dialog updates it in place, so ticks persist between openings
     * until the next load.
     */
    public static boolean[] checkedItems;
    public static List<Datum> vehicleTypes = new ArrayList<>();
    public static Map<String, RequestBody> dataMap = new HashMap<>();
    /**
     * Verticals ticked in the dialog, in the order they were ticked; cleared whenever verticals
     * reload.
     */
    public static ArrayList<com.quarevik.responses.industryVerticalsResponse.Datum> selected = new ArrayList<>();
    /**
     * Loaded verticals in response order, the same order as verticalList and vertArray, so a
     * dialog index maps directly to an element here.
     */
    private static List<com.quarevik.responses.industryVerticalsResponse.Datum> industryVerticals = new ArrayList<>();
    /**
     * Categories of the vehicle type last picked in the vehicle spinner; refilled on every
     * selection.
     */
    public static List<Category> categories = new ArrayList<>();
    /**
     * Dialog labels rebuilt from verticalList after each added vertical, so once loading ends its
     * length matches checkedItems.
     */
    private CharSequence[] vertArray = new CharSequence[]{};
    private ArrayList<CharSequence> verticalList = new ArrayList<>();
    private ProfileRepo profileRepo;
    private ArrayAdapter<String> spinnerAdapter;
    private MainView mainView;
    private Context context;
    private Spinner industryVerticalSpinner;
    private Spinner vehicleTypeSpinner;
    private ArrayAdapter<String> vehicleTypeSpinnerAdapter;


    /**
     * The view helper and the repo are both handed this presenter rather than the context.
     */
    public ProfilePresenter(Context context) {
        super(context);
        this.mainView = new MainViewImpl(this);
        this.context = context;
        profileRepo = new ProfileRepo(this);
    }

    public void getUserProfile() {
        profileRepo.getUserProfile();
    }

    public void updateUserProfile(Map<String, String> params) {
        profileRepo.updateUserProfile(params);
    }

    public void onGetUserProfileSuccess(ProfileResponse profileResponse) {
        // Each field is saved to the default preference set, overwriting any value from an earlier
        // fetch.
        Prefs.with(context).save(FIRST_NAME, profileResponse.getData().getFirstName());
        Prefs.with(context).save(MIDDLE_NAME, profileResponse.getData().getMiddleName());
        Prefs.with(context).save(LAST_NAME, profileResponse.getData().getLastName());
        Prefs.with(context).save(GENDER, profileResponse.getData().getGender());
        Prefs.with(context).save(DOB, profileResponse.getData().getDateOfBirth());
        Prefs.with(context).save(EMAIL, profileResponse.getData().getEmail());
        Prefs.with(context).save(PHONE_NUMBER, profileResponse.getData().getPhoneNumber());
        Prefs.with(context).save(USER_ID, profileResponse.getData().getId());
        Prefs.with(context).save(PHONE_VERIFIED, profileResponse.getData().getPhoneNumberVerified());

        // Only the original-size picture URL is stored.
        Prefs.with(context).save(PROFILE_PIC, profileResponse.getData().getProfilePictureUrl().getOriginal());

        // What follows the save depends on the context's activity type; any other context gets
        // only the saved preferences.
        if (context instanceof SplashActivity) {

            // A requestId extra on the splash intent opens that request's detail screen; for
            // example, an extra "42" is passed on as requestId "42" in the bundle.
            if (((SplashActivity) context).getIntent().hasExtra("requestId")) {
                Bundle bundle = new Bundle();
                String requestId = ((SplashActivity) context).getIntent().getStringExtra("requestId");
                Log.i(TAG, "initializeData: requestId " + requestId);
                bundle.putString("requestId", requestId);
                displayActivity(new ServiceRequestDetailActivity(), bundle);
                ((SplashActivity) context).overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
                ((SplashActivity) context).finish();
            } else {
                // Without a requestId the splash goes to the home screen; finishing the splash
                // keeps it out of the back stack.
                displayActivity(new HomeActivity());
                ((SplashActivity) context).overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
                ((SplashActivity) context).finish();
            }

        } else if (context instanceof LoginActivity) {
            mainView.showToast(context.getString(R.string.login_success), Toast.LENGTH_LONG);
            Log.e(TAG, "signInSuccessful");
            // CLEAR_TOP with NEW_TASK starts home, and finishing the login activity then stops
            // back navigation from returning to login.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ((LoginActivity) context).overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
            ((LoginActivity) context).finish();

        } else if (context instanceof EditProfileActivity) {
            EditProfileActivity editProfileActivity = (EditProfileActivity) context;
            try {
                // A ParseException from setData is only printed, so the edit screen stays open
                // either way.
                editProfileActivity.setData();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    public void onUpdateUserProfileSuccess(UpdateProfileResponse updateProfileResponse) {
        // The context must be an EditProfileActivity, or this cast throws before anything is
        // saved.
        EditProfileActivity editProfileActivity = (EditProfileActivity) context;
        // Only the five editable fields are refreshed; email, phone and picture keep their stored
        // values.
        Prefs.with(context).save(FIRST_NAME, updateProfileResponse.getData().getFirstName());
        Prefs.with(context).save(MIDDLE_NAME, updateProfileResponse.getData().getMiddleName());
        Prefs.with(context).save(LAST_NAME, updateProfileResponse.getData().getLastName());
        Prefs.with(context).save(DOB, updateProfileResponse.getData().getDateOfBirth());
        Prefs.with(context).save(GENDER, updateProfileResponse.getData().getGender());
        // The server's message is shown with the OK text as the only button label passed.
        DialogPopUps.alertPopUp(context, updateProfileResponse.getMessage(),
                context.getString(R.string.ok), null, new
                        AlertCallBackWithButtonsInterface() {
                    @Override
                    public void positiveClick() {
                    }

                    @Override
                    public void negativeClick() {
                        // Edit mode is switched off only through this negativeClick; positiveClick
                        // does nothing.
                        editProfileActivity.enableEditMode(false);
                    }
                });
    }


    public void updateProfilePicture(MultipartBody.Part body) {
        profileRepo.updateProfilePicture(body);
        // The JSON dump is logged after the upload request has been issued.
        Log.e(TAG, "updateProfilePicture: " + use().toJson(body));
    }

    public void changePassword(Map<String, String> param) {
        profileRepo.changePassword(param);
    }

    public void getIndustryVerticals() {
        profileRepo.getIndustryVerticals();
    }

    /**
     * setUpIndustryVerticalsSpinner must run first, because spinnerAdapter is only created there.
     */
    public void onGetIndustryVerticalsSuccess(IndustryVerticalsResponse industryVerticalsResponse) {
        industryVerticals.clear();
        selected.clear();
        // Resetting the lists also drops any vertical ID saved from an earlier selection in the
        // booking preferences.
        Prefs.with(context, BOOKING_DATA).remove(INDUSTRY_VERTICAL);
        verticalList.clear();
        spinnerAdapter.clear();
        for (com.quarevik.responses.industryVerticalsResponse.Datum data : industryVerticalsResponse.getData()) {
            industryVerticals.add(data);
            spinnerAdapter.notifyDataSetChanged();
            spinnerAdapter.add(data.getVerticalName());
            verticalList.add(data.getVerticalName());
            // Both arrays are rebuilt on every pass; with three verticals, the final pass leaves
            // three labels and three false flags.
            vertArray = verticalList.toArray(new CharSequence[verticalList.size()]);
            checkedItems = new boolean[vertArray.length];
            Adapter.notifyDataSetChanged();
            Log.i(TAG, "setUpIndustryVerticalsSpinner: Verticals Size " + industryVerticals.size());

        }
    }

    public void setUpIndustryVerticalsSpinner() {
        // The adapter is not attached to any spinner here; it is only registered with the Adapter
        // helper.
        spinnerAdapter = new ArrayAdapter<>(context, R.layout.spinner_item);
        Adapter.register(spinnerAdapter);
    }

    /**
     * Before verticals load, vertArray is empty and checkedItems is null, so the dialog lists
     * nothing.
     */
    public void setupIVSpinner() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.industry_verticals)
                .setMultiChoiceItems(vertArray, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // If the user checked the item, add it to the selected items
                            Log.e(TAG, "onClick: " + industryVerticals.get(which).getVerticalName());

                            // A tick appends the vertical to selected, and the index also marks
                            // checkedItems so the tick shows next time.
                            selected.add(industryVerticals.get(which));
                            checkedItems[which] = true;

                            Log.e(TAG, "LIST SIZE (on add) " + selected.size());
                            // Only the most recently ticked ID is kept. Ticking A then B stores
                            // B's ID, and unticking B still leaves B's ID stored.
                            Prefs.with(context, BOOKING_DATA).save(INDUSTRY_VERTICAL, industryVerticals.get(which).getId());
                        } else if (selected.contains(industryVerticals.get(which))) {
                            // Else, if the item is already in the array, remove it
                            selected.remove(industryVerticals.get(which));
                            // Unticking removes the vertical from selected but does not touch the
                            // saved INDUSTRY_VERTICAL.
                            checkedItems[which] = false;
                            Log.e(TAG, "LIST SIZE (on remove) " + selected.size());
                        }
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // OK leaves selected and checkedItems as ticked; only the helper's
                        // adapters are notified.
                        Adapter.notifyDataSetChanged();

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only dismisses the dialog, so ticks made before Cancel stay in
                        // selected and checkedItems.
                        dialog.dismiss();
                    }
                });
        // Create the AlertDialog object
        builder.create();
        builder.show();
    }

    public void getVehicles() {
        profileRepo.getVehicles();
    }

    /**
     * setUpVehicleTypeSpinner must have run and the context must be a TruckInformationActivity, or
     * this method throws.
     */
    public void getVehiclesSuccess(VehiclesResponse vehicleResponse) {
        vehicleTypes.clear();
        vehicleTypeSpinnerAdapter.clear();
        final TruckInformationActivity truckInformationActivity = (TruckInformationActivity) context;
        for (Datum data : vehicleResponse.getData()) {
            vehicleTypes.add(data);
            // The spinner shows each type's duty class, appended in the same order as
            // vehicleTypes, so a spinner position indexes vehicleTypes directly.
            vehicleTypeSpinnerAdapter.add(data.getDutyClass());
            Log.i(TAG, "getVehiclesSuccess: " + vehicleTypes.size());

            // The listener reads vehicleTypes when a selection happens, not when it is set, so it
            // sees the full list once loading ends.
            vehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Categories are cleared and the recycler notified first, so a type with no
                    // categories leaves the list empty.
                    categories.clear();
                    Adapter.notifyDataSetChanged(truckInformationActivity.vehicleCategoryRecyclerView.getAdapter());
                    // The chosen type's name and ID go to the booking preferences, replacing the
                    // previous choice.
                    Prefs.with(context, BOOKING_DATA).save(VEHICLE_TYPE_NAME, vehicleTypes.get(position).getDutyClass());
                    Prefs.with(context, BOOKING_DATA).save(VEHICLE_TYPE,
                            vehicleTypes.get(position).getId());

                    for (Category category : vehicleTypes.get(position).getCategories()) {
                        categories.add(category);
                        Log.e(TAG, "onItemSelectedCATEGORY: " + category.getName());
                        Adapter.notifyDataSetChanged(truckInformationActivity.vehicleCategoryRecyclerView.getAdapter());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called before getVehiclesSuccess, since it stores the spinner and creates the
     * adapter that handler fills.
     */
    public void setUpVehicleTypeSpinner(Spinner vehicleTypeSpinner) {
        this.vehicleTypeSpinner = vehicleTypeSpinner;
        vehicleTypeSpinnerAdapter = new ArrayAdapter<>(context, R.layout.spinner_item);
        vehicleTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleTypeSpinner.setAdapter(vehicleTypeSpinnerAdapter);
        Adapter.register(vehicleTypeSpinnerAdapter);
    }

    public void sendUserMessage(Map<String, String> msgData) {
        profileRepo.sendUserMessage(msgData);
    }

    /**
     * The context must be a HelpCenterActivity. On success the enquiry type resets to its first
     * entry and the message text is cleared.
     */
    public void getMessageSuccess(ContactUsResponse contactUsResponse) {
        HelpCenterActivity activity = (HelpCenterActivity) context;
        activity.enquiryTypeSpinner.setSelection(0);
        activity.userMessageTextView.setText("");
    }
}
