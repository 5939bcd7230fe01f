package com.quarevik.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.quarevik.R;
import com.quarevik.network.ServiceRequestRepo;
import com.quarevik.presenter.ServiceRequestPresenter;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Parent Activity that feed its sub classes with useful methods and class instances
 */

public abstract class BaseActivity extends AppCompatActivity implements AppConstants {

    /**
     * One Gson instance is shared by every activity for saveObject and getObject.
     */
    private static Gson GSON = new Gson();
    /**
     * The field is static, so it references only the most recent popup. A later call replaces the
     * reference.
     */
    public static Dialog ratingPopUp;
    public GlobalClass globalClass;
    public ValidateClass validate;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    static {
        // Lets AppCompat load vector drawables from resources. It sits in a static block so it
        // runs before any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Log.e(TAG, "static initializer: We are here");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This cast fails unless the app's Application class is GlobalClass.
        globalClass = (GlobalClass) this.getApplication();
        validate = new ValidateClass();
        sharedPreferences = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
        // These fields stay null until onCreate runs, so saveObject must not be called before
        // then.
        editor = sharedPreferences.edit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignore) {

        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity as current each time it resumes, so the last resumed activity
        // wins.
        globalClass.setCurrentActivity(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Used to save any object to SharedPreference,.
     * Make sure to pass the correct class type being saved
     *
     * @param object: Object you want to save
     * @param key     : Key of the object you want to save, and will uniquely be used to
     *                distinguish different objects. Will get an illegal argument exception if
     *                passed  key is null or blank
     */
    public void saveObject(String key, Object object) {

        // Stored as Gson JSON. apply() makes the new value readable at once but writes to disk in
        // the background.
        if (object == null)
            throw new IllegalArgumentException("object is null");

        if (key == null || key.equals(""))
            throw new IllegalArgumentException("key is empty or null");


        sharedPreferences
                .edit()

                //Sets the key and value for the object being saved
                .putString(key, GSON.toJson(object))

                //Now letting android handle saving in the background
                .apply();
    }

    /**
     * Used to get an object from share preference,.
     * Make sure to return the correct class type being stored
     *
     * @param classType: Type of class that is expected to be returned,
     * @param key        : Key of unique object you want to retrieve,
     * @return T
     * @throws IllegalArgumentException: Will get an illegal argument exception
     *                                   if the correct class type isn't passed.
     */
    public <T> T getObject(String key, Class<T> classType) {

        // Fetches the preferences directly instead of using the field, so this works before
        // onCreate once the base context is attached.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

        //Returns null if object is not found
        String json = prefs.getString(key, null);

        if (json == null)
            return null;

        // A missing key returns null rather than throwing. Any Gson parse failure is rethrown as
        // IllegalArgumentException.
        try {
            return GSON.fromJson(json, classType);

        } catch (Exception e) {
            throw new IllegalArgumentException("Object stored with key " + key + " is instanceof other class");
        }
    }

    /**
     * The popup is modal: back presses and outside taps do not close it. Any failure while
     * building it is printed, and the popup is not shown.
     */
    public void showRatingPopup(Activity activity, String assignedTo, String driverName, final String driverPicUrl, final boolean Courier) {
        try {
            ratingPopUp = new Dialog(activity, R.style.Theme_AppCompat_Translucent);
            ratingPopUp.setContentView(R.layout.dialog_rating);
            // Dims the background at 0.6 on a scale from 0 (no dimming) to 1 (opaque black).
            ratingPopUp.getWindow().getAttributes().dimAmount = .6f;
            ratingPopUp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ratingPopUp.setCancelable(false);
            ratingPopUp.setCanceledOnTouchOutside(false);
            TextView driver_name = ratingPopUp.findViewById(R.id.driverNameTV);
            driver_name.setText(driverName);
            final ImageView driverPicIV = ratingPopUp.findViewById(R.id.driverPicIV);
            // The picture loads only for a non-empty URL. Otherwise the layout's own image stays.
            if (driverPicUrl != null && !driverPicUrl.isEmpty()) {
                // Glide is tied to this activity's lifecycle, not to the activity argument.
                Glide.with(this)
                        .load(driverPicUrl)
                        .asBitmap()
                        .into(new BitmapImageViewTarget(driverPicIV) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Draws the loaded bitmap as a circle.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                driverPicIV.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            final CustomRatingBar ratingBar = ratingPopUp.findViewById(R.id.ratingBar);
            final EditText ratingET = ratingPopUp.findViewById(R.id.ratingET);
            Button submitRatingButton = ratingPopUp.findViewById(R.id.submitRatingButton);
            submitRatingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // assignedTo is the id of the request the rated driver was assigned to.
                    Map<String, String> rating = new HashMap<>();
                    rating.put("stars", String.valueOf(ratingBar.getScore()));
                    rating.put("reason", ratingET.getText().toString());
                    ratingPopUp.dismiss();
                    new ServiceRequestRepo(new ServiceRequestPresenter(activity)).rateDriver(assignedTo, rating);
                }
            });


            ratingPopUp.show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
