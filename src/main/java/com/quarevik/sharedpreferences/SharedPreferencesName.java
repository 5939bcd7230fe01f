/*
 * Holds named String constants in one class so that other code can refer to one shared text for
 * each key instead of repeating literals. The keys cover parcel details, booking stages, pickup
 * and delivery contacts, places and coordinates, user profile fields, and cached booking and
 * lookup data. The class has no methods or state beyond these fields. Several constant names
 * differ from their stored text, and two names share one text, so look at the value, not the name,
 * when matching keys.
 */
package com.quarevik.sharedpreferences;

public class SharedPreferencesName {
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_DESCRIPTION = "item_description";
    /**
     * The stored text here is camelCase ("isFragile", "isHazardous"), unlike most keys in this
     * class, so any lookup must use exactly this spelling.
     */
    public static final String ISFRAGILE = "isFragile";
    public static final String ISHAZARDOUS = "isHazardous";
    public static final String ITEM_DETAILS = "item_details";
    // stage constants
    public static final String STAGE_HOME = "stage_location";
    /**
     * Each stage key has its own distinct text. STAGE_HOME, on the line above, stores
     * "stage_location" rather than a text built from its name.
     */
    public static final String STAGE_PICKUP_DETAILS = "stage_pickup_details";
    public static final String STAGE_DELIVERY_DETAILS = "stage_delivery_details";
    public static final String STAGE_ITEM_DETAILS = "stage_item_details";
    public static final String STAGE_CONFIRMATION = "stage_confirmation";
    public static final String STAGE_ITEM_INFO = "stage_item_info";
    public static final String STAGE_TRUCK_INFO = "stage_truck_info";
    public static final String STAGE_PAYMENT = "stage_payment";
    //scheduling
    public static final String SCHEDULED_MIN_PICKUP = "rangeFrom";
    public static final String SCHEDULED_MAX_PICKUP = "rangeTo";
    /**
     * From here on, most fields are not final. Java therefore does not inline them as compile-time
     * constants; they are read from this class at run time, and any assignment elsewhere would
     * change the key for every reader.
     */
    public static String PICK_UP_EMAIL = "pick_up_email";
    public static String PICK_UP_CONTACT_NAME = "pick_up_contact_name";
    public static String PICK_UP_CONTACT_PHONE = "pick_up_contact_phone";
    /**
     * This is a separate key from PICK_UP_CONTACT_PHONE ("pick_up_phone_only" vs
     * "pick_up_contact_phone"), so the two values are stored and read independently. The delivery
     * pair below follows the same pattern.
     */
    public static final String PICK_UP_CONTACT_PHONE_ONLY = "pick_up_phone_only";
    public static final String PICK_UP_COUNTRY_CODE = "pick_up_country_code";
    public static String DELIVERY_EMAIL = "delivery_email";
    public static String DELIVERY_CONTACT_NAME = "delivery_contact_name";
    public static String DELIVERY_CONTACT_PHONE = "delivery_contact_phone";
    public static final String DELIVERY_CONTACT_PHONE_ONLY = "delivery_phone_only";
    public static final String DELIVERY_COUNTRY_CODE = "delivery_country_code";

    public static String VEHICLE_CATEGORY = "vehicle_category";
    public static String PROFILE_PIC = "profile_pic";
    public static String HAZARDOUS_CLASS = "hazardous_class";
    public static String HAZARDOUS_DIVISION = "hazardous_division";
    public static String PICK_UP_TIME = "pick_up_time";
    public static String SCHEDULED = "scheduled";
    public static String PICKUP_DATE = "pick_up_date";

    public static String DROP_OFF_PLACE_NAME = "drop_off_place_name";
    public static String DROP_OFF_LAT = "drop_off_lat";
    public static String DROP_OFF_LNG = "drop_off_lng";
    public static String PICKUP_PLACE_NAME = "pick_up_place_name";

    public static String PICKUP_LAT = "pick_up_lat";
    public static String PICKUP_LNG = "pick_up_lng";

    public static String USER_ID = "user_id";
    public static String BROKER_ID = "broker_id";
    public static String REFERRAL_CODE = "referral_code";
    public static String ACCESS_TOKEN = "access_token";
    public static String FIRST_NAME = "first_name";
    public static String LAST_NAME = "last_name";

    public static String COMPANY_NAME = "company_name";
    /**
     * MIDDLE_NAME and MIDDLENAME (at the end of the class) both hold "middle_name", so either name
     * reads and writes the same stored entry.
     */
    public static String MIDDLE_NAME = "middle_name";
    public static String INDUSTRY_VERTICAL = "industry_vertical";

    public static String PHONE_VERIFIED = "phone_verified";

    public static String IS_APPROVED = "is_approved";
    public static String VEHICLE_TYPE = "vehicle_type";

    public static String VEHICLE_TYPE_NAME = "vehicle_type_name";
    public static String DOB = "date_of_birth";

    public static String DEVICE_TOKEN = "device_token";
    public static String CUSTOMER_TYPE = "customer_type";
    public static String SELECTED_CUSTOMER_TYPE = "selected_customer_type";
    /**
     * Stored as camelCase "phoneNumber", unlike the snake_case texts around it.
     */
    public static String PHONE_NUMBER = "phoneNumber";
    public static String EMAIL = "email";
    public static String SPECIAL_INSTRUCTIONS = "special_instructions";


    public static String GENDER = "gender";
    public static String TRACK_DRIVER_ID = "track_driver_id";
    public static String PARCEL = "parcel";
    /**
     * The stored text is the short form "ftl", so code comparing shipment keys must use this exact
     * value.
     */
    public static String FULL_TRUCK_LOAD = "ftl";
    public static String SHIPMENT_TYPE = "shipment_type";

    public static String COUNTRY_NAME = "country_name";
    public static String COUNTRY_CODE = "country_code";
    public static String COUNTRIES_DATA = "countries_data";

    public static String PICKUP_DATA = "pickup_data";
    public static String TRUCKS_INFO = "trucks_info";
    public static String DELIVERY_DATA = "delivery_data";
    public static String BOOKING_DATA = "booking_data";
    public static String SISLOG_DATA = "sislog_data";
    public static String TRUCK_DATA = "truck_data";
    public static String RATING_DATA = "rating_data";

    public static String SISLOG_REF = "sislog_ref";
    public static String SISLOG_ENTITY = "sislog_entity";
    public static String SISLOG_VALUE = "sislog_value";
    public static String TRUCK_QUANTITY = "truck_quantity";
    public static String SERVICE_REQUEST_LAST_STAGE = "service_request_last_stage";
    public static String SISLOG_REQID = "sislog_request_id";

    public static String H_CATEGORIES = "h_categories";
    public static String H_DIVISIONS = "h_divisions";

    public static String HAS_CARD_DETAILS = "has_card_details";
    /**
     * Same text as MIDDLE_NAME, so the two constants are interchangeable as keys.
     */
    public static String MIDDLENAME = "middle_name";
}
