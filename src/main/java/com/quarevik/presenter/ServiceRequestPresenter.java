package com.quarevik.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.activities.RequestsActivity;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.activities.WebviewActivity;
import com.quarevik.network.ServiceRequestRepo;
import com.quarevik.responses.serviceRequestByIdResponse.ServiceRequestByIdResponse;
import com.quarevik.responses.serviceRequestResponse.Datum;
import com.quarevik.responses.serviceRequestResponse.Driver;
import com.quarevik.responses.serviceRequestResponse.Item;
import com.quarevik.responses.serviceRequestResponse.ServiceRequestResponse;
import com.quarevik.responses.serviceRequestResponse.Shipment;
import com.quarevik.responses.serviceRequestResponse.StatusHistory;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.AppConstants;
import com.quarevik.util.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Presenter of the request list and the request detail screen. The lists are static because the
 * list screen and its adapter each hold their own presenter.
 */
public class ServiceRequestPresenter extends MainPresenterImpl {

    public static List<Datum> filteredServiceRequestList = new ArrayList<>();
    private static List<Datum> serviceRequestList = new ArrayList<>();
    private static int filterPosition = 0;
    private ServiceRequestRepo serviceRequestRepo;
    private String currentRequestId;
    private Datum currentRequest;

    /** The detail screen's button text, by what it does. */
    private static final String RESCHEDULE = "Reschedule", PAY = "Pay", TRACK = "Show driver", RATE = "Rate driver";
    private static final List<String> IN_TRANSIT = Arrays.asList(AppConstants.STATE_PICKUP, AppConstants.STATE_IN_PROGRESS,
            AppConstants.STATE_ENROUTE, AppConstants.STATE_DELIVER, AppConstants.STATE_CONSOLIDATE);

