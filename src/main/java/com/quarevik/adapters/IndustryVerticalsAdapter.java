/*
 * Lists industry verticals in a RecyclerView, each row showing an icon and a name taken from one
 * Datum. Binding loads the icon with Picasso from BASE_URL followed by the datum's icon path, and
 * fills the name text. The holder's two views are assigned through ButterKnife when the holder is
 * created.
 */
package com.quarevik.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.responses.industryVerticalsResponse.Datum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class IndustryVerticalsAdapter extends RecyclerView.Adapter<IndustryVerticalsAdapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so later changes to that list appear
     * after a notify.
     */
    private ArrayList<Datum> industryVerticalList = new ArrayList<>();

    public IndustryVerticalsAdapter(Context context, ArrayList<Datum> industryVerticalList) {
        this.industryVerticalList = industryVerticalList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.industry_verticals_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Datum datum = industryVerticalList.get(position);
        // BASE_URL and the icon path are joined by plain string concatenation with no separator
        // added, so one of them must supply the slash.
        Picasso.with(context).load(BuildConfig.BASE_URL + datum.getIconUrl()).into(holder.verticalImage);
        holder.verticalName.setText(datum.getVerticalName());
    }

    @Override
    public int getItemCount() {
        return industryVerticalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.industryVerticalImage)ImageView verticalImage;
        @BindView(R.id.industryVerticalName)TextView verticalName;
        public MyViewHolder(View view) {
            super(view);
            // Binding in the constructor ensures verticalImage and verticalName are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,view);
        }
    }
}
