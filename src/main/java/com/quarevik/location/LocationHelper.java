package com.quarevik.location;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.location.LocationSettingsActivity;
import com.quarevik.util.AppConstants;

/**
 * Checks that device location is on. When it is, the listener hears true at once; when it is not,
 * the user is asked to turn it on, and the answer reaches the activity's onActivityResult with
 * request code REQUEST_CHECK_SETTINGS (1): RESULT_OK once location is on, RESULT_CANCELED if not.
 */
public class LocationHelper {

    /** Set by the screens once location is known to be on. */
    public static boolean LOCATION_ON = false;

    /** The activity is the one checkLocationAvailability is later given; nothing is kept. */
    public LocationHelper(Activity activity) {
    }

    public void checkLocationAvailability(Activity activity, onLocationCheckedListener listener) {
        if (LocationSettingsActivity.isLocationOn(activity)) {
            listener.onLocationChecked(true);
        } else {
            activity.startActivityForResult(new Intent(activity, LocationSettingsActivity.class),
                    AppConstants.REQUEST_CHECK_SETTINGS);
        }
    }

    public interface onLocationCheckedListener {
        void onLocationChecked(boolean checked);
    }
}
