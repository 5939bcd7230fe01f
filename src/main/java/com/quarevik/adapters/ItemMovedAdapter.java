/*
 * Fills the same item_item_details row layout as the item details list, but from a raw JSONArray,
 * reading one JSONObject per position. Dimensions, a "weigth" value, a fragile/hazardous notice
 * and the first entry of "packegeImageUrl" are shown. That first image opens a full-size dialog
 * when tapped. Any JSONException stops the rest of that row's binding and is only printed, so
 * later views keep what the recycled holder last showed.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMovedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Activity activity;
    private Context context;
    private JSONArray jsonArray;

    /**
     * Keeps the array by reference, so getItemCount follows any later changes to it.
     */
    public ItemMovedAdapter(Context context, Activity activity, JSONArray jsonArray) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.jsonArray = jsonArray;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_item_details, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            // getString throws when "package_name" is absent, which skips everything else in this
            // row.
            myViewHolder.itemNameTV.setText("" + jsonObject.getString("package_name"));
            myViewHolder.itemNoTV.setText(position + 1 + ".");

            // Shown only when all three keys exist. Example: "2", "1", "3" give "(2m X 1m X 3m)".
            if (jsonObject.has("length") && jsonObject.has("breadth") && jsonObject.has("height") && jsonObject.getString("length") != null && jsonObject.getString("breadth") != null && jsonObject.getString("height") != null) {
                myViewHolder.itemDimensionsTV.setVisibility(View.VISIBLE);
                myViewHolder.itemDimensionsTV.setText("(" + jsonObject.getString("length") + "m X " + jsonObject.getString("breadth") + "m X " + jsonObject.getString("height") + "m)");
            } else {
                myViewHolder.itemDimensionsTV.setVisibility(View.GONE);
            }

            // Reads the key "weigth" as spelled here; an object with value "12" shows "12Kg", and
            // one without the key hides the view.
            if (jsonObject.has("weigth") && jsonObject.getString("weigth") != null) {
                myViewHolder.itemWeightTV.setVisibility(View.VISIBLE);
                myViewHolder.itemWeightTV.setText("" + jsonObject.getString("weigth") + "Kg");
            } else {
                myViewHolder.itemWeightTV.setVisibility(View.GONE);
            }
            // The notice follows the flags that are true (an absent flag counts as false): both,
            // fragile only or hazardous only; neither leaves it empty. The hazardous notices throw
            // unless packageCategory and packageDivision exist.
            if (jsonObject.optBoolean("isFragile") && jsonObject.optBoolean("isHazardous")) {
                if (jsonObject.getBoolean("isFragile") && jsonObject.getBoolean("isHazardous")) {
                    myViewHolder.materialTypeTV.setText(activity.getResources().getString(R.string.fragile_hazardous) +
                            "\nPackage Category:- " + jsonObject.getString("packageCategory") +
                            "\nPackage Division:- " + jsonObject.getString("packageDivision"));
                }
            } else if (jsonObject.optBoolean("isFragile")) {
                if (jsonObject.getBoolean("isFragile")) {
                    myViewHolder.materialTypeTV.setText(activity.getResources().getString(R.string.fragile_material));
                }
            } else if (jsonObject.optBoolean("isHazardous")) {
                myViewHolder.materialTypeTV.setText(activity.getResources().getString(R.string.hazardous) +
                        "\nPackage Category:- " + jsonObject.getString("packageCategory") +
                        "\nPackage Division:- " + jsonObject.getString("packageDivision"));
            } else {
                // This adapter never changes this view's visibility; only its text is set.
                myViewHolder.materialTypeTV.setText("");
            }

            // getJSONArray throws if the key is missing or not an array, and get(0) throws on an
            // empty array. Either case ends binding before the listener is set. Only the first URL
            // is ever used.
            final JSONArray imageUrls = jsonObject.getJSONArray("packegeImageUrl");
            Glide.with(context).load(imageUrls.get(0)).into(myViewHolder.ivItemPic);

            if (imageUrls.get(0) != null){
                myViewHolder.ivItemPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(context);
                        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = factory.inflate(R.layout.image_layout, null);
                        dialog.setContentView(view);
                        ImageView ivImage = dialog.findViewById(R.id.ivImage);
                        // The try is needed inside onClick because JSONArray.get declares the
                        // checked JSONException, which a click listener cannot throw.
                        try {
                            Glide.with(context).load(imageUrls.get(0)).into(ivImage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.show();
                    }
                });
            }

        } catch (JSONException e) {
            // Catches failures from any lookup above; the row is left partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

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
