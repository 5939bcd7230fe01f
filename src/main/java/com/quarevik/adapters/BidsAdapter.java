/*
 * Lists bids on a pickup job in a RecyclerView, one confirm-bid card per bid. Each card shows
 * either the company name or the driver's full name, a star rating, the offered amount in BWP and
 * the latest review comment. The confirm button starts AddCardActivity for a result with the
 * bidder's ids, the company flag, the job id and the amount. The hosting activity therefore
 * receives the outcome under request code 1001.
 */
package com.quarevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.activities.AddCardActivity;
import com.quarevik.model.BidData.BidList;
import com.quarevik.util.CustomRatingBar;

import java.util.Collections;
import java.util.List;

public class BidsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    /**
     * Job id forwarded unchanged to AddCardActivity as the jobId extra.
     */
    private String pickupJobId = "";
    private boolean isCompany = false;
    /**
     * The constructor replaces this with the caller's list by plain assignment, so the adapter
     * reads that same list.
     */
    private List<BidList> bidList = Collections.emptyList();
    private LayoutInflater inflater;

    public BidsAdapter(final Context context, final Activity activity, final List<BidList> bidList, final String pickupJobId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.bidList = bidList;
        this.pickupJobId = pickupJobId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.item_confirm_bid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final BidList bid = bidList.get(position);
        // An empty company name marks an individual driver. Otherwise the bid comes from a
        // company, and setCompany(true) is written back onto the model, where the confirm click
        // later reads it.
        if (bid.getServiceCompanyName().isEmpty()) {
            myViewHolder.nameTV.setText(bid.getDriverFirstName() + " " + bid.getDriverLastName());
            myViewHolder.typeTV.setText("(Individual)");
        } else {
            myViewHolder.nameTV.setText("" + bid.getServiceCompanyName());
            myViewHolder.typeTV.setText("(Company)");
            bid.setCompany(true);
        }
        // Rating and amount arrive as strings and are parsed here. For example, an amount of "150"
        // is shown as BWP 150.00, and a non-numeric value throws during binding.
        myViewHolder.ratingBar.setScore(Float.parseFloat(bid.getRating()));
        myViewHolder.offeredPriceTV.setText("BWP " + String.format("%.2f", Double.parseDouble(bid.getBiddingAmount())));
        // Only the last comment is shown (three comments show the third); an empty list shows the
        // placeholder text.
        if (bid.getComment().size() > 0) {
            myViewHolder.reviewTV.setText("" + bid.getComment().get(bid.getComment().size() - 1));
        } else {
            myViewHolder.reviewTV.setText("No review comments for this user");
        }
        myViewHolder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The extras come from the bid captured for this bind. Because context is cast to
                // Activity to start for result, the adapter must be built with an activity
                // context.
                Intent intent = new Intent(context, AddCardActivity.class);
                intent.putExtra("company", bid.getCompanyId());
                intent.putExtra("driver", bid.getDriverId());
                intent.putExtra("isCompany", bid.isCompany());
                intent.putExtra("jobId", pickupJobId);
                intent.putExtra("biding amount", bid.getBiddingAmount());
                ((Activity) context).startActivityForResult(intent, 1001);

            }
        });
    }

    @Override
    public int getItemCount() {
        return bidList.size();
    }

    /**
     * Holds one card's views, looked up once when the item layout is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTV;
        private TextView typeTV;
        private CustomRatingBar ratingBar;
        private TextView offeredPriceTV;
        private TextView reviewTV;
        private Button confirmButton;

        public MyViewHolder(View view) {
            super(view);
            nameTV = view.findViewById(R.id.nameTV);
            typeTV = view.findViewById(R.id.typeTV);
            ratingBar = view.findViewById(R.id.ratingBar);
            offeredPriceTV = view.findViewById(R.id.offeredPriceTV);
            reviewTV = view.findViewById(R.id.reviewTV);
            confirmButton = view.findViewById(R.id.confirmButton);
        }
    }
}
