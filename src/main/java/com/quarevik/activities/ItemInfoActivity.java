/*
 * Collects one booking item at a time and appends each finished item to the static ITEMS list in
 * BookingPresenter, saving that list as JSON under "item_details" in the booking preferences.
 * Parcel shipments get a size spinner, optional packaging, photos and quantity; other shipments
 * show the hazard controls and go straight to pick-up. On proceed, a parcel item must have a size,
 * at least one image and a name not already in ITEMS, and then the user chooses whether to add
 * another item. When the first image entry is a File, every image is uploaded and onUploadComplete
 * adds the item after the last reply; otherwise the item is added at once.
 */
package com.quarevik.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quarevik.R;
import com.quarevik.adapters.HazardousDivisionsAdapter;
import com.quarevik.adapters.ItemImagesAdapter;
import com.quarevik.model.ParcelBody.Item;
import com.quarevik.presenter.BookingPresenter;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.Adapter;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.GsonHelper;
import com.quarevik.util.ImageChooser;
import com.quarevik.util.ImageUploadService;
import com.quarevik.util.Log;
import com.quarevik.util.MultiPartHelper;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.quarevik.presenter.BookingPresenter.CURRENT_ITEM_IMAGES;
import static com.quarevik.presenter.BookingPresenter.CURRENT_ITEM_URLS;
import static com.quarevik.presenter.BookingPresenter.ITEMS;
import static com.quarevik.presenter.BookingPresenter.ITEM_IMAGES;
import static com.quarevik.presenter.BookingPresenter.PARCEL_SIZE_ID;
import static com.quarevik.presenter.BookingPresenter.packages;
import static com.quarevik.presenter.BookingPresenter.selectedItem;

/**
 * Implements UploadListener so each upload started through bookingPresenter reports back to
 * onUploadComplete on this activity.
 */
@SuppressWarnings("ALL")
public class ItemInfoActivity extends BaseActivity implements BookingPresenter.UploadListener {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have run.
     */
    @BindView(R.id.parcel_sizes_spinner)
    public Spinner parcelSizesSpinner;
    @BindView(R.id.packages_spinner)
    public Spinner packagesSpinner;
    @BindView(R.id.itemName)
    public SmartAppCompatEditText itemNameET;
    @BindView(R.id.itemDescription)
    public EditText itemDescriptionET;
    @BindView(R.id.fragileCheckBox)
    public CheckBox fragileCheckBox;
    @BindView(R.id.packageDescription)
    public EditText packageDescription;
    @BindView(R.id.quantity_tv)
    public TextView quantityTextView;
    @BindView(R.id.packageWeight)
    public EditText packageWeight;
    @BindView(R.id.itemWeight)
    public EditText itemWeight;
    @BindView(R.id.packageHeight)
    public EditText packageHeight;
    @BindView(R.id.itemHeight)
    public EditText itemHeight;
    @BindView(R.id.packageBreadth)
    public EditText packageBreadth;
    @BindView(R.id.itemBreadth)
    public EditText itemBreadth;
    @BindView(R.id.packageLength)
    public EditText packageLength;
    @BindView(R.id.itemLength)
    public EditText itemLength;
    @BindView(R.id.added_items_btn)
    public TextView addedItemsBtn;
    @BindView(R.id.remove_item_btn)
    public TextView removeItemBtn;
    @BindView(R.id.image_upload_progressLL)
    public LinearLayout imageUploadLL;
    @BindView(R.id.itemImagesRecyclerView)
    public RecyclerView itemImagesRecyclerView;
    @BindView(R.id.divisionRecyclerView)
    public RecyclerView divisionsRecyclerView;
    @BindView(R.id.hazardous_class_spinner)
    Spinner hazardousClassSpinner;
    @BindView(R.id.hazardLL)
    LinearLayout hazardLayout;
    @BindView(R.id.hazardCheckBox)
    CheckBox hazardCheckBox;
    @BindView(R.id.packaging_title)
    TextView packagingTitle;
    @BindView(R.id.item_measurements)
    LinearLayout itemMeasurementsLL;
    @BindView(R.id.package_measurements)
    LinearLayout packageMeasurementsLL;
    @BindView(R.id.include_packaging_cb)
    CheckBox includePackaging_cb;

