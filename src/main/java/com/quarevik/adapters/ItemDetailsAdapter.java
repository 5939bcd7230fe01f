/*
 * Binds a list of package detail records into numbered rows of the item_item_details layout. Each
 * row shows the name, the dimensions and weight (only when all four values are present and
 * non-"0"), a type line, a fragile/hazardous notice, and a Glide thumbnail. The thumbnail opens a
 * full-size image dialog when tapped. The list is kept by reference from the constructor, and
 * getItemCount reads its size. Every conditional view is set or reset on each bind because
 * RecyclerView reuses holders.
 */
package com.quarevik.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarevik.R;
import com.quarevik.responses.PackageDetailsResponse;

import java.util.Collections;
import java.util.List;

public class ItemDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    /**
     * Starts as an empty list so the field is never null, then the constructor replaces it with
     * the caller's list.
     */
    List<PackageDetailsResponse.Datum> itemDetailsList = Collections.emptyList();

    /**
     * Builds the inflater once from the context; the activity is kept only for reading string
     * resources in the material notice.
     */
    public ItemDetailsAdapter(Context context, Activity activity, List<PackageDetailsResponse.Datum> itemDetailsList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.itemDetailsList = itemDetailsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_item_details, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PackageDetailsResponse.Datum itemDetail = itemDetailsList.get(position);
        // Numbering is 1-based: the addition runs before the string concatenation, so position 0
        // gives 0 + 1 = 1, then "1.".
        myViewHolder.itemNoTV.setText(position + 1 + ".");
        // Concatenating with "" turns a null package name into the text "null" instead of failing.
        myViewHolder.itemNameTV.setText("" + itemDetail.getPackageName());

        // The tap-to-enlarge dialog is attached only when the item has a non-empty image URL, and
        // removed otherwise.
        if (itemDetail.getPackageImageUrl() != null && !itemDetail.getPackageImageUrl().isEmpty()) {
            myViewHolder.ivItemPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh dialog is built on every tap. The title feature must be requested
                    // before setContentView, which Android requires.
                    final Dialog dialog = new Dialog(context);
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = factory.inflate(R.layout.image_layout, null);
                    dialog.setContentView(view);
                    ImageView ivImage = dialog.findViewById(R.id.ivImage);
                    Glide.with(context).load(itemDetail.getPackageImageUrl()).into(ivImage);
                    dialog.show();
                }
            });
        } else {
            // Clears any listener left by the item this recycled holder showed before.
            myViewHolder.ivItemPic.setOnClickListener(null);
        }


        // All four values must be non-null and not exactly the string "0"; a value such as "0.0"
        // still passes. Example: length "2", breadth "1", height "1.5", weight "30" give "(2m X 1m
        // X 1.5m)" and "30Kg".
        if (itemDetail.getLength() != null && itemDetail.getBreadth() != null && itemDetail.getHeight() != null
                && itemDetail.getWeight() != null && !"0".equals(itemDetail.getLength()) && !"0".equals(itemDetail.getBreadth())
                && !"0".equals(itemDetail.getHeight()) && !"0".equals(itemDetail.getWeight())) {
            myViewHolder.itemDimensionsTV.setVisibility(View.VISIBLE);
            myViewHolder.itemDimensionsTV.setText("(" + itemDetail.getLength() + "m X " + itemDetail.getBreadth() + "m X " + itemDetail.getHeight() + "m)");
            // The weight text is set only in this branch, and cleared in the other.
            myViewHolder.itemWeightTV.setText("" + itemDetail.getWeight() + "Kg");
        } else {
            myViewHolder.itemDimensionsTV.setVisibility(View.GONE);
            myViewHolder.itemWeightTV.setText("");
        }

        // A null package type shows as "This material is null".
        myViewHolder.itemTypeTV.setText("This material is " + itemDetail.getPackageType());

        // Both flags must be non-null to get a notice. An item that is neither fragile nor
        // hazardous gets an empty one.
        if (itemDetail.getIsHazardous() != null && itemDetail.getIsFragile() != null) {
            myViewHolder.materialTypeTV.setVisibility(View.VISIBLE);
            // The flags are unboxed here, which is why both were null-checked above. Any notice
            // that mentions hazardous material adds the package category and division on two extra
            // lines.
            if (itemDetail.getIsFragile() && itemDetail.getIsHazardous()) {
                myViewHolder.materialTypeTV.setText(activity.getResources().getString(R.string.fragile_hazardous) +
                        "\nPackage Category:- " + itemDetail.getPackageCategory() +
                        "\nPackage Division:- " + itemDetail.getPackageDivision());
            } else if (itemDetail.getIsFragile() && !itemDetail.getIsHazardous()) {
                myViewHolder.materialTypeTV.setText(activity.getResources().getString(R.string.fragile_material));
            } else if (!itemDetail.getIsFragile() && itemDetail.getIsHazardous()) {
                myViewHolder.materialTypeTV.setText(activity.getResources().getString(R.string.hazardous) +
                        "\nPackage Category:- " + itemDetail.getPackageCategory() +
                        "\nPackage Division:- " + itemDetail.getPackageDivision());
            } else {
                myViewHolder.materialTypeTV.setText("");
            }
        } else {
            // Hidden when either flag is missing, so a recycled row shows no stale notice.
            myViewHolder.materialTypeTV.setVisibility(View.GONE);
        }

        // The thumbnail load runs for every row, whatever the URL check above decided.
        Glide.with(context).load(itemDetail.getPackageImageUrl()).into(myViewHolder.ivItemPic);
    }

    @Override
    public int getItemCount() {
        return itemDetailsList.size();
    }

    /**
     * Caches the seven row views, looked up once per inflated row and reused on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemNoTV;
        private TextView itemNameTV;
        private TextView itemDimensionsTV;
        private TextView itemWeightTV;
        private TextView itemTypeTV;
        private TextView materialTypeTV;
        private ImageView ivItemPic;


        public MyViewHolder(View view) {
            super(view);
            itemNoTV = view.findViewById(R.id.itemNoTV);
            itemNameTV = view.findViewById(R.id.itemNameTV);
            itemDimensionsTV = view.findViewById(R.id.itemDimensionsTV);
            itemWeightTV = view.findViewById(R.id.itemWeightTV);
            itemTypeTV = view.findViewById(R.id.itemTypeTV);
            materialTypeTV = view.findViewById(R.id.materialTypeTV);
            ivItemPic = view.findViewById(R.id.ivItemPic);
        }
    }
}
