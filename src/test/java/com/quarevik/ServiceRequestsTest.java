/*
 * Creates service requests directly on the server through TestSupport's HTTP calls and moves them
 * between states with ops. It then checks that RequestsActivity, Home's driver sheet,
 * ServiceRequestDetailActivity and the two payment screens show what the server holds. signIn must
 * run first in each test: it sets the token that request and datum send, and calling it again
 * switches to another account and country. Most waits exist because screens load over the network
 * after setup returns.
 */
package com.quarevik;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarevik.activities.HomeActivity;
import com.quarevik.activities.RequestsActivity;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.activities.SislogPaymentActivity;
import com.quarevik.activities.WebviewActivity;
import com.quarevik.presenter.ServiceRequestPresenter;
import com.quarevik.responses.serviceRequestResponse.Datum;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CustomRatingBar;
import com.quarevik.util.Format;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import static com.quarevik.TestSupport.click;
import static com.quarevik.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16, J17 and Home's driver sheet, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest {

    /**
     * Shared across tests; it only spreads account numbers so separate sign-ins rarely collide.
     */
    private static final Random RANDOM = new Random();
    private Application app;
    /**
     * Access token from the last signIn; null until then, so request and datum must follow a
     * signIn.
     */
    private String token;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The number is zero-padded to seven digits, so 42 becomes 0000042 in both the email and,
     * after the calling code and a 7, the phone. The country id decides which payment screen a
     * request later leads to.
     */
    private void signIn(String countryId, String callingCode) {
        String n = String.format(Locale.ROOT, "%07d", RANDOM.nextInt(10000000));
        token = TestSupport.signedIn(app, "sr" + n + "@example.com", callingCode + "7" + n, countryId);
    }

    /**
     * Formats now plus the offset in the default time zone, to the minute. A negative offset gives
     * a past time, so -7200000 is two hours ago.
     */
    private static String time(long fromNowMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() + fromNowMs));
    }

    /** A new parcel request from place to "Drop " + place, picked up in the range from..to hours from now; its id. */
    private String request(String place, int fromHours, int toHours) {
        // The place is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes. Hours become milliseconds in long arithmetic. A range of -5 to -3 hours
        // lies wholly in the past, which the screens then show as EXPIRED. Every request carries
        // the same single small Books item between the same coordinates.
        String body = "{\"from\":{\"locationName\":\"" + place + "\",\"lat\":\"-24.65\",\"lng\":\"25.91\",\"contactName\":\"Kabo\","
                + "\"contactPhone\":\"+26771000001\",\"contactEmail\":\"kabo@example.com\"},"
                + "\"to\":{\"locationName\":\"Drop " + place + "\",\"lat\":\"-21.17\",\"lng\":\"27.51\",\"contactName\":\"Neo\","
                + "\"contactPhone\":\"+26772000002\"},"
                + "\"scheduled\":{\"schedule\":\"true\",\"rangeFrom\":\"" + time(fromHours * 3600000L) + "\",\"rangeTo\":\""
                + time(toHours * 3600000L) + "\"},"
                + "\"_shipment\":{\"items\":[{\"itemName\":\"Books\",\"packageSize\":\"ps-small\",\"quantity\":\"1\"}]}}";
        // Returns data._id from the create reply, the id every later call uses.
        return TestSupport.json(TestSupport.http("POST", "/api/service-requests/parcel", token, body))
                .getAsJsonObject("data").get("_id").getAsString();
    }

    /**
     * Operator calls carry no token and a form body whose values are URL-encoded, where %2B is the
     * plus sign of the driver's phone. The what segment picks the action: match assigns a driver,
     * state sets the state.
     */
    private static void ops(String id, String what, String form) {
        TestSupport.http("POST", "/ops/service-requests/" + id + "/" + what, null, form);
    }

    /**
     * Reads the request back with the user's token and returns its data object, the reference the
     * screens are compared with.
     */
    private JsonObject datum(String id) {
        return TestSupport.json(TestSupport.http("GET", "/api/service-requests/" + id, token, null)).getAsJsonObject("data");
    }

    /**
     * The screen loads the request after setup, so a non-empty price field is taken as the sign
     * that its views are filled.
     */
    private ServiceRequestDetailActivity detail(Intent intent) {
        ServiceRequestDetailActivity detail = Robolectric.buildActivity(ServiceRequestDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> detail.price.getText().length() > 0);
        return detail;
    }

    private ServiceRequestDetailActivity detail(String id) {
        return detail(new Intent(app, ServiceRequestDetailActivity.class).putExtra("requestId", id));
    }

    /** The text of every row the list shows. */
    private static List<String> rows(RequestsActivity list) {
        // The recycler is measured and laid out here at an exact 1080 by 20000 size so its
        // children exist when read; the tall height lets every row be bound. Each row is joined as
        // heading, price, pickup and delivery separated by bars, for exact comparison.
        RecyclerView recycler = list.recyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.heading)).getText() + "|" + ((TextView) row.findViewById(R.id.price)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.pickupAddress)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.deliveryAddress)).getText());
        }
        return rows;
    }

    /**
     * Reads the presenter's static filtered list, which is replaced after each load or filter, so
     * the waits compare it with the expected ids in order.
     */
    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Datum d : ServiceRequestPresenter.filteredServiceRequestList) ids.add(d.getId());
        return ids;
    }

    /**
     * Three requests: fresh stays NEW, matched gets a driver and shows SCHEDULED, and expired has
     * a past range. All share the same items and route, so one totalCost, read from fresh, is
     * expected on every row. It is appended as a Java double, so 45 would read Price: BWP 45.0.
     */
    @Test
    public void listShowsRequestsAndFiltersByState() {
        signIn("bw", "+267");
        String fresh = request("Gaborone Mall", 2, 4);
        String matched = request("Francistown Depot", 2, 4);
        ops(matched, "match", "name=Thabo&phone=%2B26775551234");
        String expired = request("Maun Office", -5, -3);
        double price = datum(fresh).getAsJsonObject("_shipment").get("totalCost").getAsDouble();

        RequestsActivity list = Robolectric.buildActivity(RequestsActivity.class).setup().get();
        // The wait needs the ids in creation order, so the list must keep that order.
        TestSupport.waitFor(() -> ids().equals(Arrays.asList(fresh, matched, expired)));
        List<String> rows = rows(list);
        assertEquals(3, rows.size());
        assertTrue(rows.contains("NEW|Price: BWP " + price + "|Gaborone Mall|Drop Gaborone Mall"));
        assertTrue(rows.contains("SCHEDULED|Price: BWP " + price + "|Francistown Depot|Drop Francistown Depot"));
        assertTrue(rows.contains("EXPIRED|Price: BWP " + price + "|Maun Office|Drop Maun Office"));

        Spinner spinner = list.findViewById(R.id.stateSpinner);
        spinner.setSelection(2); // SCHEDULED
        TestSupport.waitFor(() -> ids().equals(Arrays.asList(matched)));
        assertEquals(Arrays.asList("SCHEDULED|Price: BWP " + price + "|Francistown Depot|Drop Francistown Depot"), rows(list));
        // The row's dates are those of the detail screen: the range, and no delivery date before completion.
        JsonObject range = datum(matched).getAsJsonObject("scheduled");
        // After filtering only one row is laid out, so child 0 is the matched request.
        View row = list.recyclerView.getChildAt(0);
        assertEquals(range.get("rangeFrom").getAsString() + " - " + range.get("rangeTo").getAsString(),
                ((TextView) row.findViewById(R.id.pickupDateValue)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.deliveryDateValue)).getText().toString());
        assertEquals(View.GONE, list.noTasksTV.getVisibility());

        // None of the requests is complete, so this filter leaves the list empty and the no-tasks
        // text appears.
        spinner.setSelection(7); // COMPLETE
        TestSupport.waitFor(() -> ids().isEmpty());
        assertEquals(0, rows(list).size());
        assertEquals(View.VISIBLE, list.noTasksTV.getVisibility());
    }

    /**
     * The centre pin toggles the driver sheet. With no requests it shows a placeholder, the call
     * button starts nothing, and a second tap hides the sheet. Of three new requests, the one
     * matched last and set ENROUTE has to win over an earlier matched one and a later unmatched
     * one. Its driver's number feeds both the dial and the SMS intents.
     */
    @Test
    public void homeDriverSheetShowsLatestDriverAndDialsHim() {
        signIn("bw", "+267");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View sheet = home.findViewById(R.id.driver_bottom_sheet);
        TextView name = home.findViewById(R.id.driver_name_tv);
        click(home.findViewById(R.id.centreLocationPin));
        TestSupport.waitFor(() -> sheet.getVisibility() == View.VISIBLE);
        assertEquals("No driver is assigned to your requests yet", name.getText().toString());
        click(home.findViewById(R.id.call_button));
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home.findViewById(R.id.centreLocationPin));
        assertEquals(View.GONE, sheet.getVisibility());
        String older = request("Lobatse Yard", 1, 3);
        ops(older, "match", "name=Old&phone=%2B26770000000");
        String id = request("Kanye Shop", 1, 3);
        ops(id, "match", "name=Thabo&phone=%2B26775551234");
        ops(id, "state", "state=ENROUTE");
        request("Serowe Store", 1, 3); // no driver yet
        click(home.findViewById(R.id.centreLocationPin));
        // The name is matched by prefix, so the field may carry more text after the driver's name.
        TestSupport.waitFor(() -> sheet.getVisibility() == View.VISIBLE && name.getText().toString().startsWith("Thabo"));
        assertEquals("Kanye Shop", ((TextView) home.findViewById(R.id.pickup_loc_tv)).getText().toString());

        click(home.findViewById(R.id.call_button));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+26775551234", dial.getDataString());
        click(home.findViewById(R.id.message_button));
        assertEquals("smsto:+26775551234", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * An expired request offers Reschedule. A range from two hours to one hour in the past is
     * refused with a popup. A range from 24 to 26 hours ahead creates a new request with a
     * different id, which opens as NEW with a Pay button and the new range.
     */
    @Test
    public void expiredRequestRescheduledOpensTheNewRequest() {
        signIn("bw", "+267");
        String expired = request("Palapye Hub", -5, -3);
        ServiceRequestDetailActivity detail = detail(expired);
        assertEquals("EXPIRED", detail.shipmentStatus.getText().toString());
        assertEquals("Reschedule", detail.actionBtn.getText().toString());
        click(detail.actionBtn);
        assertEquals(View.VISIBLE, detail.scheduledLayout.getVisibility());

        detail.minPick.setText(time(-7200000L));
        detail.maxPick.setText(time(-3600000L));
        click(detail.scheduledContinue);
        assertEquals("The new pick-up range has already passed", popup());

        // The exact strings are kept because the new detail screen shows the range as from, a
        // spaced hyphen, then to.
        String from = time(24 * 3600000L), to = time(26 * 3600000L);
        detail.minPick.setText(from);
        detail.maxPick.setText(to);
        click(detail.scheduledContinue);
        Intent next = started(detail);
        assertEquals(ServiceRequestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(expired, next.getStringExtra("requestId"));

        ServiceRequestDetailActivity again = detail(next);
        assertEquals("NEW", again.shipmentStatus.getText().toString());
        assertEquals(from + " - " + to, again.pickupDateValue.getText().toString());
        assertEquals("Palapye Hub", again.pickupAddress.getText().toString());
        assertEquals("Pay", again.actionBtn.getText().toString());
    }

    /**
     * Polls with peek, which leaves the intent queued, then takes it with get. The wait is needed
     * because the screen starts the next one only after its server call returns.
     */
    private static Intent started(Activity from) {
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * In country bw the Pay button opens WebviewActivity on the server's payment page, whose form
     * posts to a return URL the web view must load itself. After switching to an mz account, the
     * same button opens SislogPaymentActivity. Its reference must equal what the sislog endpoint
     * gives for that request, and its amount is the total with two decimals, so 1234.5 reads MZN
     * 1234.50.
     */
    @Test
    public void newRequestIsPaidOnTheWebPageInBotswanaAndBySislogInMozambique() {
        signIn("bw", "+267");
        String id = request("Gaborone Mall", 2, 4);
        ServiceRequestDetailActivity detail = detail(id);
        assertEquals("kabo@example.com", detail.pickupContactEmail.getText().toString());
        assertEquals("+26772000002", detail.deliveryContactPhone.getText().toString());
        assertEquals("Books", detail.itemName.getText().toString());
        click(detail.actionBtn);
        Intent web = started(detail);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Payment", web.getStringExtra("HEADER"));
        assertEquals(id, web.getStringExtra("requestId"));
        // BASE_URL from BuildConfig is the server root, so the page URL is absolute while the
        // form's action is relative.
        String url = BuildConfig.BASE_URL + "/api/payments/paynow/" + id;
        assertEquals(url, web.getStringExtra("url"));

        // The page's form goes to the return page, which the view must follow.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.wvWebsite);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(TestSupport.http("GET", "/api/payments/paynow/" + id, null, null).contains("action=\"/api/payments/paynow/" + id + "/return\""));
        // Hands the client a main-frame navigation to the return page. The last loaded URL then
        // being that page shows the client loaded it in the view itself.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, followed(url + "/return"));
        assertEquals(url + "/return", shadowOf(view).getLastLoadedUrl());
        // A direct post to the return page with a test card number answers that the request is
        // still unpaid.
        assertTrue(TestSupport.http("POST", "/api/payments/paynow/" + id + "/return", null, "cardNumber=4111").contains("still unpaid"));

        signIn("mz", "+258");
        String mz = request("Maputo Port", 2, 4);
        detail = detail(mz);
        click(detail.actionBtn);
        Intent sislog = started(detail);
        assertEquals(SislogPaymentActivity.class.getName(), sislog.getComponent().getClassName());
        SislogPaymentActivity reference = Robolectric.buildActivity(SislogPaymentActivity.class, sislog).setup().get();
        // The reference is fetched with the same token, so the assertion relies on the endpoint
        // giving this request the same reference on both calls.
        JsonObject expected = TestSupport.json(TestSupport.http("POST", "/api/payments/sislog/" + mz, token, null)).getAsJsonObject("data");
        assertEquals(expected.get("reference").getAsString(), ((TextView) reference.findViewById(R.id.reftext)).getText().toString());
        assertEquals(String.format(Locale.US, "MZN %.2f", datum(mz).getAsJsonObject("_shipment").get("totalCost").getAsDouble()),
                ((TextView) reference.findViewById(R.id.valuetext)).getText().toString());
    }

    /**
     * A minimal main-frame request with a user gesture, no redirect, method POST and no headers.
     */
    private static WebResourceRequest followed(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * While a request is in progress, the driver block stays hidden until Show driver is pressed.
     * The static rating popup is opened directly on the moving request so the server's refusal
     * text can be checked. A completed request offers Rate driver, shows its delivery date to the
     * minute, and saves the stars and reason it is given.
     */
    @Test
    public void requestInTransitShowsDriverAndCompletedOneIsRated() {
        signIn("bw", "+267");
        String moving = request("Kasane Lodge", 1, 2);
        ops(moving, "match", "name=Thabo&phone=%2B26775551234");
        ops(moving, "state", "state=IN_PROGRESS");
        ServiceRequestDetailActivity detail = detail(moving);
        assertEquals(View.GONE, detail.driverDetailsLL.getVisibility());
        assertEquals("Show driver", detail.actionBtn.getText().toString());
        click(detail.actionBtn);
        assertEquals(View.VISIBLE, detail.driverDetailsLL.getVisibility());
        assertEquals("Thabo", detail.driverName.getText().toString());
        assertEquals("+26775551234", detail.driverPhone.getText().toString());

        // Rating it before it is complete is refused by the server.
        detail.showRatingPopup(detail, moving, "Thabo", null, false);
        ((CustomRatingBar) BaseActivity.ratingPopUp.findViewById(R.id.ratingBar)).setScore(4);
        // setScore sets the stars directly. Submitting sends them for a request that is still
        // IN_PROGRESS.
        BaseActivity.ratingPopUp.findViewById(R.id.submitRatingButton).performClick();
        assertEquals("Only a completed request can be rated; this one is IN_PROGRESS", popup());

        String done = request("Ghanzi Farm", 1, 2);
        ops(done, "match", "name=Lesedi&phone=%2B26776660000");
        ops(done, "state", "state=COMPLETE");
        ServiceRequestDetailActivity completed = detail(done);
        assertEquals("Rate driver", completed.actionBtn.getText().toString());
        assertTrue(completed.deliveryDateValue.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(completed.actionBtn);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Lesedi", ((TextView) popup.findViewById(R.id.driverNameTV)).getText().toString());
        CustomRatingBar bar = popup.findViewById(R.id.ratingBar);
        // Gives the bar a 500-pixel width so a touch's x position can be mapped to a score.
        bar.layout(0, 0, 500, 40);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 640, 20, 0)); // past the right edge: 5 stars
        ((EditText) popup.findViewById(R.id.ratingET)).setText("On time");
        popup.findViewById(R.id.submitRatingButton).performClick();
        assertEquals("Thank you for rating Lesedi.", popup());
        // Read back from the server: the touch past the edge saved a full 5 stars along with the
        // typed reason.
        assertEquals(5.0, datum(done).getAsJsonObject("rating").get("stars").getAsDouble(), 0);
        assertEquals("On time", datum(done).getAsJsonObject("rating").get("reason").getAsString());
    }

    /**
     * Asia/Kolkata is five and a half hours ahead of UTC, so the expected stamp keeps the given
     * 10:00 and carries +0530. The default zone is JVM-wide, so it is restored in finally even
     * when the assertion fails.
     */
    @Test
    public void aTimeStampKeepsTheGivenTimeInAHalfHourZone() throws Exception {
        TimeZone was = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("2030-05-01T10:00:00+0530", Format.asTimeStamp("2030-05-01", "10:00:00"));
        } finally {
            TimeZone.setDefault(was);
        }
    }
}
