/*
 * Drives HomeActivity under Robolectric and checks each outcome three ways: the views it shows,
 * the intent it queues for the next screen, and the values it writes to the booking preferences. A
 * new request is built by going through PlaceSearchActivity twice and handing each search result
 * back to Home as an activity result. The request is then scheduled and given a shipment type.
 * Other tests fire the track-shipment button and the drawer menu items, open two of the drawer's
 * screens, and start Home with a draft already seeded in the preferences.
 */
package com.quarevik;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.location.places.PlaceSearchActivity;
import com.quarevik.activities.ContactUsActivity;
import com.quarevik.activities.EditProfileActivity;
import com.quarevik.activities.HelpCenterActivity;
import com.quarevik.activities.HomeActivity;
import com.quarevik.activities.ItemInfoActivity;
import com.quarevik.activities.MyBookingsActivity;
import com.quarevik.activities.PaymentMethodActivity;
import com.quarevik.activities.RefreshStatusActivity;
import com.quarevik.activities.RequestsActivity;
import com.quarevik.activities.TruckInformationActivity;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.quarevik.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7 and J12: Home's new request, its drawer and the screens only the drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Taken per test instance; the booking store below and every activity built here use this same
     * application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preference file HomeActivity writes its booking draft to, so the tests can
     * assert what a screen saved and can seed a draft before Home starts.
     */
    private final Prefs booking = Prefs.with(app, SharedPreferencesName.BOOKING_DATA);

    /**
     * setup() runs the activity through create, start and resume before get() hands it back, so
     * its views can be found and clicked straight away.
     */
    private HomeActivity start(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Pops the oldest queued started intent and returns its target class name. Each call consumes
     * one intent. If nothing was started, the null intent makes this throw rather than fail an
     * assertion.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a view that opens the place search, types into it and picks the first place shown. */
    private static void choosePlace(HomeActivity home, int id, String typed) {
        // The click must queue the search intent. That intent is captured and consumed here, so
        // later next() calls see only what was started after it.
        click(home, id);
        Intent search = shadowOf(home).getNextStartedActivity();
        // Built from the captured intent so the search screen receives whatever extras Home put on
        // it.
        PlaceSearchActivity places = Robolectric.buildActivity(PlaceSearchActivity.class, search).setup().get();
        ((EditText) places.findViewById(android.R.id.edit)).setText(typed);
        ((ListView) places.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // The text is set before the item click so the list holds matches for it. The result code
        // and data the search screen set are then delivered to Home as the reply to that same
        // intent, reaching its result handler.
        shadowOf(home).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }

    /**
     * Starts Home without extras, opens a new request and fills both places. Per the assertions,
     * typing francis and maun yields Francistown Station and Maun Airport as the first entries.
     */
    private HomeActivity newRequestWithPlaces() {
        HomeActivity home = start(new Intent(app, HomeActivity.class));
        click(home, R.id.btn_new_request);
        choosePlace(home, R.id.pickAddress, "francis");
        // The drop-off search is opened from the location bar, while the chosen name is read back
        // from a separate dropOffAddress view.
        choosePlace(home, R.id.dropOffLocationBar, "maun");
        return home;
    }

    /**
     * Scheduled parcel path: once both places are set, the delivery-type overlay is up. The test
     * picks later with a filled range, continues, then chooses parcels. Coordinates are stored as
     * strings, so they are parsed and compared within 1e-9.
     */
    @Test
    public void newRequestPickedLaterAsParcelsOpensItemInfo() {
        HomeActivity home = newRequestWithPlaces();
        assertEquals("Francistown Station", ((TextView) home.findViewById(R.id.pickAddress)).getText().toString());
        assertEquals("Maun Airport", ((TextView) home.findViewById(R.id.dropOffAddress)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.delivery_type_btns_overlay).getVisibility());

        // The range bounds are typed as plain text and expected back verbatim under the literal
        // keys rangeFrom and rangeTo, not under SharedPreferencesName constants.
        click(home, R.id.pick_later);
        ((EditText) home.findViewById(R.id.scheduled_range_min_pick)).setText("2030-05-01 08:00");
        ((EditText) home.findViewById(R.id.scheduled_range_max_pick)).setText("2030-05-01 12:00");
        click(home, R.id.scheduled_continue);
        click(home, R.id.btn_parcels);

        // Only the ItemInfoActivity intent checks navigation; the remaining assertions confirm
        // every draft field is in the booking store by the time the parcels click returns.
        assertEquals(ItemInfoActivity.class.getName(), next(home));
        assertEquals("Francistown Station", booking.getString(SharedPreferencesName.PICKUP_PLACE_NAME, ""));
        assertEquals(-21.1699, Double.parseDouble(booking.getString(SharedPreferencesName.PICKUP_LAT, "")), 1e-9);
        assertEquals(27.5084, Double.parseDouble(booking.getString(SharedPreferencesName.PICKUP_LNG, "")), 1e-9);
        assertEquals("Maun Airport", booking.getString(SharedPreferencesName.DROP_OFF_PLACE_NAME, ""));
        assertEquals(-19.9726, Double.parseDouble(booking.getString(SharedPreferencesName.DROP_OFF_LAT, "")), 1e-9);
        assertEquals(23.4311, Double.parseDouble(booking.getString(SharedPreferencesName.DROP_OFF_LNG, "")), 1e-9);
        assertTrue(booking.getBoolean(SharedPreferencesName.SCHEDULED, false));
        assertEquals("2030-05-01 08:00", booking.getString("rangeFrom", ""));
        assertEquals("2030-05-01 12:00", booking.getString("rangeTo", ""));
        assertEquals("parcel", booking.getString(SharedPreferencesName.SHIPMENT_TYPE, ""));
    }

    /**
     * Continuing with both range fields empty must leave the panel open, flag the minimum field
     * with an error and leave SCHEDULED unset; cancel then hides the panel.
     */
    @Test
    public void emptyRangeKeepsPanelThenPickNowAsFullTruckLoadOpensTruckInformation() {
        HomeActivity home = newRequestWithPlaces();
        click(home, R.id.pick_later);
        click(home, R.id.scheduled_continue);
        assertEquals(View.VISIBLE, home.findViewById(R.id.scheduled_layout).getVisibility());
        assertNotNull(((EditText) home.findViewById(R.id.scheduled_range_min_pick)).getError());
        // A missing key also reads false here, so this shows only that no true was written.
        assertFalse(booking.getBoolean(SharedPreferencesName.SCHEDULED, false));
        click(home, R.id.scheduled_cancel);
        assertEquals(View.GONE, home.findViewById(R.id.scheduled_layout).getVisibility());

        // Seeds SCHEDULED true so the later read, which defaults to true, passes only if pick now
        // followed by the dedicated vehicle wrote an explicit false.
        booking.save(SharedPreferencesName.SCHEDULED, true);
        click(home, R.id.pick_now);
        // Pick now shows the bottom sheet, from which the dedicated vehicle button is then chosen
        // instead of parcels.
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_sheet).getVisibility());
        click(home, R.id.btn_dedicated_vehicle);
        assertEquals(TruckInformationActivity.class.getName(), next(home));
        assertFalse(booking.getBoolean(SharedPreferencesName.SCHEDULED, true));
        // The dedicated vehicle button records the shipment type as ftl, just as the parcels
        // button records parcel.
        assertEquals("ftl", booking.getString(SharedPreferencesName.SHIPMENT_TYPE, ""));
    }

    /**
     * The two arrays are parallel: entry i must open screens[i], so reordering one without the
     * other breaks the test. performIdentifierAction with flags 0 fires the item's selection as a
     * tap would, and each pass consumes one started intent. The track-shipment intent is consumed
     * first so it cannot be mistaken for the profile entry's.
     */
    @Test
    public void trackShipmentAndEachDrawerEntryOpenTheirScreens() {
        HomeActivity home = start(new Intent(app, HomeActivity.class));
        click(home, R.id.btn_track_shipment);
        assertEquals(RequestsActivity.class.getName(), next(home));

        NavigationView drawer = home.findViewById(R.id.navigation_drawer);
        int[] entries = {R.id.nav_profile, R.id.nav_requests, R.id.nav_bookings, R.id.nav_help_center,
                R.id.nav_contact_us, R.id.nav_payment_methods, R.id.nav_account_status};
        Class<?>[] screens = {EditProfileActivity.class, RequestsActivity.class, MyBookingsActivity.class,
                HelpCenterActivity.class, ContactUsActivity.class, PaymentMethodActivity.class, RefreshStatusActivity.class};
        for (int i = 0; i < entries.length; i++) {
            drawer.getMenu().performIdentifierAction(entries[i], 0);
            assertEquals(screens[i].getName(), next(home));
        }
    }

    /**
     * Each drawer entry's intent is used to build the real screen. That screen's window is then
     * searched for a shown TextView holding exactly the string resource's text.
     */
    @Test
    public void contactUsAndPaymentMethodsFromTheDrawerShowTheirText() {
        HomeActivity home = start(new Intent(app, HomeActivity.class));
        NavigationView drawer = home.findViewById(R.id.navigation_drawer);
        drawer.getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(shows(contact.getWindow().getDecorView(), app.getString(R.string.contact_us_text)));
        drawer.getMenu().performIdentifierAction(R.id.nav_payment_methods, 0);
        Activity payment = Robolectric.buildActivity(PaymentMethodActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(shows(payment.getWindow().getDecorView(), app.getString(R.string.payment_method_text)));
    }

    /**
     * Depth-first search of the view tree. A match needs an exact equals on the full text and
     * isShown, which holds only when the view and all its ancestors are visible and it is attached
     * to a window. Views that are neither TextViews nor groups end their branch with false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The draft names are saved before Home is built, so the hasCachedRequest extra makes Home
     * show them and raise the delivery-type overlay on creation.
     */
    @Test
    public void cachedDraftIsShownNewRequestClearsItAndMovingServicesOnlySayTheyAreMissing() {
        booking.save(SharedPreferencesName.PICKUP_PLACE_NAME, "Palapye");
        booking.save(SharedPreferencesName.DROP_OFF_PLACE_NAME, "Kasane");
        HomeActivity home = start(new Intent(app, HomeActivity.class).putExtra("hasCachedRequest", true));
        assertEquals("Palapye", ((TextView) home.findViewById(R.id.pickAddress)).getText().toString());
        assertEquals("Kasane", ((TextView) home.findViewById(R.id.dropOffAddress)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.delivery_type_btns_overlay).getVisibility());
        click(home, R.id.btn_parcels); // the item screen restores the draft's items
        // Parcels passes the flag on in its intent. That intent is consumed here, leaving the
        // queue empty for the final check.
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("hasCachedRequest", false));

        // A new request clears the draft from the booking store and hides the overlay.
        click(home, R.id.btn_new_request);
        assertEquals("", booking.getString(SharedPreferencesName.PICKUP_PLACE_NAME, ""));
        assertEquals(View.GONE, home.findViewById(R.id.delivery_type_btns_overlay).getVisibility());

        // Moving services only shows a dialog whose message says the service is not available; the
        // null next intent proves it started no screen.
        click(home, R.id.btn_moving_services);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(R.id.dialog_message)).getText().toString().contains("not available"));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
