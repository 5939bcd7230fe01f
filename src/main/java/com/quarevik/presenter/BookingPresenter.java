/*
 * Presenter for the booking screens: request methods hand their bodies to BookingRepo, and the
 * success methods write results into the hosting activity's views. The spinner setup methods bind
 * adapters over public static lists and, on selection, fill dimension and weight fields from the
 * matching entry. Static fields such as ITEMS, the parcel size lists and CURRENT_ITEM_IMAGES are
 * shared with other classes across the booking flow. The context must be the screen being driven:
 * it is cast to ConfirmationActivity for the price and to ItemInfoActivity for the spinners and
 * the items dialog. setUpHazardousClassSpinner has to run before getHazardousClassesSuccess, which
 * uses the adapter and spinner it stores.
 */
package com.quarevik.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.quarevik.R;
import com.quarevik.activities.ConfirmationActivity;
import com.quarevik.activities.ItemInfoActivity;
import com.quarevik.model.FTLPriceEstimateBody.FTLPriceBody;
import com.quarevik.model.ParcelBody.Item;
import com.quarevik.model.ParcelBody.ParcelBody;
import com.quarevik.model.ParcelPricing.ParcelPricingBody;
import com.quarevik.model.RequestFLTBody.RequestFTLBody;
import com.quarevik.network.BookingRepo;
import com.quarevik.responses.hazardousClasses.Division;
import com.quarevik.responses.hazardousClasses.HazardousClasses;
import com.quarevik.responses.packages.Datum;
import com.quarevik.responses.parcelsize.MaxMeasurement;
import com.quarevik.responses.requestFLTResponse.FTLRequestResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.Adapter;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.GsonHelper;
import com.quarevik.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class BookingPresenter extends MainPresenterImpl {

    private static final String TAG = "BookingPresenter";
    /**
     * Divisions of the hazardous class chosen last; it is cleared and refilled on each class
     * selection, and the divisions list in ItemInfoActivity is refreshed from it.
     */
    public static List<Division> HazardousDivisions = new ArrayList<>();
    /**
     * Spinner labels for packages; row 0 maps to no entry in packages, so this list must hold one
     * more entry than packages.
     */
    public static List<String> packageNames = new ArrayList<>();
    public static List<Datum> packages = new ArrayList<>();
    public static List<com.quarevik.responses.parcelsize.Datum> parcelSizes = new ArrayList<>();
    /**
     * Spinner labels for parcelSizes, with the same one-row offset as packageNames.
     */
    public static List<String> parcelSizesNames = new ArrayList<>();
    public static List<Item.ImageURL> ITEM_IMAGES = new ArrayList<>();
    /**
     * Items added to the booking; createItemsDialog lists them by name and takes out the one
     * picked for editing.
     */
    public static List<Item> ITEMS = new ArrayList<>();
    private static String PACKAGE_SIZE_ID;
    public static String PARCEL_SIZE_ID;
    public static List<Object> CURRENT_ITEM_IMAGES = new ArrayList<>();
    public static List<String> CURRENT_ITEM_URLS = new ArrayList<>();
    public static String ESTIMATED_PRICE;
    /**
     * Item loaded into the form by createItemsDialog.
     */
    public static Item selectedItem;
    private Spinner hazardousClassSpinner;

    private Context context;
    private BookingRepo bookingRepo;
    private ArrayAdapter<String> hazardousClassesAdapter;
    private Prefs prefs;


    /**
     * Hands itself to the repo and opens the preferences store for booking data, where the
     * hazardous class and division choices are kept.
     */
    public BookingPresenter(Context context) {
        super(context);
        this.context = context;
        bookingRepo = new BookingRepo(this);
        prefs = Prefs.with(context, SharedPreferencesName.BOOKING_DATA);
    }

    public void requestPriceEstimate(FTLPriceBody ftlPriceBody) {
        bookingRepo.requestFTLPrice(ftlPriceBody);
    }

    /**
     * Throws ClassCastException if the presenter was built with a context other than
     * ConfirmationActivity.
     */
    public void requestPriceSuccess(String price) {
        Log.e(TAG, String.valueOf(price));
        ((ConfirmationActivity)context).totalPriceTV.setText(String.valueOf(price));
    }

    public void getHazardousClasses() {
        bookingRepo.getHazardousClasses();
    }

    /**
     * A NullPointerException follows if setUpHazardousClassSpinner has not run, since both the
     * adapter and the spinner fields start null. The adapter row order matches getData(), so a
     * spinner position indexes straight into that list. The selection listener is installed again
     * on each loop pass; every copy is the same, so the last one installed is the one that acts.
     */
    public void getHazardousClassesSuccess(HazardousClasses hazardousClasses) {
        Log.e(TAG, "Get Hazardous Classes Success");
        for (com.quarevik.responses.hazardousClasses.Datum datum : hazardousClasses.getData()) {
            hazardousClassesAdapter.add(datum.getClassName());
            hazardousClassSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Without this clear, divisions of the earlier class would stay mixed in with
                    // those of the new class.
                    HazardousDivisions.clear();
                    // Stores the id of the chosen class so it is kept with the booking data. A class
                    // chosen anew drops the division saved for another class.
                    String classId = hazardousClasses.getData().get(position).getId();
                    if (!classId.equals(prefs.getString(SharedPreferencesName.HAZARDOUS_CLASS, "")))
                        prefs.remove(SharedPreferencesName.HAZARDOUS_DIVISION);
                    prefs.save(SharedPreferencesName.HAZARDOUS_CLASS, classId);
                    for (Division division : hazardousClasses.getData().get(position).getDivisions()) {
                        HazardousDivisions.add(division);
                        Log.i(TAG, " Divisions Size " + HazardousDivisions.size());
                    }
                    for (Division division : HazardousDivisions) {
                        Log.i(TAG, " Division " + division.getDivision());
                    }
                    // The divisions list reads HazardousDivisions, so it must be refreshed after
                    // the list is rebuilt.
                    Adapter.notifyDataSetChanged(((ItemInfoActivity) context).divisionsRecyclerView.getAdapter());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the spinner and its adapter in fields, because getHazardousClassesSuccess fills the
     * adapter later when the classes arrive.
     */
    public void setUpHazardousClassSpinner(Spinner spinner) {
        hazardousClassSpinner = spinner;
        hazardousClassesAdapter = new ArrayAdapter<>(context, R.layout.spinner_item);
        hazardousClassesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(hazardousClassesAdapter);
        Adapter.register(hazardousClassesAdapter);
    }


    public void requestFTL(RequestFTLBody requestFTLBody) {
        Log.e(TAG, GsonHelper.use().toJson(requestFTLBody));
        bookingRepo.requestFTL(requestFTLBody);
    }

    /**
     * Shows the server's message in a one-button popup; the button does nothing beyond closing it.
     */
    public void requestFTLSuccess(FTLRequestResponse ftlRequestResponse) {
        DialogPopUps.alertPopUp(context,
                ftlRequestResponse.getMessage(), context.getString(R.string.cancel),
                new CommonUtils.AlertCallBackInterface() {
                    @Override
                    public void neutralClick() {
                    }
                });

    }

    public void getPackages() {
        bookingRepo.getPackages();
    }

    /**
     * The adapter wraps packageNames itself, so changes to that list appear once the adapter is
     * notified.
     */
    public void setUpPackagesSpinner(final Spinner spinner) {
        final ItemInfoActivity itemInfoActivity = (ItemInfoActivity) context;
        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, R.layout.spinner_item, packageNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 has no package; any other row maps to packages at position - 1, so row 3
                // shows packages.get(2). Choosing row 0 blanks the four fields.
                if (position != 0) {
                    Datum datum = packages.get(position - 1);
                    PACKAGE_SIZE_ID = datum.getId();
                    // Values get a unit suffix, so a length of 40 shows as "40cm" and a mass of
                    // 2.5 as "2.5kg".
                    itemInfoActivity.packageLength.setText(String.format("%scm", String.valueOf(datum.getLength())));
                    itemInfoActivity.packageHeight.setText(String.format("%scm", String.valueOf(datum.getHeight())));
                    itemInfoActivity.packageBreadth.setText(String.format("%scm", String.valueOf(datum.getWidth())));
                    itemInfoActivity.packageWeight.setText(String.format("%skg", String.valueOf(datum.getMass())));
                } else {
                    itemInfoActivity.packageLength.setText("");
                    itemInfoActivity.packageHeight.setText("");
                    itemInfoActivity.packageBreadth.setText("");
                    itemInfoActivity.packageWeight.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Adapter.register(adapter);
    }

    /**
     * Converts the map to a ParcelBody through a JSON round trip only so it can be logged in typed
     * form; the repo still gets the raw map.
     */
    public void requestParcel(HashMap<String, Object> requestParcelBody) {
        bookingRepo.requestParcel(requestParcelBody);
        ParcelBody parcelBody = GsonHelper.use().fromJson(GsonHelper.use().toJson(requestParcelBody), ParcelBody.class);
        Log.e("ParcelBody ", GsonHelper.use().toJson(parcelBody));
    }

    public void setUpParcelSizesSpinner(final Spinner spinner) {
        final ItemInfoActivity itemInfoActivity = (ItemInfoActivity) context;
        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, R.layout.spinner_item, parcelSizesNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same one-row offset as the packages spinner: row 0 blanks the dimension
                // and weight fields, and row n reads parcelSizes.get(n - 1).
                if (position != 0) {
                    android.util.Log.e(TAG, "onItemSelected: Changed");
                    com.quarevik.responses.parcelsize.Datum datum = parcelSizes.get(position - 1);
                    PARCEL_SIZE_ID = datum.getId();
                    itemInfoActivity.itemDescriptionET.setText(datum.getDescription());
                    itemInfoActivity.itemWeight.setText(String.format("%skg", String.valueOf(datum.getMaxMass())));
                    // Each pass overwrites the three fields, so only the last max measurement
                    // stays shown; an empty list leaves the earlier dimension text as it was.
                    for (MaxMeasurement maxMeasurement : datum.getMaxMeasurements()) {
                        itemInfoActivity.itemLength.setText(String.format("%scm", String.valueOf(maxMeasurement.getLength())));
                        itemInfoActivity.itemHeight.setText(String.format("%scm", String.valueOf(maxMeasurement.getHeight())));
                        itemInfoActivity.itemBreadth.setText(String.format("%scm", String.valueOf(maxMeasurement.getWidth())));
                    }
                } else {
                    itemInfoActivity.itemLength.setText("");
                    itemInfoActivity.itemHeight.setText("");
                    itemInfoActivity.itemBreadth.setText("");
                    itemInfoActivity.itemWeight.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Adapter.register(adapter);
    }

    public void getParcelSizes() {
        bookingRepo.getParcelSizes();
    }

    public void getParcelPrice(ParcelPricingBody parcelPricingBody) {
        bookingRepo.getParcelPricing(parcelPricingBody);
        Log.e(TAG, GsonHelper.use().toJson(parcelPricingBody));
    }

    /**
     * Lists ITEMS by name. Picking one puts the form into edit mode and loads that item's values.
     */
    public void createItemsDialog() {
        final ItemInfoActivity itemInfoActivity = (ItemInfoActivity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.added_items));

        List<CharSequence> items = new ArrayList<>();
        for (Item item : ITEMS) {
            items.add(item.getItemName());
        }
        // The dialog index i matches the ITEMS index, since the names were added in list order.
        builder.setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Sets the static edit flag so ItemInfoActivity treats the form as editing an
                // existing item.
                ItemInfoActivity.editing = true;
                selectedItem = ITEMS.get(i);
                // Adds the chosen item's image URLs to CURRENT_ITEM_IMAGES, and the image list is
                // then redrawn from it.
                for (Item.ImageURL url : selectedItem.getItemImages()) {
                    CURRENT_ITEM_IMAGES.add(url.getUrl());
                }
                android.util.Log.e(TAG, "onClick: Current Item Images Size " + CURRENT_ITEM_IMAGES.size());
                Adapter.notifyDataSetChanged(itemInfoActivity.itemImagesRecyclerView.getAdapter());
                itemInfoActivity.itemNameET.setText(selectedItem.getItemName());
                // Boolean.valueOf gives true only for the string "true", in any case; anything
                // else, null included, unchecks the box.
                itemInfoActivity.fragileCheckBox.setChecked(Boolean.valueOf(selectedItem.getIsFragile()));
                // Integer.parseInt throws NumberFormatException if the stored quantity is not a
                // whole number.
                itemInfoActivity.itemQuantity = Integer.parseInt(selectedItem.getQuantity());
                itemInfoActivity.quantityTextView.setText(selectedItem.getQuantity());
                // Finds the parcel size whose id matches the item's getPackageSizeId and selects
                // its spinner row at index + 1, which skips the placeholder row. The fields are
                // then filled directly, just as the spinner listener would fill them.
                for (com.quarevik.responses.parcelsize.Datum parcelSize : parcelSizes) {
                    if (parcelSize.getId().equals(selectedItem.getPackageSizeId())) {
                        com.quarevik.responses.parcelsize.Datum datum = parcelSizes.get(parcelSizes.indexOf(parcelSize));

                        itemInfoActivity.parcelSizesSpinner.setSelection(parcelSizes.indexOf(parcelSize) + 1);
                        itemInfoActivity.itemDescriptionET.setText(datum.getDescription());
                        itemInfoActivity.itemWeight.setText(String.format("%skg",
                                String.valueOf(datum.getMaxMass())));
                        for (MaxMeasurement maxMeasurement : datum.getMaxMeasurements()) {
                            itemInfoActivity.itemLength.setText(String.format("%scm",
                                    String.valueOf(maxMeasurement.getLength())));
                            itemInfoActivity.itemHeight.setText(String.format("%scm",
                                    String.valueOf(maxMeasurement.getHeight())));
                            itemInfoActivity.itemBreadth.setText(String.format("%scm",
                                    String.valueOf(maxMeasurement.getWidth())));

                        }
                    }
                }
                // Hides the added-items button and shows the remove button while an item is being
                // edited.
                itemInfoActivity.addedItemsBtn.setVisibility(View.INVISIBLE);
                itemInfoActivity.removeItemBtn.setVisibility(View.VISIBLE);
                dialogInterface.dismiss();
                // Runs after the dialog closes and after selectedItem has kept the item, so the
                // item leaves ITEMS while it is in the form.
                ITEMS.remove(i);
            }
        });
        builder.create().show();
    }

    /**
     * Passes the listener to the repo; onUploadComplete is for the caller to learn when the image
     * upload is done.
     */
    public void uploadImages(MultipartBody.Part image, UploadListener uploadListener) {
        bookingRepo.uploadItemImages(image, uploadListener);
    }

    public interface UploadListener {

        void onUploadComplete();
    }
}
