package com.quarevik.presenter;

import android.content.Context;

import com.quarevik.R;
import com.quarevik.activities.RequestsActivity;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.network.ServiceRequestRepo;
import com.quarevik.responses.serviceRequestByIdResponse.ServiceRequestByIdResponse;
import com.quarevik.responses.serviceRequestResponse.Datum;
import com.quarevik.responses.serviceRequestResponse.ServiceRequestResponse;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the request list and the request detail screen. The lists are static because the
 * list screen and its adapter each hold their own presenter.
 */
public class ServiceRequestPresenter extends MainPresenterImpl {

    public static List<Datum> filteredServiceRequestList = new ArrayList<>();
    private static List<Datum> serviceRequestList = new ArrayList<>();
    private static int filterPosition = 0;
    private Context context;
    private ServiceRequestRepo serviceRequestRepo;
    private String currentRequestId;

    public ServiceRequestPresenter(Context context) {
        super(context);
        this.context = context;
        serviceRequestRepo = new ServiceRequestRepo(this);
    }

    public void getServiceRequests() {
        serviceRequestRepo.getServiceRequests();
    }

    public void onGetServiceRequestsSuccess(ServiceRequestResponse serviceRequestResponse) {
        serviceRequestList.clear();
        if (serviceRequestResponse.getData() != null) {
            serviceRequestList.addAll(serviceRequestResponse.getData());
        }
        onFilter(filterPosition);
    }

    /**
     * Position 0 of state_array shows every request; any other position keeps the requests whose
     * shipment status is that entry's text.
     */
    public void onFilter(int position) {
        filterPosition = position;
        filteredServiceRequestList.clear();
        String state = context.getResources().getStringArray(R.array.state_array)[position];
        for (Datum datum : serviceRequestList) {
            if (position == 0 || state.equals(datum.getShipmentStatus())) {
                filteredServiceRequestList.add(datum);
            }
        }
        if (context instanceof RequestsActivity && ((RequestsActivity) context).recyclerView.getAdapter() != null) {
            ((RequestsActivity) context).recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void getServiceRequestById(String requestId) {
        currentRequestId = requestId;
        serviceRequestRepo.getServiceRequestById(requestId);
    }

    public void onGetServiceRequestByIdSuccess(ServiceRequestByIdResponse serviceRequestByIdResponse) {
        // Filling the detail screen comes with the request-tracking step.
    }

    public void handleButtonAction() {
        // The action by request state comes with the request-tracking step.
    }

    /**
     * Sends the current request again with the pick-up range typed on the detail screen.
     */
    public void resendRequest() {
        ServiceRequestDetailActivity activity = (ServiceRequestDetailActivity) context;
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(SharedPreferencesName.SCHEDULED_MIN_PICKUP, activity.minPick.getText().toString());
        dataMap.put(SharedPreferencesName.SCHEDULED_MAX_PICKUP, activity.maxPick.getText().toString());
        serviceRequestRepo.resendRequest(currentRequestId, dataMap);
    }

    public void processPaymentByCountry(String countryName) {
        // The payment flow by country comes with the payment step.
    }
}
