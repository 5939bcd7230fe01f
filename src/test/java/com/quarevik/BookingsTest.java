/*
 * Robolectric tests drive the customer booking screens against the server that TestSupport talks
 * to. Each test signs in a fresh account in signIn and creates parcel bookings over HTTP with
 * booking(). It then builds activities, clicks their views and follows each started intent with
 * next(). Ops endpoints post bids, driver matches and positions before a screen loads, so that
 * screen fetches that state. Helpers list, row and map reach into fragments, RecyclerViews and map
 * fragments, and waitFor polls until asynchronous responses have reached the views.
 */
package com.quarevik;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quarevik.activities.AddCardActivity;
import com.quarevik.activities.BookingDetailsActivity;
import com.quarevik.activities.ConfirmBidActivity;
import com.quarevik.activities.DeliveryDetailsActivity;
import com.quarevik.activities.HomeActivity;
import com.quarevik.activities.ItemDetailsActivity;
import com.quarevik.activities.MyBookingsActivity;
import com.quarevik.activities.PickUpInformationActivity;
import com.quarevik.activities.RefreshStatusActivity;
import com.quarevik.activities.SplashActivity;
import com.quarevik.activities.TrackActivity;
import com.quarevik.adapters.ItemDetailsAdapter;
import com.quarevik.adapters.ItemMovedAdapter;
import com.quarevik.fragments.FragmentPast;
import com.quarevik.fragments.FragmentUpcoming;
import com.quarevik.responses.PackageDetailsResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18–J22: the customer's bookings, their details, bids, tracking and account status, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    /**
     * Incremented on every signIn and added to the clock, so two sign-ins in the same millisecond
     * still get different digits.
     */
    private static int accounts;
    private Application app;
    /**
     * Access token of the account signed in for the current test; booking() and the direct GET in
     * j20 send it.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Seven digits from the clock and counter: millis 1700001234567 with accounts 3 gives
        // 17000012345673, and modulo 10000000 that is 2345673, which %07d formats as "2345673".
        String n = String.format("%07d", (System.currentTimeMillis() * 10 + accounts++) % 10000000);
        // The same digits make both the email and the phone number unique, so each test sees only
        // its own bookings.
        token = TestSupport.signedIn(app, "b" + n + "@example.com", "+2677" + n, "bw");
    }

    @Test
    public void j18_upcomingRowsAndBothCancelsMoveBookingsToPast() throws Exception {
        // Created in this order, and the Upcoming list is expected to show them in that order, as
        // the next assertions check.
        String first = booking(), second = booking();
        MyBookingsActivity bookings = Robolectric.buildActivity(MyBookingsActivity.class,
                new Intent(app, MyBookingsActivity.class).putExtra("fromPush", true)).setup().get();
        RecyclerView upcoming = list(bookings, FragmentUpcoming.class), past = list(bookings, FragmentPast.class);
        // Waiting for the latest dialog to close as well as for two rows makes sure loading has
        // ended before rows are read or clicked.
        TestSupport.waitFor(() -> upcoming.getAdapter().getItemCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("#" + first, text(row(upcoming, 0), R.id.taskIdTV));
        assertEquals("#" + second, text(row(upcoming, 1), R.id.taskIdTV));

        // The close button on the first row asks for confirmation in a dialog before cancelling.
        row(upcoming, 0).findViewById(R.id.rlCloseBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_negative).performClick(); // "Yes"
        // A cancel moves the booking to the Past tab, which then holds one row.
        TestSupport.waitFor(() -> past.getAdapter().getItemCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("#" + first, text(row(past, 0), R.id.taskIdTV));
        // With the first booking gone, the second one moves up to position 0 of Upcoming.
        assertEquals("#" + second, text(row(upcoming, 0), R.id.taskIdTV));

        row(upcoming, 0).findViewById(R.id.rootLL).performClick();
        // getNextStartedActivity consumes the intent, so it is kept here and reused to deliver the
        // result below.
        Intent request = shadowOf(bookings).getNextStartedActivity();
        BookingDetailsActivity details = Robolectric.buildActivity(BookingDetailsActivity.class, request).setup().get();
        details.findViewById(R.id.tvCancel).performClick();
        // Cancelling from the details screen finishes it and sets a result code, which is read
        // next.
        TestSupport.waitFor(() -> details.isFinishing());
        // Robolectric does not pass results back on its own; this hands the details' result code
        // to My bookings, which must then reload both tabs.
        shadowOf(bookings).receiveResult(request, shadowOf(details).getResultCode(), null);
        TestSupport.waitFor(() -> past.getAdapter().getItemCount() == 2 && upcoming.getAdapter().getItemCount() == 0);
    }

    @Test
    public void j19_detailsShowFieldsDeliveryPointItemsAndPickUpContact() throws Exception {
        String id = booking();
        // A saved draft stage is checked at the end to show that viewing a booking's pick-up
        // contact leaves it unchanged.
        Prefs draft = Prefs.with(app, SharedPreferencesName.BOOKING_DATA);
        draft.save(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, "stage_items");
        BookingDetailsActivity details = details();
        assertEquals("#" + id, text(details, R.id.taskIdTV));
        // booking() sends one item with quantity "2", and that quantity is shown as the package
        // count.
        assertEquals("2", text(details, R.id.noOfPackageTV));
        assertEquals("Ring twice", text(details, R.id.specialInstTV));

        details.findViewById(R.id.deliveryIV).performClick();
        DeliveryDetailsActivity delivery = next(details, DeliveryDetailsActivity.class);
        assertEquals("Francistown", text(delivery, R.id.deliveryAddressTV));
        // The first marker on the delivery map sits at the booking's "to" coordinates.
        LatLng pin = map(delivery, R.id.deliveryMap).getMarkers().get(0).getPosition();
        assertEquals(-21.17, pin.latitude, 1e-9);
        assertEquals(27.5, pin.longitude, 1e-9);

        details.findViewById(R.id.itemsIV).performClick();
        RecyclerView items = next(details, ItemDetailsActivity.class).findViewById(R.id.itemDetailRecycler);
        TestSupport.waitFor(() -> items.getAdapter().getItemCount() == 1);
        // The item name is shown with its quantity in parentheses.
        assertEquals("Books (2)", text(row(items, 0), R.id.itemNameTV));

        details.findViewById(R.id.pivkUpIV).performClick();
        PickUpInformationActivity pickUp = next(details, PickUpInformationActivity.class);
        assertEquals("Kabo", text(pickUp, R.id.pickupNameET));
        // The stored contact phone +26771111111 is split into the +267 country code and the
        // remaining eight digits.
        assertEquals("+267", text(pickUp, R.id.countryCodeET));
        assertEquals("71111111", text(pickUp, R.id.pickUpPhoneET));
        assertEquals("stage_items", draft.getString(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, ""));
        // It only shows the contact: no Continue, and Back returns to the booking's details.
        assertEquals(View.GONE, pickUp.findViewById(R.id.continueButton).getVisibility());
        // Back starts nothing, so it only closes this screen and returns to the details.
        pickUp.onBackPressed();
        assertNull(shadowOf(pickUp).getNextStartedActivity());
    }

    @Test
    public void aReusedItemRowShowsOnlyItsOwnItemsNoticeWeightAndSizes() throws Exception {
        // A bare Activity is enough as a context for inflating item rows outside their real
        // screens.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Three items: the first has dimensions, weight ("weigth" as the model spells it) and
        // fragile set, the second has both flags false and no sizes, and the third has only a
        // name.
        List<PackageDetailsResponse.Datum> items = new Gson().fromJson("[{\"package_name\":\"Vase\",\"length\":\"1\",\"breadth\":\"1\","
                + "\"height\":\"1\",\"weigth\":\"5\",\"isFragile\":true,\"isHazardous\":false},{\"package_name\":\"Box\","
                + "\"isFragile\":false,\"isHazardous\":false},{\"package_name\":\"Jar\"}]", new TypeToken<List<PackageDetailsResponse.Datum>>() { }.getType());
        ItemDetailsAdapter details = new ItemDetailsAdapter(app, screen, items);
        // One view holder is bound to several positions in turn, the way a RecyclerView reuses
        // rows.
        RecyclerView.ViewHolder row = details.onCreateViewHolder(new FrameLayout(screen), 0);
        details.onBindViewHolder(row, 0);
        details.onBindViewHolder(row, 1);
        // After the fragile item, binding the plain one must leave empty text rather than the
        // previous row's notice and weight.
        assertEquals("", text(row.itemView, R.id.materialTypeTV));
        assertEquals("", text(row.itemView, R.id.itemWeightTV));
        details.onBindViewHolder(row, 2);
        // Binding the name-only item and then the first again checks that a view hidden for one
        // row is shown again for the next.
        details.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.materialTypeTV).getVisibility());

        // ItemMovedAdapter takes a raw JSONArray: the first item is hazardous with a category, a
        // division and an image path, and the second is neither fragile nor hazardous.
        ItemMovedAdapter moved = new ItemMovedAdapter(app, screen, new JSONArray("[{\"package_name\":\"Drum\",\"weigth\":\"9\","
                + "\"isFragile\":false,\"isHazardous\":true,\"packageCategory\":\"Class 3\",\"packageDivision\":\"3.1\","
                + "\"packegeImageUrl\":[\"/a.jpg\"]},{\"package_name\":\"Box\",\"isFragile\":false,\"packegeImageUrl\":[\"/b.jpg\"]}]"));
        row = moved.onCreateViewHolder(new FrameLayout(screen), 0);
        moved.onBindViewHolder(row, 0);
        // A hazardous item's notice starts with the hazardous string and may carry more text after
        // it.
        assertTrue(text(row.itemView, R.id.materialTypeTV).startsWith(screen.getString(R.string.hazardous)));
        moved.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.materialTypeTV));
        // The second item has no weight, so its weight view is hidden, not left blank.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.itemWeightTV).getVisibility());
    }

    @Test
    public void pushLaunchedDetailsFetchTheTaskTheirIconsOpen() throws Exception {
        String id = booking();
        // Started with the push extras and a job id rather than from a row, so the screen must
        // fetch the task itself.
        BookingDetailsActivity details = Robolectric.buildActivity(BookingDetailsActivity.class, new Intent(app, BookingDetailsActivity.class)
                .putExtra("fromPushNotification", true).putExtra("job_id", id)).setup().get();
        // Fields are read only after the loading dialog has closed.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("#" + id, text(details, R.id.taskIdTV));
        assertEquals("Ring twice", text(details, R.id.specialInstTV));
        details.findViewById(R.id.deliveryIV).performClick();
        // The delivery icon passes the delivery address to the next screen as the "address" extra.
        assertEquals("Francistown", shadowOf(details).getNextStartedActivity().getStringExtra("address"));
    }

    @Test
    public void j20_bidsAreListedAndARefusedCardPaymentLeavesTheBookingUnconfirmed() throws Exception {
        String id = booking();
        // Ops endpoints take form-encoded bodies and no token; this bid comes from a named driver
        // with a rating and a comment.
        TestSupport.http("POST", "/ops/service-requests/" + id + "/bids", null, "driverFirstName=Thabo&driverLastName=Moyo&amount=150&rating=4.5&comment=On+time");
        // This bid carries only a company name and an amount.
        TestSupport.http("POST", "/ops/service-requests/" + id + "/bids", null, "serviceCompanyName=Fast+Freight&amount=200");
        BookingDetailsActivity details = details();
        // The pending count equals the number of bids posted.
        assertEquals("2", text(details, R.id.pendingTV));
        details.findViewById(R.id.pendingRL).performClick();
        ConfirmBidActivity bids = next(details, ConfirmBidActivity.class);
        RecyclerView list = bids.findViewById(R.id.bidsRecycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Thabo Moyo", text(row(list, 0), R.id.nameTV));
        assertEquals("On time", text(row(list, 0), R.id.reviewTV));
        // A bid with a company name is labelled "(Company)" in its type view.
        assertEquals("(Company)", text(row(list, 1), R.id.typeTV));

        // Confirming the second bid, for 200, leads to the card screen.
        row(list, 1).findViewById(R.id.confirmButton).performClick();
        AddCardActivity card = next(bids, AddCardActivity.class);
        assertNotNull(card.findViewById(R.id.backButton).getBackground()); // the white arrow shows on it
        ((EditText) card.findViewById(R.id.cardNumberET)).setText("4111111111111111");
        card.findViewById(R.id.confirmButton).performClick();
        // The payment reply shows as an AlertDialog, which tells it apart from the loading dialog
        // that may be the latest before.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog refusal = ShadowDialog.getLatestDialog();
        // A View's findViewById returns the view itself when the ids match, so text() reads the
        // message view passed in.
        assertTrue(text(refusal.findViewById(android.R.id.message), android.R.id.message).contains("BWP 200.00 was refused"));
        assertFalse(card.isFinishing());
        // Refusal leaves the card screen open with no OK result, and the server still reports the
        // booking as NEW.
        assertNotEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertTrue(TestSupport.http("GET", "/api/service-requests/" + id, token, null).contains("\"shipmentStatus\":\"NEW\""));
    }

    @Test
    public void j21_trackShowsTheDriversLastPosition() throws Exception {
        String id = booking();
        // The match endpoint assigns a driver; %2B is the URL-encoded "+" of the phone number.
        TestSupport.http("POST", "/ops/service-requests/" + id + "/match", null, "name=Kagiso&phone=%2B26773333333");
        TestSupport.http("POST", "/ops/service-requests/" + id + "/position", null, "lat=-23.5&lng=26.1");
        BookingDetailsActivity details = details();
        details.findViewById(R.id.trackRL).performClick();
        TrackActivity track = next(details, TrackActivity.class);
        // The position line is filled in asynchronously, so the test waits on its start before
        // checking the whole format.
        TestSupport.waitFor(() -> text(track, R.id.positionTV).startsWith("Kagiso: SCHEDULED"));
        // Expected form is "name: STATUS, yyyy-MM-dd HH:mm", where the date and time are matched
        // as digits only.
        assertTrue(text(track, R.id.positionTV).matches("Kagiso: SCHEDULED, \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertNotNull(track.findViewById(R.id.backButton).getBackground());
        // The driver is the third marker added to the tracking map, at the posted position.
        LatLng driver = map(track, R.id.trackMap).getMarkers().get(2).getPosition();
        assertEquals(-23.5, driver.latitude, 1e-9);
        assertEquals(26.1, driver.longitude, 1e-9);
    }

    @Test
    public void j22_refreshOpensHomeLogoutOpensSplashAndAForgottenTokenSignsInAgain() {
        // These screens start activities from the application context, so started intents are read
        // from the application's shadow.
        RefreshStatusActivity status = Robolectric.buildActivity(RefreshStatusActivity.class).setup().get();
        status.findViewById(R.id.refreshButton).performClick();
        // peekNextStartedActivity only looks, while the following getNextStartedActivity takes the
        // intent off the queue.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        RefreshStatusActivity again = Robolectric.buildActivity(RefreshStatusActivity.class).setup().get();
        again.findViewById(R.id.ivLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_negative).performClick(); // "Confirm"
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the saved access token.
        assertEquals("", Prefs.with(app).getString(SharedPreferencesName.ACCESS_TOKEN, ""));

        // The token from before logout is put back; refreshing with it ends on SplashActivity
        // flagged AUTH_FAILURE, and the token is cleared again.
        Prefs.with(app).save(SharedPreferencesName.ACCESS_TOKEN, token);
        Robolectric.buildActivity(RefreshStatusActivity.class).setup().get().findViewById(R.id.refreshButton).performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("AUTH_FAILURE", false));
        assertEquals("", Prefs.with(app).getString(SharedPreferencesName.ACCESS_TOKEN, ""));
    }

    /** A parcel booking of this test's account, picked up from Kabo in Gaborone for Neo in Francistown. */
    private String booking() throws Exception {
        // One unscheduled parcel with a pick-up and a delivery point, their contacts, one item of
        // quantity 2 and special instructions; the tests above assert these values.
        String answer = TestSupport.http("POST", "/api/service-requests/parcel", token, "{\"from\":{\"locationName\":\"Main Mall, Gaborone\","
                + "\"lat\":-24.6545,\"lng\":25.9086,\"contactName\":\"Kabo\",\"contactPhone\":\"+26771111111\"},\"to\":{\"locationName\":"
                + "\"Francistown\",\"lat\":-21.17,\"lng\":27.5,\"contactName\":\"Neo\",\"contactPhone\":\"+26772222222\"},\"scheduled\":"
                + "{\"schedule\":false},\"_shipment\":{\"items\":[{\"itemName\":\"Books\",\"packageSize\":\"ps-small\",\"quantity\":\"2\"}],"
                + "\"specialInstructions\":\"Ring twice\"}}");
        // The new booking's id is read from data._id of the JSON reply.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("_id").getAsString();
    }

    /** The details of the first upcoming booking, opened from its row in My bookings. */
    private BookingDetailsActivity details() {
        // Opened without extras, unlike the push launch in j18.
        MyBookingsActivity bookings = Robolectric.buildActivity(MyBookingsActivity.class).setup().get();
        RecyclerView upcoming = list(bookings, FragmentUpcoming.class);
        TestSupport.waitFor(() -> upcoming.getAdapter().getItemCount() > 0);
        // Row 0 is the account's oldest upcoming booking, and in the tests that call this it is
        // the only one.
        row(upcoming, 0).findViewById(R.id.rootLL).performClick();
        return next(bookings, BookingDetailsActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Builds the activity from the intent most recently queued by a click on from; that intent
        // is consumed.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView list(MyBookingsActivity bookings, Class<? extends Fragment> tab) {
        for (Fragment f : bookings.getSupportFragmentManager().getFragments()) {
            // Each tab fragment's root view is its RecyclerView; a missing tab fails the test with
            // the tab's name.
            if (tab.isInstance(f)) return (RecyclerView) f.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric lays out nothing by itself; an exact 1080 by 4000 measure and layout binds
        // the visible rows, without which findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static GoogleMap map(android.app.Activity activity, int id) {
        // A one-element array lets the lambda hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers its callback through the main looper, so idling it fills map[0]
        // before returning.
        TestSupport.idleMainLooper();
        return map[0];
    }

    private static String text(View root, int id) {
        // The cast works for EditText fields too, since EditText extends TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
