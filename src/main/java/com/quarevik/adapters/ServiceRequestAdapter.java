/*
 * Shows service requests in a RecyclerView, one row for each entry of the static
 * ServiceRequestPresenter.filteredServiceRequestList. Rows are inflated from
 * service_request_single_item and their views are attached by ButterKnife. onBindViewHolder fills
 * in status, price, pickup and delivery text, and sets the details button to open
 * ServiceRequestDetailActivity through the presenter with the request id. The adapter keeps no
 * list of its own, so code that changes the presenter's list must notify this adapter.
 * getItemCount also switches the host RequestsActivity's empty-state text on or off.
 */
package com.quarevik.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevik.R;
import com.quarevik.activities.RequestsActivity;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.presenter.ServiceRequestPresenter;
import com.quarevik.responses.serviceRequestResponse.Datum;

import java.util.HashMap;
import java.util.Map;

public class ServiceRequestAdapter extends RecyclerView.Adapter<ServiceRequestAdapter.MyViewHolder> {
    private static final String TAG = "ServiceRequestsAdapter";

    private ServiceRequestPresenter serviceRequestPresenter;
    private Context context;
    private Map<String, String> dataMap = new HashMap<>();

    /**
     * These fields are package-private rather than private so that the binding class in this
     * package can assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.heading) TextView shipmentStatus;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.pickupDateValue) TextView pickupDateValue;
        @BindView(R.id.pickupAddress) TextView pickupAddress;
        @BindView(R.id.deliveryAddress) TextView deliveryAddress;
        @BindView(R.id.deliveryDateValue) TextView deliveryDateValue;
        @BindView(R.id.deliveryContactName) TextView deliveryContactName;
        @BindView(R.id.pickupContactName) TextView pickupContactName;
        @BindView(R.id.showDetailsButton) TextView showDetailsButton;

        MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ServiceRequestAdapter(Context context){
        this.context = context;
        // The presenter is built from the same context and kept so that row clicks can launch the
        // detail screen.
        serviceRequestPresenter = new ServiceRequestPresenter(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.service_request_single_item, parent, false));
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position indexes the presenter's shared filtered list directly, so each row shows
        // whatever that list holds when the row is bound.
        final Datum serviceRequest = ServiceRequestPresenter.filteredServiceRequestList.get(position);
        // The total cost is appended unformatted; for example, a cost of 250 gives "Price: BWP
        // 250".
        String price = "Price: BWP "+ serviceRequest.getShipment().getTotalCost();

        holder.shipmentStatus.setText(serviceRequest.getShipmentStatus());
        holder.price.setText(price);
        holder.pickupDateValue.setText(ServiceRequestPresenter.pickupDate(serviceRequest));
        holder.pickupAddress.setText(serviceRequest.getFrom().getLocationName());
        holder.pickupContactName.setText(serviceRequest.getFrom().getContactName());
        holder.deliveryDateValue.setText(ServiceRequestPresenter.deliveryDate(serviceRequest));
        holder.deliveryAddress.setText(serviceRequest.getTo().getLocationName());
        holder.deliveryContactName.setText(serviceRequest.getTo().getContactName());
        // A new listener is set on every bind, so a recycled holder opens the request it currently
        // shows, which the listener captures through the final serviceRequest.
        holder.showDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("requestId", serviceRequest.getId());
                serviceRequestPresenter.displayActivity(new ServiceRequestDetailActivity(), bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This cast requires the adapter's context to be a RequestsActivity; any other context
        // throws ClassCastException the first time the count is read.
        RequestsActivity requestsActivity = (RequestsActivity) context;

        // RecyclerView reads the count whenever it lays out, so the empty message stays in step
        // with the list without a separate callback. An empty list shows noTasksTV; any other size
        // hides it.
        if(ServiceRequestPresenter.filteredServiceRequestList.size() == 0){
            requestsActivity.noTasksTV.setVisibility(View.VISIBLE);
        }else{
            requestsActivity.noTasksTV.setVisibility(View.GONE);
        }

        return ServiceRequestPresenter.filteredServiceRequestList.size();
    }
}
