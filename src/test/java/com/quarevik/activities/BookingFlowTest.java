/*
 * Walks new bookings end to end under Robolectric against the local StandInServer, from the draft
 * Home would leave in BOOKING_DATA through the item, truck, contact and confirmation screens,
 * checking started intents, popups and what the server stored. setUp signs in a fresh account, so
 * every test has a token, and writes a small PNG that every gallery pick returns. Screens are
 * built with launch and chained by next, which removes each intent as it is read, so an assertNull
 * just after it proves nothing else was started. Tests poll static lists on ProfilePresenter and
 * BookingPresenter, which are shared across screens and tests.
 */
package com.quarevik.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.TestSupport;
import com.quarevik.model.ParcelBody.Item;
import com.quarevik.presenter.BookingPresenter;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.util.AppConstants;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.GsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.quarevik.TestSupport.click;
import static com.quarevik.sharedpreferences.SharedPreferencesName.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13–J15: new bookings from Home's draft through the booking screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowTest {

    /**
     * One per test; its shadow holds the intents every screen starts.
     */
    private Application app;
    /**
     * Bearer token used to read requests back from the server after a booking.
     */
    private String token;
    /**
     * The one image every gallery pick returns, so uploads differ only by how often it is sent.
     */
    private File png;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted so picking a photo is not stopped by a storage permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String n = TestSupport.unique();
        // signedIn also stores ACCESS_TOKEN and USER_ID in the default prefs the screens read.
        token = TestSupport.signedIn(app, "booker" + n + "@example.com", "+2677" + n, "bw");
        png = new File(app.getCacheDir(), "photo.png");
        // An 8×6 RGB image with all pixels zero, written as PNG into the app's cache directory.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
    }

    /** booking_data as HomeActivity leaves it once places, time and shipment type are chosen. */
    private void homeDraft(String shipmentType, String rangeFrom, String rangeTo) {
        // BOOKING_DATA is a named prefs file apart from the default one that holds the token.
        Prefs draft = Prefs.with(app, BOOKING_DATA);
        draft.save(PICKUP_PLACE_NAME, "Game City, Gaborone");
        draft.save(PICKUP_LAT, "-24.6545");
        draft.save(PICKUP_LNG, "25.8870");
        draft.save(DROP_OFF_PLACE_NAME, "Galo Mall, Francistown");
        draft.save(DROP_OFF_LAT, "-21.1700");
        draft.save(DROP_OFF_LNG, "27.5078");
        // SCHEDULED is true only when a range is given; with null the confirmation shows the
        // "immediately" text, as the truck test checks.
        draft.save(SCHEDULED, rangeFrom != null);
        if (rangeFrom != null) {
            draft.save(SCHEDULED_MIN_PICKUP, rangeFrom);
            draft.save(SCHEDULED_MAX_PICKUP, rangeTo);
        }
        draft.save(SHIPMENT_TYPE, shipmentType);
    }

    private static void settle() {
        // idleFor also moves the looper clock 50 ms ahead, so posts delayed by up to that long run
        // too, unlike idleMainLooper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // Built through setup, then settled so posted start-up work has run before the caller
        // reads views.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private Intent next(Class<?> screen) {
        // Reads from the application's shadow, so intents started by any screen are seen; it fails
        // if none was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks a button of the dialog shown last (DialogPopUps' layouts). */
    private static void answer(int button) {
        // click idles the main looper afterwards, so the dialog's handler has run before the next
        // step.
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    private static String latestMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        // Yields an empty string when the newest dialog has no message view, as with list dialogs,
        // so polls using startsWith do not throw.
        return message == null ? "" : message.getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Only rows already bound by layout have a view holder; asking for any other position
        // fails on null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a photo with the add-photo button; the gallery's answer comes back through the screen. */
    private void addPhoto(ItemInfoActivity item) {
        click(item, R.id.addImageButton);
        // The add-photo tap must start ACTION_GET_CONTENT; the intent is removed here, and the
        // gallery's reply is sent by calling onActivityResult with the PNG's file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(app).getNextStartedActivity().getAction());
        item.onActivityResult(AppConstants.REQUEST_CODE_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }

    /** Fills one parcel item and proceeds; answer is the add-more prompt's button (positive: yes, negative: no). */
    private void addItem(ItemInfoActivity item, String name, int size, int photos, boolean fragile, int answer) {
        // size is a spinner position; the parcel-size test shows that the starting position counts
        // as no size chosen.
        item.parcelSizesSpinner.setSelection(size);
        settle();
        item.itemNameET.setText(name);
        for (int i = 0; i < photos; i++) {
            addPhoto(item);
        }
        if (fragile) {
            click(item.fragileCheckBox);
        }
        click(item, R.id.item_details_proceed_btn);
        // The proceed tap shows the add-more prompt. Positive keeps the screen open for another
        // item, while negative finishes it and starts the pick-up screen.
        answer(answer);
    }

    /** Chooses a country in the screen's country picker, as a tap on its list does. */
    private static void pickCountry(Activity screen, int codeView, String country) {
        // The code field opens a picker fragment tagged COUNTRY_PICKER; its list is scanned for
        // the exact country name and that entry is clicked. No match clicks nothing.
        click(screen, codeView);
        DialogFragment picker = (DialogFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        ListView list = ((android.app.AlertDialog) picker.getDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (country.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        settle();
    }

    /** Pick-up and delivery contacts as a user gives them; the confirmation screen they lead to. */
    private ConfirmationActivity contacts(Intent pickUpIntent, String deliveryName) {
        PickUpInformationActivity pickUp = launch(PickUpInformationActivity.class, pickUpIntent);
        // Form index 0 is the name and 1 the phone, in both contact screens.
        pickUp.pickUpInfoForm.get(0).setText("Kagiso Dube");
        pickUp.pickUpInfoForm.get(1).setText("71234567");
        // Zimbabwe's code makes the confirmation show +26371234567; South Africa's below gives
        // +27821234567.
        pickCountry(pickUp, R.id.countryCodeET, "Zimbabwe");
        click(pickUp, R.id.continueButton);
        DeliveryInfoActivity delivery = launch(DeliveryInfoActivity.class, next(DeliveryInfoActivity.class));
        // Pick-up's continue must have started only the delivery screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        delivery.deliveryInfoForm.get(0).setText(deliveryName);
        delivery.deliveryInfoForm.get(1).setText("821234567");
        pickCountry(delivery, R.id.deliveryCountryCodeET, "South Africa");
        delivery.specialInstructionsET.setText("Ring the bell twice");
        click(delivery, R.id.continueButton);
        ConfirmationActivity confirmation = launch(ConfirmationActivity.class, next(ConfirmationActivity.class));
        // The price comes from the server on another thread, so the total text stays empty until
        // it arrives.
        TestSupport.waitFor(() -> confirmation.totalPriceTV.length() > 0);
        return confirmation;
    }

    private static void confirm(ConfirmationActivity confirmation) {
        click(confirmation, R.id.confirmBtn);
        // The first tap only asks for confirmation; the positive button sends the booking.
        assertEquals(confirmation.getString(R.string.confirm_booking_prompt), latestMessage());
        answer(R.id.action_positive);
    }

    @Test
    public void parcelBookingOpensTheNewRequestHoldingEachItemWithItsOwnPhotos() {
        homeDraft(PARCEL, "2030-05-01 09:00", "2030-05-01 12:00");
        ItemInfoActivity item = launch(ItemInfoActivity.class, new Intent(app, ItemInfoActivity.class));
        // Four entries mean the parcel sizes have arrived from the server.
        TestSupport.waitFor(() -> item.parcelSizesSpinner.getCount() == 4);
        // Raised before the first item, so Books is saved with quantity 2; the count resets to 1
        // for the next item.
        click(item, R.id.add_qty_button);
        addItem(item, "Books", 1, 2, false, R.id.action_positive);
        // The added-items label ends with the count in parentheses; waiting for it confirms the
        // save finished off the main thread.
        TestSupport.waitFor(() -> item.addedItemsBtn.getText().toString().endsWith("(1)"));
        assertEquals("1", item.quantityTextView.getText().toString());
        addItem(item, "Vase", 2, 1, true, R.id.action_positive);
        TestSupport.waitFor(() -> item.addedItemsBtn.getText().toString().endsWith("(2)"));
        addItem(item, "Lamp", 1, 1, false, R.id.action_positive);
        TestSupport.waitFor(() -> item.addedItemsBtn.getText().toString().endsWith("(3)"));

        // Lamp is opened and removed: the other two can still be listed.
        click(item, R.id.added_items_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Position 2 of the added-items list is Lamp, the third added.
        settle();
        click(item, R.id.remove_item_btn);
        answer(R.id.action_positive);
        // Two items remain, so the button stays shown.
        assertEquals(View.VISIBLE, item.addedItemsBtn.getVisibility());

        // Books is opened again from the added items and kept as it was.
        click(item, R.id.added_items_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        // Books comes back with its name, quantity 2, size position 1, two photos and a remove
        // button.
        assertEquals("Books", item.itemNameET.getText().toString());
        assertEquals("2", item.quantityTextView.getText().toString());
        assertEquals(1, item.parcelSizesSpinner.getSelectedItemPosition());
        assertEquals(2, item.itemImagesRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item.removeItemBtn.getVisibility());
        // A photo added while editing is not uploaded (the first entry, a url, decides), and does not break the save.
        addPhoto(item);
        // Proceeding with a negative answer ends item entry and starts the pick-up screen.
        click(item, R.id.item_details_proceed_btn);
        answer(R.id.action_negative);
        TestSupport.waitFor(item::isFinishing);
        Intent pickUp = next(PickUpInformationActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());

        ConfirmationActivity confirmation = contacts(pickUp, "Naledi Sebina");
        // The summary has one line per item as name, quantity in parentheses and a FRAGILE mark.
        // The expected order puts Books, reopened and saved again, after Vase, here and in the
        // server's items below.
        assertEquals("Vase (1) - FRAGILE \nBooks (2)\n", confirmation.itemDetails.getText().toString());
        assertEquals("2030-05-01 09:00", confirmation.pickupDateTV.getText().toString());
        assertEquals("+26371234567", confirmation.contactAtPickUpPhoneTV.getText().toString());
        assertEquals("+27821234567", confirmation.contactAtDeliveryPhoneTV.getText().toString());
        confirm(confirmation);
        Intent[] detail = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled for.
        TestSupport.waitFor(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ServiceRequestDetailActivity.class.getName(), detail[0].getComponent().getClassName());

        JsonObject request = TestSupport.json(TestSupport.call("GET", "/api/service-requests/" + detail[0].getStringExtra("requestId"), token))
                .getAsJsonObject("data");
        JsonObject shipment = request.getAsJsonObject("_shipment");
        // The server's total must match the shown estimate to within 0.001.
        assertEquals(Double.parseDouble(confirmation.totalPriceTV.getText().toString()), shipment.get("totalCost").getAsDouble(), 0.001);
        JsonObject parcel = shipment.getAsJsonObject("parcelService");
        assertEquals("Ring the bell twice", parcel.get("specialInstructions").getAsString());
        StringBuilder items = new StringBuilder();
        Set<String> photos = new HashSet<>();
        for (JsonElement sent : parcel.getAsJsonArray("items")) {
            JsonArray images = sent.getAsJsonObject().getAsJsonArray("images");
            items.append(sent.getAsJsonObject().get("itemName").getAsString()).append(sent.getAsJsonObject().get("isFragile").getAsString())
                    .append(images.size()).append(' ');
            for (JsonElement image : images) {
                photos.add(image.getAsJsonObject().get("url").getAsString());
            }
        }
        // Books keeps two images although a third photo was added while editing; with Vase's one
        // image that is three distinct urls, and removed Lamp's photo is not among them.
        assertEquals("Vasetrue1 Booksfalse2 ", items.toString());
        assertEquals(3, photos.size());
    }

    @Test
    public void parcelItemNeedsSizeAndPhotoAndContactsNeedAValidPhone() {
        // No range is given, so this is an immediate pickup.
        homeDraft(PARCEL, null, null);
        ItemInfoActivity item = launch(ItemInfoActivity.class, new Intent(app, ItemInfoActivity.class));
        TestSupport.waitFor(() -> item.parcelSizesSpinner.getCount() == 4);
        item.itemNameET.setText("Books");
        click(item, R.id.item_details_proceed_btn);
        // A missing size is refused before missing photos, so each toast is met in turn.
        assertEquals("Please select a parcel size.", ShadowToast.getTextOfLatestToast());
        item.parcelSizesSpinner.setSelection(1);
        settle();
        click(item, R.id.item_details_proceed_btn);
        assertEquals(app.getString(R.string.images_required_error), ShadowToast.getTextOfLatestToast());

        PickUpInformationActivity pickUp = launch(PickUpInformationActivity.class, new Intent(app, PickUpInformationActivity.class));
        pickUp.pickUpInfoForm.get(0).setText("Kagiso Dube");
        // A two-digit phone must raise a field error and start no screen.
        pickUp.pickUpInfoForm.get(1).setText("12");
        click(pickUp, R.id.continueButton);
        assertEquals(app.getString(R.string.invalid_phone_number), String.valueOf(pickUp.pickUpInfoForm.get(1).getError()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The truck screen once its lists arrived, with the vehicle type at position type chosen. */
    private TruckInformationActivity truckScreen(int type) {
        homeDraft(FULL_TRUCK_LOAD, null, null);
        // The presenter swaps in a new array when the verticals arrive. Waiting for a different
        // reference, beside the three vehicle types, ensures the data is from this fetch and not
        // left in the statics by an earlier test.
        boolean[] before = ProfilePresenter.checkedItems;
        TruckInformationActivity truck = launch(TruckInformationActivity.class, new Intent(app, TruckInformationActivity.class));
        TestSupport.waitFor(() -> truck.vehicleTypeSpinner.getCount() == 3 && ProfilePresenter.checkedItems != before);
        truck.vehicleTypeSpinner.setSelection(type);
        settle();
        return truck;
    }

    /** Confirms two trucks and expects the server's answer to carry the price Confirmation showed. */
    private static void bookedAtShownPrice(ConfirmationActivity confirmation) {
        // Read before confirming, so the server's message can be compared with the price shown.
        double estimate = Double.parseDouble(confirmation.totalPriceTV.getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        confirm(confirmation);
        // Comparing against the earlier dialog keeps an older popup with the same text from ending
        // the wait.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && latestMessage().startsWith("Your full truck load"));
        // Two decimals in Locale.ROOT; "2 vehicles" comes from the add-quantity tap in each
        // booking.
        assertEquals(String.format(Locale.ROOT, "Your full truck load request has been received: 2 vehicles, estimated at BWP %.2f.", estimate),
                latestMessage());
    }

    @Test
    public void fullTruckLoadBookingSendsItsTrucksAndHazardAtTheEstimatedPrice() {
        TruckInformationActivity truck = truckScreen(1);
        // Category row 1 chosen by its radio button.
        click(row(truck.vehicleCategoryRecyclerView, 1).findViewById(R.id.category_radio_button));
        click(truck, R.id.ivButton);
        AlertDialog verticals = (AlertDialog) ShadowDialog.getLatestDialog();
        // Verticals 0 and 2 are ticked, and the positive button lists both on the screen.
        verticals.getListView().performItemClick(null, 0, 0);
        verticals.getListView().performItemClick(null, 2, 2);
        click(verticals.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, truck.industryVerticalsRecyclerView.getAdapter().getItemCount());
        // Raises the truck count from 1 to 2.
        click(truck, R.id.add_quantity_button);
        click(truck, R.id.continueButton);

        ItemInfoActivity item = launch(ItemInfoActivity.class, next(ItemInfoActivity.class));
        // Four classes mean the hazardous classes have arrived.
        TestSupport.waitFor(() -> item.hazardousClassSpinner.getCount() == 4);
        item.itemNameET.setText("Diesel drums");
        click(item.hazardCheckBox);
        // Class position 2 and its first division are chosen before the hazard box is unticked.
        item.hazardousClassSpinner.setSelection(2);
        settle();
        click(row(item.divisionsRecyclerView, 0).findViewById(R.id.hazardous_class_rb));
        // Unticked again: the saved class and division stay out of the estimate, as out of the booking.
        click(item.hazardCheckBox);
        addPhoto(item);
        assertEquals(1, item.itemImagesRecyclerView.getAdapter().getItemCount());
        Dialog shown = ShadowDialog.getLatestDialog();
        click(row(item.itemImagesRecyclerView, 0).findViewById(R.id.itemImage)); // before the photo has loaded: nothing opens
        assertEquals(shown, ShadowDialog.getLatestDialog());
        // Called directly with a null second argument and an empty callback; a dialog must still
        // show.
        DialogPopUps.showImage(item, null, () -> { });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(item, R.id.item_details_proceed_btn);

        ConfirmationActivity confirmation = contacts(next(PickUpInformationActivity.class), "Naledi Sebina");
        assertEquals(View.VISIBLE, confirmation.truckTypeLL.getVisibility());
        // Type position 1 is the medium-duty label.
        assertEquals("Medium duty (3.5 to 12 t)", confirmation.truckTypeTV.getText().toString());
        assertEquals(app.getString(R.string.immediately), confirmation.pickupDateTV.getText().toString());
        bookedAtShownPrice(confirmation);

        // Edit items: the class spinner starts again at the first class, without the other class's division.
        click(confirmation, R.id.itemsBtn);
        ItemInfoActivity edit = launch(ItemInfoActivity.class, next(ItemInfoActivity.class));
        TestSupport.waitFor(() -> edit.hazardousClassSpinner.getCount() == 4);
        edit.itemNameET.setText("Diesel drums");
        // Ticked again without choosing anything, so the booking carries the first class and no
        // division.
        click(edit.hazardCheckBox);
        click(edit, R.id.item_details_proceed_btn);
        bookedAtShownPrice(contacts(next(PickUpInformationActivity.class), "Naledi Sebina"));

        JsonArray requests = TestSupport.json(TestSupport.call("GET", "/api/service-requests", token)).getAsJsonArray("data");
        // Index 1 holds the second booking, the one made after editing the items.
        JsonObject shipment = requests.get(1).getAsJsonObject().getAsJsonObject("_shipment").getAsJsonObject("fullTruckLoad");
        assertEquals("iv-retail", shipment.get("industryVertical").getAsString());
        JsonObject vehicle = shipment.getAsJsonArray("vehicles").get(0).getAsJsonObject();
        // Joined as type/category/count/class/division, for example vt-medium, vc-refrigerated, 2,
        // hc-1 and an empty division giving "vt-medium/vc-refrigerated/2/hc-1/".
        assertEquals("vt-medium/vc-refrigerated/2/hc-1/", vehicle.get("_vehicleType").getAsString() + "/"
                + vehicle.get("_vehicleCategory").getAsString() + "/" + vehicle.get("numberOfVehicles").getAsInt() + "/"
                + vehicle.getAsJsonObject("hazardous").get("_hClass").getAsString() + "/"
                + vehicle.getAsJsonObject("hazardous").get("_hDivision").getAsString());
    }

    @Test
    public void truckScreenReopenedOrFetchedAgainListsEachEntryOnceWithNoOldVertical() {
        TruckInformationActivity truck = truckScreen(1);
        click(truck, R.id.ivButton);
        AlertDialog verticals = (AlertDialog) ShadowDialog.getLatestDialog();
        verticals.getListView().performItemClick(null, 0, 0);
        click(verticals.getButton(DialogInterface.BUTTON_POSITIVE));
        // One vertical chosen, which the next truck screen must not carry over.
        assertEquals(1, truck.industryVerticalsRecyclerView.getAdapter().getItemCount());

        // A new booking's truck screen starts with no vertical chosen, and fetched again each list holds each entry once.
        TruckInformationActivity again = truckScreen(1);
        // The new screen lists no vertical, and the draft's INDUSTRY_VERTICAL is empty.
        assertEquals(0, again.industryVerticalsRecyclerView.getAdapter().getItemCount());
        assertEquals("", Prefs.with(app, BOOKING_DATA).getString(INDUSTRY_VERTICAL, ""));
        // Both lists are fetched again; a changed reference in each static shows the new answer
        // has landed.
        boolean[] before = ProfilePresenter.checkedItems;
        Object firstType = ProfilePresenter.vehicleTypes.get(0);
        again.profilePresenter.getIndustryVerticals();
        TestSupport.waitFor(() -> ProfilePresenter.checkedItems != before);
        again.profilePresenter.getVehicles();
        TestSupport.waitFor(() -> ProfilePresenter.vehicleTypes.get(0) != firstType);
        // After two fetches there are still three types and five verticals, so entries are
        // replaced, not appended.
        assertEquals(3, again.vehicleTypeSpinner.getCount());
        click(again, R.id.ivButton);
        assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        // A vehicle type without categories shows no category rows.
        ProfilePresenter.vehicleTypes.get(2).getCategories().clear();
        // Type 2's categories were emptied just above, so choosing it must leave the category list
        // empty.
        again.vehicleTypeSpinner.setSelection(2);
        settle();
        assertEquals(0, again.vehicleCategoryRecyclerView.getChildCount());
    }

    @Test
    public void refusedFullTruckLoadRequestIsSentAgainOnTryAgain() {
        TruckInformationActivity truck = truckScreen(0);
        click(row(truck.vehicleCategoryRecyclerView, 1).findViewById(R.id.category_radio_button));
        // Tapping row 0 moves the single checked radio from row 1 to row 0.
        click(row(truck.vehicleCategoryRecyclerView, 0)); // the row, beside its radio button
        settle();
        assertTrue(((RadioButton) row(truck.vehicleCategoryRecyclerView, 0).findViewById(R.id.category_radio_button)).isChecked());
        assertFalse(((RadioButton) row(truck.vehicleCategoryRecyclerView, 1).findViewById(R.id.category_radio_button)).isChecked());
        // Continues with no vertical chosen.
        click(truck, R.id.continueButton);
        ItemInfoActivity item = launch(ItemInfoActivity.class, next(ItemInfoActivity.class));
        TestSupport.waitFor(() -> item.hazardousClassSpinner.getCount() == 4);
        item.itemNameET.setText("Maize bags");
        click(item, R.id.item_details_proceed_btn);
        ConfirmationActivity confirmation = contacts(next(PickUpInformationActivity.class), "Naledi Sebina");

        // No industry vertical was chosen, which the server refuses.
        confirm(confirmation);
        // The server refuses; its message starts with "Unknown industry vertical".
        TestSupport.waitFor(() -> latestMessage().startsWith("Unknown industry vertical"));
        Dialog refusal = ShadowDialog.getLatestDialog();
        // Positive is try again: a new dialog with the same refusal shows the request was sent a
        // second time.
        answer(R.id.action_positive);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != refusal && latestMessage().startsWith("Unknown industry vertical"));
    }

    @Test
    public void confirmationEditsDeliveryContactAndItemsThenCancelsToHome() {
        homeDraft(PARCEL, null, null);
        ItemInfoActivity item = launch(ItemInfoActivity.class, new Intent(app, ItemInfoActivity.class));
        TestSupport.waitFor(() -> item.parcelSizesSpinner.getCount() == 4);
        // A single item, answered no, so the screen finishes to pick-up.
        addItem(item, "Books", 1, 1, false, R.id.action_negative);
        TestSupport.waitFor(item::isFinishing);
        ConfirmationActivity confirmation = contacts(next(PickUpInformationActivity.class), "Naledi Sebina");

        // The delivery screen reopens prefilled from the saved draft.
        click(confirmation, R.id.deliveryInfoBtn);
        DeliveryInfoActivity delivery = launch(DeliveryInfoActivity.class, next(DeliveryInfoActivity.class));
        assertEquals("Naledi Sebina", delivery.deliveryInfoForm.get(0).getText().toString());
        delivery.deliveryInfoForm.get(0).setText("Boitumelo Sebina");
        click(delivery, R.id.continueButton);
        // Continuing from delivery starts a new confirmation screen.
        confirmation = launch(ConfirmationActivity.class, next(ConfirmationActivity.class));
        assertEquals("Boitumelo Sebina", confirmation.contactAtDeliveryNameTV.getText().toString());
        assertEquals("+27821234567", confirmation.contactAtDeliveryPhoneTV.getText().toString());
        click(confirmation, R.id.pickupInfoBtn);
        // Pick-up reopens with the +263 code chosen earlier.
        assertEquals("+263", launch(PickUpInformationActivity.class, next(PickUpInformationActivity.class)).countryCodeET.getText().toString());

        // Items: their list opens by itself. The server's handler is synchronized, so holding its lock keeps the
        // parcel sizes from arriving before the pick, as with a slow server.
        click(confirmation, R.id.itemsBtn);
        Intent items = next(ItemInfoActivity.class);
        List<Item> saved = GsonHelper.use().fromJson(Prefs.with(app, BOOKING_DATA).getString("item_details", ""),
                new TypeToken<List<Item>>() {
                }.getType());
        // Inside this block the server cannot answer; the list dialog is the last AlertDialog
        // shown.
        synchronized (TestSupport.server()) {
            ItemInfoActivity edit = launch(ItemInfoActivity.class, items);
            AlertDialog list = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                list = dialog instanceof AlertDialog ? (AlertDialog) dialog : list;
            }
            list.getListView().performItemClick(null, 0, 0);
            settle();
            assertEquals("Books", edit.itemNameET.getText().toString());
            // The first saved image url is the first entry of CURRENT_ITEM_IMAGES.
            assertEquals(saved.get(0).getItemImages().get(0).getUrl(), BookingPresenter.CURRENT_ITEM_IMAGES.get(0));
            assertEquals(View.VISIBLE, edit.removeItemBtn.getVisibility());
            // While an item is edited the added-items button is hidden but keeps its space.
            assertEquals(View.INVISIBLE, edit.addedItemsBtn.getVisibility());
        }

        // Cancel, answered with the negative button, clears the task to a fresh Home and finishes
        // the confirmation screen.
        click(confirmation, R.id.cancelBtn);
        answer(R.id.action_negative);
        Intent home = next(HomeActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(confirmation.isFinishing());
    }

    @Test
    public void truckInfoChargesDistanceAndTimeAndOpensWithNoTrucks() {
        // Every premium and general rate is zero, so only the base fare, per-km and per-hour
        // charges count.
        JsonObject truck = new JsonObject();
        for (String rate : ("premiumBaseFare premiumPerHourCharge premiumPerKmCharge premiumGeneralCostPerVolume premiumGeneralCostPerMass"
                + " premiumGeneralCostPerDistance premiumGeneralCostPerTime generalCostPerTime generalCostPerDistance generalCostPerMass"
                + " generalCostPerVolume").split(" ")) {
            truck.addProperty(rate, "0");
        }
        truck.addProperty("baseFare", "100");
        truck.addProperty("perKmCharge", "8");
        truck.addProperty("perHourCharge", "40");
        Prefs.with(app).save(TRUCKS_INFO, "{\"data\":[" + truck + "]}");
        // Distance 12500.0 becomes 12.5 km and time 1800.0 half an hour: 12.5 × 8 = 100 and 0.5 ×
        // 40 = 20, plus 100 base makes 220.
        TruckInfoActivity info = launch(TruckInfoActivity.class, new Intent(app, TruckInfoActivity.class)
                .putExtra("distance", 12500.0).putExtra("time", 1800.0));
        // 100 + 12.5 km at 8 + half an hour at 40
        assertEquals("BWP 220.00", ((TextView) info.findViewById(R.id.estimatedPriceTV)).getText().toString());
        click(info, R.id.privacyPolicy);
        // The privacy link opens the web view on the pricing page under BASE_URL.
        assertEquals(BuildConfig.BASE_URL + "/landing-page-test/Pricing.html", next(WebviewActivity.class).getStringExtra("url"));

        // An empty truck list and no distance or time extras: the launch itself must complete.
        Prefs.with(app).save(TRUCKS_INFO, "{\"data\":[]}");
        launch(TruckInfoActivity.class, new Intent(app, TruckInfoActivity.class));
    }
}
