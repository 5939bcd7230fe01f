/*
 * Static helpers shared across the Android app: alert dialogs, Play Services checks with a push
 * registration id, date, time and duration formatting, EXIF-based image rotation with
 * recompression, runtime permission requests, great-circle distance, and mapping numeric pickup
 * and delivery status codes to display labels. The only shared state is the private
 * SharedPreferences file that storeRegistrationId writes and getRegistrationId reads, the
 * application object's deviceToken field set by registerGCM, and the mutable DATE_FORMAT pattern.
 * Several methods cast the given Context to Activity or GlobalClass, so callers must pass those
 * types. Status constants such as ENDED come from the implemented AppConstants interface.
 */
package com.quarevik.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.model.MyBookingData.SuccessfulTask;
import com.quarevik.model.MyBookingData.UpcomingTask;
import com.quarevik.presenter.MainPresenter;
import com.quarevik.presenter.MainPresenterImpl;
import com.quarevik.responses.taskDetail.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Implementing AppConstants lets the status-mapping methods use ENDED without qualifying it.
 */
public class CommonUtils implements AppConstants {
    private static final String TAG = CommonUtils.class.getSimpleName();
    /**
     * This field is public and not final, and getDropOffDate(String, int) reads it on every call.
     * Reassigning it changes both the parse and the output pattern of that method.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * Reads an int field declared directly on cls by reflection and returns its value, or -1 on
     * any failure. Because getDeclaredField skips inherited fields, those are not found. Passing
     * the Field itself as the target object only works for static fields, since the object
     * argument is ignored for them. An instance field, a private field or a non-int field throws
     * and yields -1.
     */
    public static int getIdFromName(String name, Class<?> cls) {

        try {

            Field fld = cls.getDeclaredField(name);
            return fld.getInt(fld);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return -1;
    }

    /**
     * Shortcut for a dialog titled "Error" whose single OK button only dismisses it.
     */
    public static void showDialog(Context context, String message) {
        CommonUtils.showDialog(context, "Error", message, null, null, false, "OK");
    }

    /**
     * Same as the full overload, but both buttons only dismiss. The Cancel button appears only
     * when showCancel is true.
     */
    public static void showDialog(Context context, String title, String message, boolean showCancel) {
        CommonUtils.showDialog(context, title, message, null, null, showCancel, "OK");
    }

    /**
     * Wraps the context in the light AppCompat dialog theme, so the dialog uses that theme
     * whatever the caller's theme is. A null listener falls back to a dismiss-only handler. The
     * negative listener is used only when showCancel is true, and the button is then always
     * labelled "Cancel".
     */
    public static void showDialog(Context context, String title, String message,
                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative,
                                  boolean showCancel, String positiveString) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_Dialog);
        AlertDialog.Builder alert = new AlertDialog.Builder(ctw)
                .setTitle(title)
                .setMessage(message);

        // A single fallback instance serves either button and only closes the dialog.
        DialogInterface.OnClickListener defaultListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        alert.setPositiveButton(positiveString, (positive == null) ? defaultListener : positive);