    public ServiceRequestPresenter(Context context) {
        super(context);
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
        String state = getContext().getResources().getStringArray(R.array.state_array)[position];
        for (Datum datum : serviceRequestList) {
            if (position == 0 || state.equals(datum.getShipmentStatus())) {
                filteredServiceRequestList.add(datum);
            }
        }
        if (getContext() instanceof RequestsActivity && ((RequestsActivity) getContext()).recyclerView.getAdapter() != null) {
            ((RequestsActivity) getContext()).recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void getServiceRequestById(String requestId) {
        currentRequestId = requestId;
        serviceRequestRepo.getServiceRequestById(requestId);
    }

    /**
     * Fills the detail screen; the driver panel stays closed until the button opens it, and the
     * button says what it will do for the request's state (hidden when there is nothing to do).
     */
    public void onGetServiceRequestByIdSuccess(ServiceRequestByIdResponse serviceRequestByIdResponse) {
        ServiceRequestDetailActivity activity = (ServiceRequestDetailActivity) getContext();
        Datum request = serviceRequestByIdResponse.getData();
        currentRequest = request;
        activity.shipmentStatus.setText(request.getShipmentStatus());
        activity.price.setText(String.format(Locale.US, "BWP %.2f", request.getShipment().getTotalCost()));
        activity.itemName.setText(itemNames(request.getShipment()));
        activity.pickupDateValue.setText(pickupDate(request));
        activity.pickupAddress.setText(request.getFrom().getLocationName());
        activity.pickupContactName.setText(request.getFrom().getContactName());
        activity.pickupContactEmail.setText(request.getFrom().getContactEmail());
        activity.pickupContactPhone.setText(request.getFrom().getContactPhone());
        activity.deliveryDateValue.setText(deliveryDate(request));
        activity.deliveryAddress.setText(request.getTo().getLocationName());
        activity.deliveryContactName.setText(request.getTo().getContactName());
        activity.deliveryContactEmail.setText(request.getTo().getContactEmail());
        activity.deliveryContactPhone.setText(request.getTo().getContactPhone());
        Driver driver = request.getMatched() == null ? null : request.getMatched().getDriver();
        activity.driverName.setText(driver == null ? "" : driver.getName());
        activity.driverPhone.setText(driver == null ? "" : driver.getPhone());
        activity.driverDetailsLL.setVisibility(View.GONE);
        String action = actionOf(request);
        activity.actionBtn.setText(action);
        activity.actionBtn.setVisibility(action == null ? View.GONE : View.VISIBLE);
    }

    /** The scheduled pick-up range, or for a pick-now request the time it was made (list and detail). */
    public static String pickupDate(Datum request) {
        return request.getScheduled() != null && Boolean.TRUE.equals(request.getScheduled().getSchedule())
                ? request.getScheduled().getRangeFrom() + " - " + request.getScheduled().getRangeTo()
                : Format.asLocalTime(request.getShipment().getDateCreated());
    }

    /** When the request was completed; empty until then (list and detail). */
    public static String deliveryDate(Datum request) {
        String date = "";
        if (request.getStatusHistory() != null) {
            for (StatusHistory status : request.getStatusHistory()) {
                if (AppConstants.STATE_COMPLETE.equals(status.getState())) {
                    date = Format.asLocalTime(status.getTimestamp());
                }
            }
        }
        return date;
    }

    private static String itemNames(Shipment shipment) {
        if (shipment.getFullTruckLoad() != null) {
            return shipment.getFullTruckLoad().getItemName();
        }
        StringBuilder names = new StringBuilder();
        if (shipment.getParcelService() != null && shipment.getParcelService().getItems() != null) {
            for (Item item : shipment.getParcelService().getItems()) {
                names.append(names.length() == 0 ? "" : ", ").append(item.getItemName());
            }
        }
        return names.toString();
    }

    /**
     * An expired, failed or cancelled request is sent again; a new one not paid is paid; one on
     * its way shows its driver; a completed one is rated.
     */
    private static String actionOf(Datum request) {
        String state = request.getShipmentStatus();
        if (AppConstants.STATE_EXPIRED.equals(state) || AppConstants.STATE_FAILED.equals(state)
                || AppConstants.STATE_CANCELLED.equals(state)) {
            return RESCHEDULE;
        }
        if (AppConstants.STATE_COMPLETE.equals(state)) {
            return RATE;
        }
        if (IN_TRANSIT.contains(state)) {
            return TRACK;
        }
        boolean paid = request.getPayment() != null && Boolean.TRUE.equals(request.getPayment().getPaid());
        return !paid && (AppConstants.STATE_NEW.equals(state) || AppConstants.STATE_SCHEDULED.equals(state)) ? PAY : null;
    }

    public void handleButtonAction() {
        if (currentRequest == null) {
            return;
        }
        ServiceRequestDetailActivity activity = (ServiceRequestDetailActivity) getContext();
        String action = actionOf(currentRequest);
        if (RESCHEDULE.equals(action)) {
            activity.scheduledLayout.setVisibility(View.VISIBLE);
            activity.scheduledLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_slide_in_left));
        } else if (PAY.equals(action)) {
            serviceRequestRepo.getUserAccount(Prefs.with(getContext()).getString(SharedPreferencesName.USER_ID, ""));
        } else if (TRACK.equals(action)) {
            activity.driverDetailsLL.setVisibility(View.VISIBLE);
        } else if (RATE.equals(action)) {
            // The rating is for this request: its id goes as the popup's assignedTo.
            activity.showRatingPopup(activity, currentRequestId, activity.driverName.getText().toString(), null, false);
        }
    }

    /**
     * Sends the current request again with the pick-up range typed on the detail screen.
     */
    public void resendRequest() {
        ServiceRequestDetailActivity activity = (ServiceRequestDetailActivity) getContext();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(SharedPreferencesName.SCHEDULED_MIN_PICKUP, activity.minPick.getText().toString());
        dataMap.put(SharedPreferencesName.SCHEDULED_MAX_PICKUP, activity.maxPick.getText().toString());
        serviceRequestRepo.resendRequest(currentRequestId, dataMap);
    }

    /**
     * An account in Mozambique pays by a Sislog reference; any other pays on the web payment page.
     */
    public void processPaymentByCountry(String countryName) {
        if ("Mozambique".equalsIgnoreCase(countryName)) {
            serviceRequestRepo.requestSislogPayment(currentRequestId);
        } else {
            getContext().startActivity(new Intent(getContext(), WebviewActivity.class)
                    .putExtra("HEADER", "Payment")
                    .putExtra("url", BuildConfig.BASE_URL + "/api/payments/paynow/" + currentRequestId)
                    .putExtra("requestId", currentRequestId));
        }
    }
}
