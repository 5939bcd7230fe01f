/*
 * Offers vehicle categories inside TruckInformationActivity as a single-choice list of radio
 * buttons with icons. Each row shows the category name and loads its icon with Picasso from
 * BuildConfig.BASE_URL plus the icon path, hiding the row's progress bar once the image arrives.
 * Tapping either the row or its radio button stores the position in lastClickedPosition and saves
 * the category id to the BOOKING_DATA preferences. It then calls notifyDataSetChanged, so every
 * row is bound again and only the chosen one stays checked.
 */
package com.quarevik.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.activities.TruckInformationActivity;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.responses.vehiclesResponse.Category;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VehicleCategoriesAdapter extends RecyclerView.Adapter<VehicleCategoriesAdapter.MyViewHolder>{

    private static final String TAG = "VehicleCategoriesAdapte";

    private ProfilePresenter profilePresenter;
    private  Context context;
    private  int previousPosition = -1;
    private List<Category> vehicleCategories = new ArrayList<>();
    /**
     * This field is shared by binding and both click paths and is overwritten on every bind, so it
     * holds the picked category only immediately after a click.
     */
    private Category category;
    /**
     * Holds the position of the selected row, or -1 when nothing has been picked, in which case no
     * radio button is checked.
     */
    private int lastClickedPosition = -1;
    private int itemPosition = -1;
    private TruckInformationActivity truckInformationActivity;


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_load_progress)
        ProgressBar progressWheel;
        public RadioButton categoryRadioButton;
        public ImageView categoryImageView;

        MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            categoryRadioButton = view.findViewById(R.id.category_radio_button);
            categoryImageView = view.findViewById(R.id.category_image);

            categoryRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastClickedPosition = getAdapterPosition();
                    category = vehicleCategories.get(getAdapterPosition());
                    Prefs.with(context, SharedPreferencesName.BOOKING_DATA).save(SharedPreferencesName.VEHICLE_CATEGORY, category.getId());
                    // The full refresh is what unchecks the previously selected row, because each
                    // bind sets the checked state from lastClickedPosition.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public VehicleCategoriesAdapter(Context context, List<Category> vehicleCategories){
        this.context = context;
        // This cast requires the context to be a TruckInformationActivity, whose
        // vehicleCategoryRecyclerView the row click handler uses to find positions.
        this.truckInformationActivity = ((TruckInformationActivity) context);
        this.profilePresenter = new ProfilePresenter(context);
        this.vehicleCategories = vehicleCategories;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.i(TAG, "onCreateViewHolder: I'm working......................");
        View view = LayoutInflater.from(context)
                .inflate(R.layout.vehicle_categories_single_item, parent, false);
        // mOnClickListener is declared further down, but as a field initializer it is set before
        // the constructor body runs, so it is not null here.
        view.setOnClickListener(mOnClickListener);

        return new MyViewHolder(view);


    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        category = vehicleCategories.get(position);

        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position, so a pending icon load stays with the row that started it.
        holder.setIsRecyclable(false);
        holder.categoryRadioButton.setText(category.getName());
        // onError does nothing, so when a load fails the progress bar stays visible.
        Picasso.with(context).load(BuildConfig.BASE_URL + category.getIconUrl()).into(holder.categoryImageView, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onError() {

            }
        });
        // For example, after position 2 is picked, rebinding position 2 checks its button and
        // every other position is left unchecked.
        holder.categoryRadioButton.setChecked(lastClickedPosition == position);

    }

    @Override
    public int getItemCount() {
        return vehicleCategories.size();
    }


    private final View.OnClickListener mOnClickListener = new MyOnClickListener();

    private class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The layout position in the activity's vehicleCategoryRecyclerView is used to index
            // this adapter's list, so this adapter must be the one attached to that view.
            itemPosition = truckInformationActivity.vehicleCategoryRecyclerView.getChildLayoutPosition(view);

            category = vehicleCategories.get(itemPosition);

            Prefs.with(context, SharedPreferencesName.BOOKING_DATA).save(SharedPreferencesName.VEHICLE_CATEGORY, category.getId());
            lastClickedPosition = itemPosition;
            notifyDataSetChanged();

        }
    }
}