    /**
     * Static, so their values outlive this instance; onCreate overwrites the last two only when
     * the intent carries the matching extra, otherwise the previous value stays. editing is reset
     * to false by initializeData and clearForm.
     */
    public static boolean editing, hasCachedRequest;
    public static boolean fromConfirmation;
    /**
     * Built at field initialisation with this activity, before onCreate runs.
     */
    BookingPresenter bookingPresenter = new BookingPresenter(this);

    /**
     * isFragile and isHazardous follow their checkboxes through listeners; addingAnotherItem
     * stores the dialog answer so onUploadComplete knows whether to reset the form or move on.
     */
    private boolean isHazardous, isFragile = false, addingAnotherItem;
    private String shipmentType;
    /**
     * Created in initializeData; onActivityResult and onRequestPermissionsResult pass their
     * results to it.
     */
    private ImageChooser imageChooser;
    SmartForm smartForm = new SmartFormValidation();
    /**
     * Starts at 1 and never drops below 1, because decreaseQuantity only steps down from 2 or
     * more.
     */
    public int itemQuantity = 1;
    /**
     * Number of image uploads still outstanding for the current item, counted down in
     * onUploadComplete.
     */
    private int pendingUploads;
    /**
     * Items restored from the cached request, kept so that removing an item also drops it from
     * here.
     */
    private List<Item> savedItems;
    Prefs prefs;


