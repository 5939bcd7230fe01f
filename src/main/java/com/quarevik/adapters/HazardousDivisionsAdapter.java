/*
 * Shows hazardous-material divisions as a single-choice list of radio buttons. Rows are read from
 * the static list BookingPresenter.HazardousDivisions, not from the adapter's own field, so that
 * list must be filled before the list is shown. Tapping a radio button records its position, saves
 * that division's id under HAZARDOUS_DIVISION in BOOKING_DATA, and redraws the rows so that only
 * the tapped one stays checked. Tapping the info view shows the division's description in a popup.
 */
package com.quarevik.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.presenter.BookingPresenter;
import com.quarevik.responses.hazardousClasses.Division;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.Log;

import java.util.List;

public class HazardousDivisionsAdapter extends RecyclerView.Adapter<HazardousDivisionsAdapter.MyViewHolder> {

    private static final String TAG = "HazardousDivisionsAdapt";
    private Context context;
    /**
     * Adapter position of the checked row; -1 means none, so no row starts checked.
     */
    private int lastClickedPosition=-1;
    private List<Division> divisions;

    public HazardousDivisionsAdapter(Context context) {
        this.context = context;
        this.divisions =divisions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.hazardous_class_single_item ,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Division division=BookingPresenter.HazardousDivisions.get(position);
        holder.divisionRb.setText(String.valueOf(division.getDivision()));
        Log.e(TAG, "dIVISION "+division );
        // The checked state is set from lastClickedPosition on every bind, because a recycled
        // button would otherwise keep another row's check.
        holder.divisionRb.setChecked(lastClickedPosition==position?true:false);
    }

    @Override
    public int getItemCount() {
         Log.i(TAG, " Divisions Size " + BookingPresenter.HazardousDivisions.size());
        return BookingPresenter.HazardousDivisions.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.hazardous_class_rb)RadioButton divisionRb;

        MyViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
        @OnClick(R.id.hazardous_class_info)
        void onViewDivisionDesc(){
            // The description is looked up by the holder's current adapter position in the shared
            // division list.
            DialogPopUps.alertPopUp(context, BookingPresenter.HazardousDivisions.get(getAdapterPosition()).getDescription(), context.getString(R.string.cancel), new CommonUtils.AlertCallBackInterface() {
                @Override
                public void neutralClick() {

                }
            });
        }
        @OnClick(R.id.hazardous_class_rb)
        void onDivisionSelected(){
            // The position is read at click time, since the holder may now show a different row
            // than when it was bound.
            lastClickedPosition=getAdapterPosition();
            Prefs.with(context, SharedPreferencesName.BOOKING_DATA).save(SharedPreferencesName.HAZARDOUS_DIVISION,
                    BookingPresenter.HazardousDivisions.get(getAdapterPosition()).getId());
            // Redrawing every row is what unchecks the previously chosen button.
            notifyDataSetChanged();
        }
    }
}