        if (showCancel) {
            alert.setNegativeButton("Cancel", (negative == null) ? defaultListener : negative);
        }
        alert.show();
    }

    /**
     * Matches the SIM's country ISO code against R.array.CountryCodes, whose entries are read as
     * "code,ISO", and returns the part before the comma. The SIM value is upper-cased and both
     * sides are trimmed, so a SIM value "ab" matches an entry "X, AB" and returns "X". The first
     * match wins. With no match the result is "". An entry without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getCountryZipCode(Activity activity) {
        String CountryID = "";
        String CountryZipCode = "";

        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        CountryID = manager.getSimCountryIso().toUpperCase();
        String[] countryCodes = activity.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < countryCodes.length; i++) {
            String[] parts = countryCodes[i].split(",");
            if (parts[1].trim().equals(CountryID.trim())) {
                CountryZipCode = parts[0];
                break;
            }
        }
        return CountryZipCode;
    }

    /**
     * Loads the stored registration id into GlobalClass.deviceToken, but only when Play Services
     * are available. When nothing is stored, it hands off to registerInBackground. Any exception,
     * including a ClassCastException from checkPlayServices when the context is not an Activity,
     * is swallowed. The token is then logged whatever path was taken, so it may still hold an
     * earlier value.
     */
    public static void registerGCM(Context context) {
        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        try {
            if (checkPlayServices(context)) {
                globalClass.deviceToken = getRegistrationId(context);
                if (globalClass.deviceToken.isEmpty()) {
                    registerInBackground(context);
                }
            } else {
                Log.i("TAG", "No valid Google Play Services APK found.");
            }
        } catch (Exception e) {
        }
        android.util.Log.e("Device token>>", globalClass.deviceToken);
    }

    /**
     * Request code for the Play Services error dialog, so the resolution result returns to the
     * activity under this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Returns true only when Play Services report SUCCESS. On any other result it either shows the
     * system resolution dialog (for a user-recoverable error) or finishes the activity, and
     * returns false either way. Both failure paths cast context to Activity.
     */
    public static boolean checkPlayServices(Context context) {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("TAG", "This device is not supported.");
                ((Activity) context).finish();
            }
            return false;
        }
        return true;
    }

    private static void registerInBackground(final Context context) {
    }

    /**
     * commit() writes synchronously, so a getRegistrationId call right after this one sees the new
     * value.
     */
    public static void storeRegistrationId(Context context, String regId) {

        final SharedPreferences prefs = getGcmPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.commit();
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private static SharedPreferences getGcmPreferences(Context context) {
        // storeRegistrationId and getRegistrationId both go through this one private file name, so
        // it must stay the same for both to see the same data.
        return context.getSharedPreferences("com.quarevik",
                Context.MODE_PRIVATE);
    }

    /**
     * Key shared by the store and read methods for the registration id.
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";


    /**
     * Returns the stored registration id. It returns "" when none is stored, because "" is the
     * read default, so callers can test isEmpty() without a null check, as registerGCM does.
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i("TAG", "Registration not found.");
            return "";
        }
        prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        return registrationId;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" with English month rules and reformats the value as "MMM d,
     * yyyy hh:mm a" in the device locale. Both formats use the default time zone, so the clock
     * value is not shifted. For example, a time of 13:05:00 comes out as "01:05 PM" after the date
     * part. On a parse failure the input string is returned unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    public static String timeZoneConverterReverse(String utcDate, Boolean status) {
        Log.e("===", "==" + utcDate);

        final String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dff;
        dff = new SimpleDateFormat(dateFormat, Locale.ENGLISH);

        try {
            Date date = dff.parse(utcDate);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy hh:mm a");

            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return utcDate;
    }


    /**
     * Callback pair for an image dialog; implementers receive one call per button press.
     */
    public interface ImageDialogButtonsInterface {
        void delete();

        void edit();
    }

    public interface AlertCallBackInterface {
        void neutralClick();
    }

    /**
     * The window token comes from the focused view, so nothing happens when no view has focus. Any
     * exception from the input manager is ignored.
     */
    public static void hideKeyBoard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the device zone's raw UTC offset in whole minutes, as a string. The raw offset
     * leaves out daylight saving time. For example, UTC+5:30 gives 19800000 ms, which becomes
     * "330", and zones west of UTC give negative values such as "-300".
     */
    public static String timeZone() {

        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        Long minutes = TimeUnit.MINUTES.convert(offset, TimeUnit.MILLISECONDS);
        String offsetMinutes = Long.toString(minutes);
        Log.e("Timezone", offsetMinutes);
        return offsetMinutes;
    }

    /**
     * Current instant in UTC as "yyyy-MM-dd'T'HH:mm:ss", with no milliseconds or zone suffix.
     */
    public static String getCurrentDate() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        return df.format(cal.getTime());

    }

    /**
     * Current local time plus one hour, formatted with a space separator in the device time zone.
     * This differs from getCurrentDate, which uses UTC and a 'T' separator.
     */
    public static String getDropOffDate() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, 1);
        return df.format(cal.getTime());
    }

    /**
     * Callback for an input dialog; the positive handler gets the EditText so it can read the
     * entered text itself.
     */
    public interface AlertInputCallBackInterface {
        void positiveClick(EditText et);

        void negativeClick();
    }

    public interface AlertCallBackWithButtonsInterface {
        void positiveClick();

        void negativeClick();
    }

    /**
     * Callback for a feedback dialog. The positive handler receives the text field, the rating bar
     * and the dialog, so the implementer reads the values and closes the dialog.
     */
    public interface AlertFeedbackCallBackInterface {
        void positiveClick(EditText et, RatingBar ratingBar, Dialog dialog);

        void negativeClick();

        void fbShareClick();
    }


    /**
     * Filter for EditText fields. Returning "" drops the inserted text, and returning null keeps
     * it unchanged. The check is whether the whole inserted chunk is contained in a single space,
     * so typing one space is blocked. Pasting "a b" passes because the chunk as a whole is not
     * contained in " ". An empty source also returns "", which inserts nothing either way.
     */
    public static InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null && " ".contains("" + source)) {
                return "";
            }
            return null;
        }
    };

    /**
     * Rewrites the image file in place with upright pixels. It reads the EXIF orientation, decodes
     * the whole file, rotates it for the 90, 180 and 270 cases, then re-encodes it as JPEG at
     * quality 15 over the same path. Mirrored or transposed orientations are not rotated, but they
     * are still re-encoded. A missing file shows a toast and leaves everything untouched.
     */
    public static void handleImageRotation(Context context, File imageFile) {

        if (!imageFile.exists()) {
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // Unreadable EXIF data leaves this default, so processing continues as if no rotation were
        // needed.
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        try {
            ExifInterface ei = new ExifInterface(imageFile.getAbsolutePath());
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Decodes the image at full resolution; large camera images need matching memory.
        Bitmap thumbnail = BitmapFactory.decodeFile(imageFile.getAbsolutePath());


        // decodeFile returns null for data it cannot decode. The file is then left as it was.
        if (thumbnail == null) {
            Log.e(TAG, "Bitmap from File is null");
            return;
        }

        // The matrix is applied through createBitmap with filtering on, and the rotated copy
        // replaces the decoded bitmap. For 90 and 270 degrees, width and height swap.
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
            thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
            thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
            thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // Quality 15 out of 100 makes the file much smaller. This step runs even when no rotation
        // happened, so each call re-encodes the image and loses more detail.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 15, bytes);
        byte[] currentImage = bytes.toByteArray();

        try {
            // Overwrites the original bytes at the same path, so the source image cannot be
            // recovered afterwards.
            FileOutputStream fo = new FileOutputStream(imageFile);
            fo.write(currentImage);
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Deserialises JSON into cls with a fresh default Gson. Gson returns null for null or empty
     * input and throws JsonSyntaxException on malformed JSON, and this method does not catch it.
     */
    public static <T> T convertResponse(Class<T> cls, String result) {

        Gson gson = new Gson();
        return gson.fromJson(result, cls);
    }

    /**
     * On API level 21 and below this returns true without checking. From API 22 up it reports
     * whether the permission is currently granted.
     */
    public static boolean checkPermission(Activity activity, String permission) {

        boolean result = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            result = (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /**
     * Haversine great-circle distance in kilometres on a sphere with radius 6371 km. For two
     * points one degree of latitude apart on the same meridian, dLat is 0.017453 rad and a is
     * about 7.615e-5. That gives c = 2·asin(0.008727) ≈ 0.017453, so the result is about 111.19
     * km. The rounded km and meter values below only feed the log line; the returned value is the
     * unrounded distance.
     */
    public static double CalculationByDistance(LatLng StartP, LatLng EndP) {

        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = 6371 * c;
        double km = valueResult / 1;
        DecimalFormat newFormat = new DecimalFormat("####");
        int kmInDec = Integer.valueOf(newFormat.format(km));
        double meter = valueResult % 1000;
        int meterInDec = Integer.valueOf(newFormat.format(meter));
        Log.i("Radius Value", "" + valueResult + "   KM  " + kmInDec
                + " Meter   " + meterInDec);

        return valueResult;
    }


    /**
     * When Android says a rationale should be shown, only a long toast with the message appears
     * and no request is made on this call. Otherwise the system permission dialog opens, and its
     * result comes back in the activity's onRequestPermissionsResult with the given request code.
     */
    public static void requestPermission(Activity activity, String permission, int request, String message) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, request);
        }
    }

    /**
     * Requires an array of at least two permissions, because the first two entries are always
     * read. The toast replaces the request only when both of them need a rationale; in every other
     * case all entries in the array are requested together.
     */
    public static void requestPermissionMultiple(Activity activity, String[] permission, int request, String message) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission[0]) &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission[1])) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, permission, request);
        }
    }

    /**
     * ACTION_SENDTO with an "smsto:" URI opens an SMS composer addressed to phoneNo. If no app can
     * handle it, startActivity throws and a toast is shown instead.
     */
    public static void openMessageApp(Context context, String phoneNo) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("smsto:" + phoneNo));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, "Sorry, you don't have message app installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Converts a 24-hour "HH:mm" value to 12-hour text. "00:15" gives "12:15 AM", "12:30" gives
     * "12:30 PM", "18:05" gives "6:05 PM", and "09:00" keeps its leading zero as "09:00 AM". Only
     * the part after the first colon is used for minutes, so "18:05:00" also gives "6:05 PM". Any
     * parse or split failure returns "".
     */
    public static String getTimeAMPM(String time) {
        String schedule = "";
        try {
            String hh = time.split(":")[0];
            final String mm = time.split(":")[1];
            String ampm = "";
            if (Integer.parseInt(hh) >= 12) {
                ampm = "PM";
            } else {
                ampm = "AM";
            }
            if (Integer.parseInt(hh) == 0) {
                hh = "12";
            } else if (Integer.parseInt(hh) > 12) {
                hh = "" + (Integer.parseInt(hh) - 12);
            }
            schedule = hh + ":" + mm + " " + ampm;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return schedule;
    }


    /**
     * Picks a label from one of two tables. While the pickup task's status is not ENDED, the
     * pickup code is mapped; after that, the task's own delivery code is mapped. For pickup code
     * 6, the label depends on the bidding count: "Pending for approval" when bids exist, otherwise
     * "On market". A code with no case keeps the preset value: "" in general, or "Delivery Ended"
     * when both statuses are ENDED. The task and its pickup task must be non-null.
     */
    public static String displayTaskStatus(UpcomingTask upcomingTask) {

        String status = "";
        if (upcomingTask.getPickupTask().getStatus() == ENDED) {
            if (upcomingTask != null && (upcomingTask.getStatus() == ENDED)) {
                status = "Delivery Ended";

            }

        }

        if (upcomingTask.getPickupTask().getStatus() != ENDED) {
            switch (upcomingTask.getPickupTask().getStatus()) {
                case -3:
                    status = "Waiting for acknowledgement";
                    break;
                case -2:
                    status = "Accepted";
                    break;
                case -1:
                    status = "Accepted";
                    break;
                case 0:
                    status = "Pickup Upcoming";
                    break;
                case 1:
                    status = "Arrived at pickup";
                    break;
                case 2:
                    status = "Pickup Ended";
                    break;
                case 3:
                    status = "Pickup Failed";
                    break;
                case 4:
                    status = "Pickup Started";
                    break;
                case 5:
                    status = "Pickup Partial";
                    break;
                case 6:
                    if (upcomingTask.getBiddingCount() > 0) {
                        status = "Pending for approval";
                    } else {
                        status = "On market";
                    }
                    break;
                case 7:
                    status = "Pickup Accepted";
                    break;
                case 8:
                    status = "Pickup Decline";
                    break;
                case 9:
                    status = "Pickup Cancelled";
                    break;
                case 10:
                    status = "Pickup Deleted";
                    break;
                case 11:
                    status = "Pickup Ignored";
                    break;
            }
        } else {
            switch (upcomingTask.getStatus()) {
                case -3:
                    status = "Waiting for acknowledgement";
                    break;
                case -2:
                    status = "Accepted";
                    break;
                case -1:
                    status = "Accepted";
                    break;
                case 0:
                    status = "Delivery Upcoming";
                    break;
                case 1:
                    status = "Arrived at Delivery";
                    break;
                case 2:
                    status = "Delivery Ended";
                    break;
                case 3:
                    status = "Delivery Failed";
                    break;
                case 4:
                    status = "Delivery Started";
                    break;
                case 5:
                    status = "Delivery Partial";
                    break;
                case 6:
                    status = "Delivery Unassigned";
                    break;
                case 7:
                    status = "Pickup Finished";
                    break;
                case 8:
                    status = "Delivery Decline";
                    break;
                case 9:
                    status = "Delivery Cancel";
                    break;
                case 10:
                    status = "Delivery Deleted";
                    break;
                case 11:
                    status = "Delivery Ignored";
                    break;
            }
        }
        return status;
    }


    /**
     * Same two-table selection as the UpcomingTask overload, with different labels for completed
     * bookings. Code -3 reads "Bid Confirmed", pickup code 6 is always "Unassigned" with no
     * bidding check, and pickup code 12 adds "Booking Expired".
     */
    public static String displayTaskStatus(SuccessfulTask pastTask) {

        String status = "";
        if (pastTask.getPickupTask().getStatus() == ENDED) {
            if (pastTask != null && (pastTask.getStatus() == ENDED)) {
                status = "Delivery Ended";

            }

        }

        if (pastTask.getPickupTask().getStatus() != ENDED) {
            switch (pastTask.getPickupTask().getStatus()) {
                case -3:
                    status = "Bid Confirmed";
                    break;
                case -2:
                    status = "Accepted";
                    break;
                case -1:
                    status = "Accepted";
                    break;
                case 0:
                    status = "Pickup Upcoming";
                    break;
                case 1:
                    status = "Arrived at pickup";
                    break;
                case 2:
                    status = "Pickup Ended";
                    break;
                case 3:
                    status = "Pickup Failed";
                    break;
                case 4:
                    status = "Pickup Started";
                    break;
                case 5:
                    status = "Pickup Partial";
                    break;
                case 6:
                    status = "Unassigned";
                    break;
                case 7:
                    status = "Pickup Accepted";
                    break;
                case 8:
                    status = "Pickup Decline";
                    break;
                case 9:
                    status = "Pickup Cancelled";
                    break;
                case 10:
                    status = "Pickup Deleted";
                    break;
                case 11:
                    status = "Pickup Ignored";
                    break;
                case 12:
                    status = "Booking Expired";
                    break;
            }
        } else {
            switch (pastTask.getStatus()) {
                case -3:
                    status = "Bid Confirmed";
                    break;
                case -2:
                    status = "Accepted";
                    break;
                case -1:
                    status = "Accepted";
                    break;
                case 0:
                    status = "Delivery Upcoming";
                    break;
                case 1:
                    status = "Arrived at Delivery";
                    break;
                case 2:
                    status = "Delivery Ended";
                    break;
                case 3:
                    status = "Delivery Failed";
                    break;
                case 4:
                    status = "Delivery Started";
                    break;
                case 5:
                    status = "Delivery Partial";
                    break;
                case 6:
                    status = "Delivery Unassigned";
                    break;
                case 7:
                    status = "Pickup Finished";
                    break;
                case 8:
                    status = "Delivery Decline";
                    break;
                case 9:
                    status = "Delivery Cancel";
                    break;
                case 10:
                    status = "Delivery Deleted";
                    break;
                case 11:
                    status = "Delivery Ignored";
                    break;
            }
        }
        return status;
    }


    /**
     * Turns a count of seconds into words, choosing the singular for exactly 1 and leaving out
     * zero hours or minutes. "3725" gives "1 hr 2 mins 5 secs " and "3600" gives "1 hr 0 secs ",
     * always with a trailing space. Unparseable input counts as 0 and gives "0 secs ". Negative
     * input also ends as "0 secs ", because every part fails the greater-than-zero tests.
     */
    public static String secondsToHrMinSec(String seconds) {
        long totalSeconds = 0;
        try {
            totalSeconds = Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        long hr = 0;
        long min = 0;
        long sec = 0;
        StringBuffer text = new StringBuffer();
        hr = totalSeconds / 3600;
        min = (totalSeconds % 3600) / 60;
        sec = totalSeconds % 60;
        if (hr > 0 && hr != 1) {
            text.append(hr).append(" hrs ");
        } else if (hr > 0) {
            text.append(hr).append(" hr ");
        }
        if (min > 0 && min != 1) {
            text.append(min).append(" mins ");
        } else if (min > 0) {
            text.append(min).append(" min ");
        }
        if (sec > 0 && sec != 1) {
            text.append(sec).append(" secs ");
        } else if (sec > 0) {
            text.append(sec).append(" sec ");
        } else {
            text.append("0 secs ");
        }

        return text.toString();
    }

    /**
     * Parses pickupDate with DATE_FORMAT in the device time zone, adds dropTime seconds and
     * formats the result with the same pattern. Calendar carries overflow into the date, so "…
     * 23:30:00" plus 3600 gives the next day at 00:30:00. A parse failure returns "".
     */
    public static String getDropOffDate(String pickupDate, int dropTime) {

        DateFormat df = new SimpleDateFormat(DATE_FORMAT);
        try {
            Date d = df.parse(pickupDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.SECOND, dropTime);
            return df.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Maps the pickup status while it is not ENDED, and otherwise the delivery status. Unlike the
     * task overloads, there is no preset label, and pickup code 6 is always "Pending for
     * approval". Codes with no case return "". The pickup must be non-null, and the delivery must
     * be non-null once the pickup has ended.
     */
    public static String displayStatus(Data dataItem) {

        String status = "";
        if (dataItem.getPickup().getStatus() != ENDED) {
            switch (dataItem.getPickup().getStatus()) {
                case -3:
                    status = "Waiting for acknowledgement";
                    break;
                case -2:
                    status = "Accepted";
                    break;
                case -1:
                    status = "Accepted";
                    break;
                case 0:
                    status = "Pickup Upcoming";
                    break;
                case 1:
                    status = "Arrived at pickup";
                    break;
                case 2:
                    status = "Pickup Ended";
                    break;
                case 3:
                    status = "Pickup Failed";
                    break;
                case 4:
                    status = "Pickup Started";
                    break;
                case 5:
                    status = "Pickup Partial";
                    break;
                case 6:
                    status = "Pending for approval";
                    break;
                case 7:
                    status = "Pickup Accepted";
                    break;
                case 8:
                    status = "Pickup Decline";
                    break;
                case 9:
                    status = "Pickup Cancelled";
                    break;
                case 10:
                    status = "Pickup Deleted";
                    break;
                case 11:
                    status = "Pickup Ignored";
                    break;
            }
        } else {
            switch (dataItem.getDelivery().getStatus()) {
                case -3:
                    status = "Waiting for acknowledgement";
                    break;
                case -2:
                    status = "Accepted";
                    break;
                case -1:
                    status = "Accepted";
                    break;
                case 0:
                    status = "Delivery Upcoming";
                    break;
                case 1:
                    status = "Arrived at Delivery";
                    break;
                case 2:
                    status = "Delivery Ended";
                    break;
                case 3:
                    status = "Delivery Failed";
                    break;
                case 4:
                    status = "Delivery Started";
                    break;
                case 5:
                    status = "Delivery Partial";
                    break;
                case 6:
                    status = "Delivery Unassigned";
                    break;
                case 7:
                    status = "Pickup Finished";
                    break;
                case 8:
                    status = "Delivery Decline";
                    break;
                case 9:
                    status = "Delivery Cancel";
                    break;
                case 10:
                    status = "Delivery Deleted";
                    break;
                case 11:
                    status = "Delivery Ignored";
                    break;
            }

        }


        return status;
    }

    /**
     * Opens the app's Play Store page.
     */
    public static void getNewVersion(Context context) {

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // ACTION_VIEW on an https store URL is resolved by whichever installed app handles
            // such links, so either a store app or a browser may open.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id=" +
                            pInfo.packageName));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                intent.setData(Uri
                        .parse("https://play.google.com/store/apps/details?id=" +
                                pInfo.packageName));

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reorders "yyyy-MM-dd" into "dd-MM-yyyy" and passes a ParseException on to the caller.
     * SimpleDateFormat is lenient by default, so a month of 13 rolls over into the next year
     * instead of failing. Text after the date is ignored, because parsing stops once the pattern
     * is matched.
     */
    public static String convertDateFormat(String strCurrentDate) throws ParseException {
        String newstring = null;
        java.util.Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        date = format.parse(strCurrentDate);
        SimpleDateFormat postFormatter = new SimpleDateFormat("dd-MM-yyyy");
        newstring = postFormatter.format(date);
        return newstring;
    }

    /**
     * Selects the first adapter item that equals value. The comparison uses the item's equals, so
     * only String items (or items that compare equal to a String) can match. With no match, the
     * current selection stays as it is.
     */
    public static void setSpinnerItemByValue(Spinner spnObject, String value) {
        SpinnerAdapter adapter = spnObject.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(value)) {
                spnObject.setSelection(i);
                com.quarevik.util.Log.e("Spinner Valuue", "" + i);
                break;
            }
        }
    }

    /**
     * Returns a fixed code string chosen by BuildConfig.FLAVOR, which is fixed at build time, so a
     * given build always takes the same branch. The "LOAD" flavor instead asks the presenter's
     * getCountryZipCode with a null argument, and unlisted flavors get "267". A presenter is
     * created on every call, even when the branch taken does not use it.
     */
    public static String getCountryCode(Context context) {
        MainPresenter mainPresenter = new MainPresenterImpl(context);
        String zipCode = null;
        switch (BuildConfig.FLAVOR) {
            case "ZIMPOST":
                zipCode = "263";
                break;
            case "MOZPOST":
                zipCode = "258";
                break;
            case "RWANADAPOST":
                zipCode = "250";
                break;
            case "IVORYPOST":
                zipCode = "225";
                break;
            case "UGPOST":
                zipCode = "256";
                break;
            case "LOAD":
                zipCode = mainPresenter.getCountryZipCode(null);
                break;
            default:
                zipCode = "267";
        }
        return zipCode;
    }

}