    /**
     * Order matters: the layout is set and views bound before the extras are read, and
     * initializeData needs both the bound views and hasCachedRequest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_layout);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("hasCachedRequest"))
            hasCachedRequest = getIntent().getBooleanExtra("hasCachedRequest", false);
        if (getIntent().hasExtra("fromConfirmation"))
            fromConfirmation = getIntent().getBooleanExtra("fromConfirmation", false);
        initializeData();
    }


    @SuppressLint("DefaultLocale")
    private void initializeData() {
        // ITEMS is static, so it is emptied first; otherwise restored items would be added on top
        // of a list left from an earlier screen.
        ITEMS.clear();
        editing = false;
        prefs = Prefs.with(this, SharedPreferencesName.BOOKING_DATA);
        // Defaults to an empty string, so the equals checks below never see null; an empty type
        // takes the non-parcel branch.
        shipmentType = prefs.getString(SharedPreferencesName.SHIPMENT_TYPE, "");
        if (hasCachedRequest && shipmentType.equals(SharedPreferencesName.PARCEL)) {
            // The null check that follows covers the case where nothing was stored and parsing
            // yields no list. Example: three cached items put 3 into ITEMS, the button shows the
            // added-items label with "(3)", and the items dialog opens.
            savedItems = GsonHelper.use().fromJson(prefs.getString("item_details", ""), new TypeToken<List<Item>>() {
            }.getType());
            if (savedItems != null && savedItems.size() != 0) {
                ITEMS.addAll(savedItems);
                addedItemsBtn.setVisibility(VISIBLE);
                addedItemsBtn.setText((String.format("%s(%d)", getString(R.string.added_items), ITEMS.size())));
                viewAddedItems();
            }
        }

        // Marks item details as the last stage reached in the booking flow.
        prefs.save(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE, "stage_item_details");
        imageChooser = new ImageChooser(this);
        // Emptied so images from an earlier item do not carry over into this form.
        CURRENT_ITEM_IMAGES.clear();
        // Parcel branch: loads sizes into the spinner, hides the hazard box, shows item
        // measurements and the horizontal image strip, and offers the packaging option.
        if (shipmentType.equals(SharedPreferencesName.PARCEL)) {
            bookingPresenter.getParcelSizes();
            bookingPresenter.setUpParcelSizesSpinner(parcelSizesSpinner);
            hazardCheckBox.setVisibility(GONE);
            itemMeasurementsLL.setVisibility(VISIBLE);
            ItemImagesAdapter adapter = new ItemImagesAdapter(this);
            bookingPresenter.setupRecyclerView(itemImagesRecyclerView, adapter, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            packagingTitle.setVisibility(VISIBLE);
            includePackaging_cb.setVisibility(VISIBLE);
            // Ticking shows package measurements and the packages spinner, and fetches packages
            // only while the shared packages list is empty, so ticking again does not reload them.
            // Unticking hides the measurements only; the spinner stays visible.
            includePackaging_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        packageMeasurementsLL.setVisibility(VISIBLE);
                        packagesSpinner.setVisibility(VISIBLE);
                        bookingPresenter.setUpPackagesSpinner(packagesSpinner);
                        if (packages.size() == 0)
                            bookingPresenter.getPackages();
                    } else {
                        packageMeasurementsLL.setVisibility(GONE);
                    }
                }
            });
        } else {
            // Non-parcel branch: shows the hazard box, loads hazardous classes into their spinner,
            // and lists divisions vertically; the image strip is set up as well.
            hazardCheckBox.setVisibility(VISIBLE);
            bookingPresenter.getHazardousClasses();
            bookingPresenter.setUpHazardousClassSpinner(hazardousClassSpinner);
            HazardousDivisionsAdapter adapter = new HazardousDivisionsAdapter(this);
            bookingPresenter.setupRecyclerView(divisionsRecyclerView, adapter, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            bookingPresenter.setupRecyclerView(itemImagesRecyclerView, new ItemImagesAdapter(this), new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }

        // Keeps isFragile in step with the checkbox, as item() reads the flag rather than the
        // view.
        fragileCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isFragile = isChecked;
            }
        });
        hazardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isHazardous = isChecked;
            }
        });
        // Shows the starting quantity of 1.
        quantityTextView.setText(String.valueOf(itemQuantity));
    }


    @OnClick(R.id.increase_quantity_btn)
    void increaseQuantity() {
        // No upper bound is applied to the quantity.
        ++itemQuantity;
        quantityTextView.setText(String.valueOf(itemQuantity));
    }

    @OnClick(R.id.decrease_quantity_btn)
    void decreaseQuantity() {
        // At a quantity of 1 the tap does nothing, so the value never reaches 0.
        if (itemQuantity >= 2) {
            --itemQuantity;
            quantityTextView.setText(String.valueOf(itemQuantity));
        }
    }

    @OnClick(R.id.added_items_btn)
    void viewAddedItems() {
        // The presenter builds the dialog from its own state, including the shared ITEMS list.
        bookingPresenter.createItemsDialog();
    }

    @OnClick(R.id.remove_item_btn)
    void onRemoveItem() {
        // Reads the static selectedItem from BookingPresenter, which must already be set when this
        // button is tapped.
        DialogPopUps.alertPopUp(this, "Remove " + BookingPresenter.selectedItem.getItemName() + " from your list of items", getString(R.string.cancel), getString(R.string.delete), new CommonUtils.AlertCallBackWithButtonsInterface() {
            @SuppressLint("DefaultLocale")
            @Override
            public void positiveClick() {
                // The item is removed from both lists because ITEMS was filled from savedItems on
                // restore.
                ITEMS.remove(selectedItem);

                if (savedItems != null && savedItems.contains(selectedItem))
                    savedItems.remove(selectedItem);
                clearForm();
                // When ITEMS is empty the label falls back to the count left in savedItems. The
                // button shows again, and hides only when both are empty.
                addedItemsBtn.setVisibility(VISIBLE);
                if (ITEMS.size() != 0)
                    addedItemsBtn.setText((String.format("%s(%d)", getString(R.string.added_items), ITEMS.size())));
                else if (savedItems != null && savedItems.size() != 0)
                    addedItemsBtn.setText((String.format("%s(%d)", getString(R.string.added_items), savedItems.size())));
                else
                    addedItemsBtn.setVisibility(GONE);
                // Hides the remove button once its item is gone.
                removeItemBtn.setVisibility(GONE);

                // Saves only ITEMS, so the cached list no longer holds the removed item.
                prefs.save("item_details", GsonHelper.use().toJson(ITEMS));
            }

            @Override
            public void negativeClick() {

            }
        });

    }

    @OnClick(R.id.add_image_btn)
    void addItemImage() {
        // Each chosen file is appended to CURRENT_ITEM_IMAGES and the strip refreshed; a failure
        // shows its message as a toast.
        ImageUploadService.requestImageUpload(this, imageChooser, new ImageUploadService.ImageUpload() {
            @Override
            public void onSuccess(File file) {
                CURRENT_ITEM_IMAGES.add(file);
                Adapter.notifyDataSetChanged(itemImagesRecyclerView.getAdapter());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(globalClass, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.proceed)
    void onProceed() {
        // This runs before the name check, so for a parcel an empty image list or an unchosen size
        // stops the flow before any dialog opens.
        if (shipmentType.equals(SharedPreferencesName.PARCEL) && !isItemInfoValid())
            return;
        // Only the item name field goes through form validation; the other fields are not checked
        // here.
        smartForm.validateFields(itemNameET);

        smartForm.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onSuccess() {
                // These values are saved for every shipment type, before the parcel check below.
                prefs.save("isFragile", isFragile);
                prefs.save("isHazardous", isHazardous);
                prefs.save("item_name", itemNameET.getText().toString());
                prefs.save("item_description", itemDescriptionET.getText().toString());
                if (shipmentType.equals(SharedPreferencesName.PARCEL)) {
                    // A repeated name blocks saving until the user renames the item.
                    if (isNameAlreadyAdded()) {
                        Log.e("ITEM_PROCESS", "Saving failed, request new name.");
                        // Example: a second "Box" suggests "Box(2)"; the rename button returns
                        // focus to the name field so the user can type a new name.
                        DialogPopUps.alertPopUp(
                                ItemInfoActivity.this,
                                itemNameET.getText().toString() + " already used. Enter a different name eg. " + itemNameET.getText().toString() + "(2)",
                                getString(R.string.rename),
                                null,
                                new CommonUtils.AlertCallBackWithButtonsInterface() {
                                    @Override
                                    public void negativeClick() {
                                        itemNameET.requestFocus();
                                    }

                                    @Override
                                    public void positiveClick() {

                                    }
                                }
                        );
                    } else {
                        // Yes keeps the user here for another item; No saves and moves to pick-up.
                        // CURRENT_ITEM_IMAGES is non-empty here because isItemInfoValid ran first
                        // for parcels.
                        DialogPopUps.alertPopUp(ItemInfoActivity.this, getString(R.string.add_more_items_prompt), getString(R.string.no), getString(R.string.yes), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                addingAnotherItem = true;
                                // A File first entry means fresh photos that must be uploaded
                                // before the item can be built; otherwise the entries are already
                                // urls and the item is added at once.
                                if (CURRENT_ITEM_IMAGES.get(0) instanceof File) {
                                    // Set before any upload starts. Example: 3 photos set it to 3,
                                    // and onUploadComplete counts down 2, 1, 0, adding the item
                                    // only at 0.
                                    pendingUploads = CURRENT_ITEM_IMAGES.size();
                                    for (Object file : CURRENT_ITEM_IMAGES) {
                                        bookingPresenter.uploadImages(MultiPartHelper.createPart("file", "image/*", (File) file), ItemInfoActivity.this);
                                    }
                                } else {
                                    // Adds the item, updates the counter label, saves ITEMS, then
                                    // clears the form for the next item.
                                    BookingPresenter.ITEMS.add(item());
                                    Log.e("Item Exists", "Saving, prepare for new item");
                                    addedItemsBtn.setVisibility(VISIBLE);
                                    addedItemsBtn.setText((String.format("%s(%d)", getString(R.string.added_items), ITEMS.size())));
                                    prefs.save("item_details", GsonHelper.use().toJson(ITEMS));
                                    removeItemBtn.setVisibility(GONE);
                                    clearForm();
                                }
                            }

                            @Override
                            public void negativeClick() {
                                addingAnotherItem = false;
                                if (CURRENT_ITEM_IMAGES.get(0) instanceof File) {
                                    pendingUploads = CURRENT_ITEM_IMAGES.size();
                                    for (Object file : CURRENT_ITEM_IMAGES) {
                                        bookingPresenter.uploadImages(MultiPartHelper.createPart("file", "image/*", (File) file), ItemInfoActivity.this);
                                    }
                                } else {
                                    // Same save as the Yes branch, but instead of clearing the
                                    // form it opens pick-up and finishes this screen.
                                    BookingPresenter.ITEMS.add(item());
                                    Log.e("Item Data ", "Save and proceed without adding new." + GsonHelper.use().toJson(ITEMS));
                                    prefs.save("item_details", GsonHelper.use().toJson(ITEMS));
                                    bookingPresenter.displayActivity(new PickUpInformationActivity());
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            }
                        });
                    }
                } else {
                    // Non-parcel shipments skip the items list and go straight to pick-up.
                    bookingPresenter.displayActivity(new PickUpInformationActivity());
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Compares the trimmed input exactly, case included, with each stored name. Example: ITEMS
     * holding "Box" and input " Box " gives true, while "box" gives false. An empty ITEMS gives
     * false.
     */
    private boolean isNameAlreadyAdded() {
        boolean alreadyAdded = false;
        if (ITEMS.size() != 0) {
            for (int i = 0; i < ITEMS.size(); i++) {
                if (ITEMS.get(i).getItemName().equals(itemNameET.getText().toString().trim())) {
                    alreadyAdded = true;
                }
            }
        }

        return alreadyAdded;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so a picked or captured image reaches the callback set in
        // addItemImage.
        imageChooser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer on so the chooser can continue after access is granted.
        imageChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Images are the item's own: the uploaded ITEM_IMAGES when the photos were uploaded (first entry
     * a File), plus each url of an item being edited. Quantity is taken from the label text and
     * fragility as a string, e.g. "3" and "false".
     */
    private Item item() {
        List<Item.ImageURL> images = new ArrayList<>();
        // Needs a non-empty CURRENT_ITEM_IMAGES, since get(0) throws on an empty list.
        if (CURRENT_ITEM_IMAGES.get(0) instanceof File)
            images.addAll(ITEM_IMAGES);
        for (Object entry : CURRENT_ITEM_IMAGES)
            if (entry instanceof String)
                images.add(new Item.ImageURL((String) entry));
        // The size id comes from BookingPresenter's static PARCEL_SIZE_ID, not from the spinner,
        // and the stored name is trimmed, matching what isNameAlreadyAdded compares against.
        return new Item(images, itemNameET.getText().toString().trim(), PARCEL_SIZE_ID, quantityTextView.getText().toString(), String.valueOf(isFragile));
    }

