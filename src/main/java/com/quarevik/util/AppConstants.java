/*
 * Collects the app's shared constants in an interface: request state texts, numeric status codes,
 * request and permission codes, messages, a password pattern and date labels. BaseActivity
 * implements this interface, so it and its subclasses use names such as TAG and MY_PREFS without
 * qualification. Only fields are declared.
 */
package com.quarevik.util;

public interface AppConstants {

    //request statuses

    String STATE_IN_PROGRESS = "IN_PROGRESS";
    String STATE_EXPIRED = "EXPIRED";
    String STATE_ENROUTE = "ENROUTE";
    String STATE_DELIVER = "DELIVERY";
    String STATE_COMPLETE = "COMPLETE";
    String STATE_FAILED = "FAILED";
    String STATE_CONSOLIDATE = "CONSOLIDATE";
    String STATE_SCHEDULED = "SCHEDULED";
    String STATE_NEW = "NEW";
    String STATE_PICKUP = "PICKUP";
    /**
     * STATE_FINISH and STATE_COMPLETE both hold "COMPLETE", so a status text equal to one also
     * equals the other.
     */
    String STATE_FINISH = "COMPLETE";
    String HAS_CACHED_REQUEST = "hasCachedRequest";
    String STATE_NONE = "NONE";
    /**
     * The stored text is "IN_CANCELLED", so comparisons must use this constant rather than a
     * literal built from its name.
     */
    String STATE_CANCELLED = "IN_CANCELLED";

    //status codes
    int UNKNOWN = -1;
    /**
     * The codes are not in lifecycle order and include the negatives -1, -2 and -3. Each value
     * from -3 to 12 appears once, so every code maps back to a single name.
     */
    int UPCOMING = 0;
    int BID_CONFIRMED = -3;
    int UNASSIGNED = 6;
    int ACCEPTED = 7;
    int ARRIVED = 4;
    int PARTIAL = 5;
    int ENDED = 2;
    int STARTED = 1;
    int FAILED = 3;
    int IGNORED = 11;
    int EXPIRED = 12;
    int DELETED = 10;
    int CANCEL = 9;
    int DECLINE = 8;
    int COMPANY_ACKNOWLEDGED = -2;

    String FORM_DATA = "multipart/form-data";
    String MULTIPART_IMAGE = "image/*";

    String API_KEY = "YOUR_API_KEY";

    String SERVICE_REQUEST_ID = "requestId";
    String FROM_CONFIRMATION = "fromConfirmation";

    //months and weekdays
    String[] MONTHS = new String[]{"Select", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Novr", "Dec"};
    /**
     * Index 0 is Sunday. A java.util.Calendar DAY_OF_WEEK value (Sunday = 1) needs 1 subtracted
     * before indexing; for example, Monday (2) gives WEEK_DAYS[1].
     */
    String[] WEEK_DAYS = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    //Error Codes
    int ACCESS_DENIED = 401;
    int REQUEST_CODE_GALLERY = 1;
    int REQUEST_CODE_TAKE_PICTURE = 2;
    /**
     * Code used in requesting runtime permissions.
     */
    int PERMISSION_REQUEST_CODE_CAMERA = 121;
    int PERMISSION_REQUEST_CODE_FINE_LOCATION = 120;
    int PERMISSION_REQUEST_CODE_READ_STORAGE = 122;
    String CONNECTION_REFUSED = "Connection was refused from server";
    /**
     * Each lookahead scans from the start: one requires a lowercase letter, one an uppercase
     * letter, one a digit, one a symbol from !@#$%^&*; and (?=.{8}) requires at least eight
     * characters. For example, "Abcdef1!" passes all five checks.
     */
    String PASSWORD_REGEX = "^(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[0-9].*)(?=.*[!@#\\$%\\^&\\*\\;].*)(?=.{8})";
    String AUTH_FAILURE = "AUTH_FAILURE";
    String APP_TYPE = "CUSTOMER";
    String DEVICE_TYPE = "ANDROID";
    /*
      The desired interval for location updates.
     */
    long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    int REQUEST_CHECK_SETTINGS = 1;
    String PASSWORD_RESET = "password_reset";
    //app constants
    String TAG = "com.quarevik";
    String MY_PREFS = "com.quarevik";
    String COURIER = "COURIER";
    String MESSAGE_CAMERA = "Camera permission allows us to capture images. Please allow in App Settings for additional functionality.";
    String MESSAGE_EXTERNAL_STORAGE = "External storage permission allows us to access external storage. Please allow in App Settings for additional functionality.";

}