    private boolean isItemInfoValid() {
        // Position 0 counts as no size chosen. Size is checked before images, so only one toast
        // appears per attempt.
        if (parcelSizesSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select a parcel size.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CURRENT_ITEM_IMAGES.size() == 0) {
            Toast.makeText(globalClass, getString(R.string.images_required_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Resets the form for the next item: name, description, both spinners, fragile box, quantity
     * back to 1, and the image list with its strip.
     */
    private void clearForm() {
        editing = false;
        itemNameET.setText("");
        itemNameET.requestFocus();
        itemDescriptionET.setText("");
        packagesSpinner.setSelection(0);
        parcelSizesSpinner.setSelection(0);
        fragileCheckBox.setChecked(false);
        itemQuantity = 1;
        quantityTextView.setText(String.valueOf(itemQuantity));
        CURRENT_ITEM_IMAGES.clear();
        Adapter.notifyDataSetChanged(itemImagesRecyclerView.getAdapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home arrow goes through onBackPressed, then applies the right-slide
            // transition.
            case android.R.id.home:
                onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it opens HomeActivity with hasCachedRequest
        // true and finishes this one.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("hasCachedRequest", true);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onUploadComplete() {
        // Each photo's upload ends here; the item is added once, after the last of them.
        if (--pendingUploads > 0)
            return;
        // item() needs the first CURRENT_ITEM_IMAGES entry and reads ITEM_IMAGES, so the item is
        // built before either list is cleared.
        Log.e("Item images Size ", "" + ITEM_IMAGES.size());
        BookingPresenter.ITEMS.add(item());
        CURRENT_ITEM_IMAGES.clear();
        CURRENT_ITEM_URLS.clear();

        // The two branches repeat the Yes and No outcomes of the add-more dialog, using the answer
        // saved in addingAnotherItem.
        if (addingAnotherItem) {

            Log.e("Item Exists", "Saving, prepare for new item");
            addedItemsBtn.setVisibility(VISIBLE);
            addedItemsBtn.setText((String.format("%s(%d)", getString(R.string.added_items), ITEMS.size())));
            prefs.save("item_details", GsonHelper.use().toJson(ITEMS));
            removeItemBtn.setVisibility(GONE);
            clearForm();

        } else {
            Log.e("Item Data ", "Save and proceed without adding new." + GsonHelper.use().toJson(ITEMS));
            prefs.save("item_details", GsonHelper.use().toJson(ITEMS));
            bookingPresenter.displayActivity(new PickUpInformationActivity());
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            finish();
        }
    }
}
