/*
 * Wraps six REST calls about service requests, driver ratings and user accounts, and reports their
 * results to a ServiceRequestPresenter, which also supplies the Context used for dialogs, strings
 * and the web client. Each public method shows a progress dialog, enqueues an asynchronous
 * Retrofit call through RestClient, and dismisses the dialog in both onResponse and onFailure. A
 * successful body then goes to the presenter, to an alert, or into a new activity. An error goes
 * through ResponseHandler into an alert whose try-again button calls the same method again with
 * the same arguments. Results arrive only later on the callback, so nothing is updated when a
 * method returns; requestSislogPayment also writes payment fields to shared preferences before
 * opening its screen.
 */
package com.quarevik.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quarevik.R;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.activities.SislogPaymentActivity;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.presenter.ServiceRequestPresenter;
import com.quarevik.responses.RatingResponse.RatingResponse;
import com.quarevik.responses.accountResponse.AccountsResponse;
import com.quarevik.responses.serviceRequestByIdResponse.ServiceRequestByIdResponse;
import com.quarevik.responses.serviceRequestResponse.ServiceRequestResponse;
import com.quarevik.responses.sislogResponse.SislogResponse;
import com.quarevik.retrofit.ResponseHandler;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.GsonHelper;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no result state of its own: every outcome is pushed out through the presenter or a dialog,
 * so one instance can serve repeated and retried calls.
 */
public class ServiceRequestRepo {

    /**
     * Log tag shared by the onResponse logging in each call.
     */
    private static final String TAG = "ServiceRequestRepo";
    /**
     * Captured once in the constructor from the presenter; every dialog, string lookup and
     * RestClient call below uses this same Context, even after the presenter's context changes.
     */
    private Context context;
    /**
     * Receives every success callback and the displayActivity requests; it is never swapped after
     * construction.
     */
    private ServiceRequestPresenter serviceRequestPresenter;
    /**
     * Stays null until a payment request succeeds, because requestSislogPayment is the only method
     * that assigns it.
     */
    private Prefs prefs;

    /**
     * The presenter must already be able to return its context here, since it is read at
     * construction time rather than on each call.
     */
    public ServiceRequestRepo(ServiceRequestPresenter serviceRequestPresenter) {
        this.context = serviceRequestPresenter.getContext();
        this.serviceRequestPresenter = serviceRequestPresenter;
    }

    /**
     * Loads the service request list and hands the parsed ServiceRequestResponse to
     * onGetServiceRequestsSuccess.
     */
    public void getServiceRequests(){
        // Shown before the call is enqueued; both callbacks below dismiss it first, so the spinner
        // never stays up behind a result or an error alert.
        ProgressDialog.showOn(context,context.getString(R.string.loading));

        RestClient.getWebServices(context)
                .getServiceRequests()
                .enqueue(new Callback<ServiceRequestResponse>() {
                    @Override
                    public void onResponse(Call<ServiceRequestResponse> call, Response<ServiceRequestResponse> response) {
                        // Dismissed before any branching, so a retry started from the alert can
                        // show a fresh dialog without stacking on this one.
                        ProgressDialog.dismissProgressDialog();
                        // Retrofit counts only 2xx status codes as successful; any other status
                        // falls to the ResponseHandler branch.
                        if (response.isSuccessful()){
                            ServiceRequestResponse serviceRequestResponse = response.body();
                            // A 2xx reply with an empty body ends here silently: the dialog is
                            // gone, the presenter is not called and no alert appears.
                            if(serviceRequestResponse != null){
                                // Serialises the whole parsed body back to JSON only for the log,
                                // so the logged text shows what Gson actually mapped.
                                Log.i(TAG, "onResponse: " + GsonHelper.use().toJson(serviceRequestResponse));
                                serviceRequestPresenter.onGetServiceRequestsSuccess(serviceRequestResponse);
                            }
                        }else{
                            // ResponseHandler turns the failed HTTP response into a
                            // StandardResponse, and only its message is shown to the user.
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse customResponse) {

                                    DialogPopUps.alertPopUp(context,
                                            customResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new CommonUtils.AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    // Re-entering the method repeats the full cycle, new
                                                    // progress dialog included, and the user may retry
                                                    // any number of times.
                                                    getServiceRequests();
                                                }

                                                @Override
                                                public void negativeClick() {}
                                            }
                                    );
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceRequestResponse> call, Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        // Reached when the call could not complete at all, for example on a
                        // network or conversion error; the Throwable overload of Handle builds the
                        // message instead of an HTTP response.
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse customResponse) {

                                DialogPopUps.alertPopUp(context,
                                        customResponse.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new CommonUtils.AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                // Same retry path as the HTTP-error branch, so both
                                                // kinds of failure give the user an identical
                                                // choice.
                                                getServiceRequests();
                                            }

                                            @Override
                                            public void negativeClick() {}
                                        }
                                );
                            }
                        });
                    }
                });

    }

    /**
     * Fetches one service request by id and hands it to onGetServiceRequestByIdSuccess; the id is
     * sent exactly as given.
     */
    public void getServiceRequestById(String serviceRequestId){
        ProgressDialog.showOn(context,context.getString(R.string.loading));

        RestClient.getWebServices(context)
                .getServiceRequestById(serviceRequestId)
                .enqueue(new Callback<ServiceRequestByIdResponse>() {
                    @Override
                    public void onResponse(Call<ServiceRequestByIdResponse> call, Response<ServiceRequestByIdResponse> response) {
                        // The dialog goes away even when the body turns out to be null below.
                        ProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()){
                            ServiceRequestByIdResponse serviceRequestByIdResponse = response.body();
                            if(serviceRequestByIdResponse != null){
                                Log.i(TAG, "onResponse: " + GsonHelper.use().toJson(serviceRequestByIdResponse));
                                // Only a non-null body reaches the presenter; a success with an
                                // empty body notifies nothing.
                                serviceRequestPresenter.onGetServiceRequestByIdSuccess(serviceRequestByIdResponse);
                            }
                        }else{
                            // Non-2xx replies for this id are reported with the same
                            // cancel/try-again alert as the list call.
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse customResponse) {
                                    DialogPopUps.alertPopUp(context,
                                            customResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new CommonUtils.AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    // The anonymous callbacks capture serviceRequestId,
                                                    // so a retry asks again for the same request.
                                                    getServiceRequestById(serviceRequestId);
                                                }

                                                @Override
                                                public void negativeClick() {}
                                            }
                                    );
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceRequestByIdResponse> call, Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        // Transport failures for the single-request call are handled exactly like
                        // those of the list call.
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse customResponse) {

                                DialogPopUps.alertPopUp(context,
                                        customResponse.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new CommonUtils.AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                // Retries with the original id, repeating the
                                                // spinner and the call.
                                                getServiceRequestById(serviceRequestId);
                                            }

                                            @Override
                                            public void negativeClick() {}
                                        }
                                );
                            }
                        });
                    }
                });

    }

    /**
     * Asks the server for payment details for one service request, stores them in preferences and
     * opens SislogPaymentActivity.
     */
    public void requestSislogPayment(String serviceRequestId){

        // Uses the please-wait text rather than loading, as the other write-style calls below do.
        ProgressDialog.showOn(context,context.getString(R.string.please_wait));

        RestClient.getWebServices(context)
                .requestSislogPayment(serviceRequestId)
                .enqueue(new Callback<SislogResponse>() {
                    @Override
                    public void onResponse(Call<SislogResponse> call, Response<SislogResponse> response) {
                        // Dismissed before the preferences are written, so the spinner does not
                        // cover the switch to the payment screen.
                        ProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()){
                            SislogResponse sislogResponse = response.body();
                            if(sislogResponse != null){

                                // Opens the SISLOG_DATA preference file and keeps the handle in
                                // the shared prefs field.
                                prefs = Prefs.with(context, SharedPreferencesName.SISLOG_DATA);
                                // The request id, reference, entity and value are all saved before
                                // displayActivity runs, so the four keys are already written when
                                // the new activity is created; a later successful call overwrites
                                // them with the newer request's values.
                                prefs.save(SharedPreferencesName.SISLOG_REQID,serviceRequestId);
                                // Reads getData() for each of the three values, so the response
                                // must carry a data object whenever the body itself is non-null.
                                prefs.save(SharedPreferencesName.SISLOG_REF,sislogResponse.getData().getReference());
                                prefs.save(SharedPreferencesName.SISLOG_ENTITY,sislogResponse.getData().getEntity());
                                prefs.save(SharedPreferencesName.SISLOG_VALUE,sislogResponse.getData().getValue());

                                // A fresh activity instance is passed to the presenter; how it is
                                // launched is left to the presenter.
                                serviceRequestPresenter.displayActivity(new SislogPaymentActivity());

                            }
                        }else{
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse customResponse) {
                                    DialogPopUps.alertPopUp(context,
                                            customResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new CommonUtils.AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    // Retrying requests payment details again for the
                                                    // same id, and on success the stored keys are
                                                    // rewritten.
                                                    requestSislogPayment(serviceRequestId);
                                                }

                                                @Override
                                                public void negativeClick() {}
                                            }
                                    );
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<SislogResponse> call, Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        // A failed payment request leaves the stored preferences untouched,
                        // because they are only saved on a 2xx reply with a body.
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse customResponse) {

                                DialogPopUps.alertPopUp(context,
                                        customResponse.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new CommonUtils.AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                requestSislogPayment(serviceRequestId);
                                            }

                                            @Override
                                            public void negativeClick() {}
                                        }
                                );
                            }
                        });
                    }
                });

    }

    /**
     * Resubmits a service request with the given form fields and, on success, opens the detail
     * screen of the new request the server created.
     */
    public void resendRequest(String serviceRequestId, Map<String,String> dataMap){

        ProgressDialog.showOn(context,context.getString(R.string.please_wait));

        RestClient.getWebServices(context)
                .resendRequest(serviceRequestId,dataMap)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()){
                            try {
                                // string() reads the whole body into memory in one pass.
                                String respToString = response.body().string();
                                // For a body such as {"data":{"_id":"abc"}} the chain below yields
                                // newRequestId "abc".
                                JsonElement jsonElement = new JsonParser().parse(respToString);
                                String newRequestId = jsonElement.getAsJsonObject()
                                        .getAsJsonObject("data")
                                        .get("_id").getAsString();
                                // The new id travels to ServiceRequestDetailActivity under the key
                                // requestId, so the detail screen shows the resubmitted request
                                // rather than the original one.
                                Bundle b = new Bundle();
                                b.putString("requestId",newRequestId);
                                serviceRequestPresenter.displayActivity(new ServiceRequestDetailActivity(),b);

                            } catch (IOException e) {
                                // Only the stack trace is printed; the spinner is already
                                // dismissed and the user sees no alert or screen change.
                                e.printStackTrace();
                            }
                        }else{
                            // On a non-2xx reply nothing is opened, and the alert offers to resend
                            // the same form data.
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse customResponse) {
                                    DialogPopUps.alertPopUp(context,
                                            customResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new CommonUtils.AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    // dataMap is captured by reference, so a retry sends
                                                    // whatever the map holds at the moment the button is
                                                    // pressed.
                                                    resendRequest(serviceRequestId,dataMap);
                                                }

                                                @Override
                                                public void negativeClick() {}
                                            }
                                    );
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        // Transport failures for the resend use the same retry alert as HTTP
                        // errors.
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse customResponse) {

                                DialogPopUps.alertPopUp(context,
                                        customResponse.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new CommonUtils.AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                resendRequest(serviceRequestId,dataMap);
                                            }

                                            @Override
                                            public void negativeClick() {}
                                        }
                                );
                            }
                        });
                    }
                });

    }

    /**
     * Sends a rating for the driver of one service request and shows the server's reply message in
     * an alert.
     */
    public void rateDriver(String serviceRequestId, Map<String, String> ratingData) {

        ProgressDialog.showOn(context,context.getString(R.string.please_wait));

        RestClient.getWebServices(context)
                .rateDriver(serviceRequestId, ratingData)
                .enqueue(new Callback<RatingResponse>() {
                    @Override
                    public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                        // Dismissed before the success alert so the two dialogs never overlap.
                        ProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()){
                            RatingResponse ratingResponse = response.body();
                            if(ratingResponse != null){

                                // This alert has a single OK button and its neutralClick does
                                // nothing, so after rating the presenter is never notified and the
                                // screen is not refreshed.
                                DialogPopUps.alertPopUp(
                                        context,
                                        ratingResponse.getMessage(),
                                        context.getString(R.string.ok),
                                        new CommonUtils.AlertCallBackInterface() {
                                            @Override
                                            public void neutralClick() {}
                                        });
                            }
                        }else{
                            // A rejected rating is shown with cancel and try again; cancel drops
                            // the rating without another attempt.
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse customResponse) {
                                    DialogPopUps.alertPopUp(context,
                                            customResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new CommonUtils.AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    // Retrying resends the same rating map for the same
                                                    // request.
                                                    rateDriver(serviceRequestId,ratingData);
                                                }

                                                @Override
                                                public void negativeClick() {}
                                            }
                                    );
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<RatingResponse> call, Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        // A transport failure while rating offers the same retry of the unchanged
                        // rating data.
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse customResponse) {

                                DialogPopUps.alertPopUp(context,
                                        customResponse.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new CommonUtils.AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                rateDriver(serviceRequestId,ratingData);
                                            }

                                            @Override
                                            public void negativeClick() {}
                                        }
                                );
                            }
                        });
                    }
                });



    }

    /**
     * Loads a user's account and lets the presenter pick a payment flow from the account's
     * country.
     */
    public void getUserAccount(String userId){
        ProgressDialog.showOn(context,context.getString(R.string.loading));
        // Unlike the other calls, the chain is written on one line, but the callback pattern is
        // the same.
        RestClient.getWebServices(context).getAccount(userId).enqueue(new Callback<AccountsResponse>() {
            @Override
            public void onResponse(Call<AccountsResponse> call, Response<AccountsResponse> response) {
                ProgressDialog.dismissProgressDialog();
                if(response.isSuccessful()){
                    AccountsResponse accountsResponse = response.body();
                    // Only the first country in the account's list is used to pick the payment
                    // flow. Any further entries are ignored, and an empty list passes null.
                    if(accountsResponse != null){
                        // The isEmpty check is what keeps get(0) from throwing on an account with
                        // no countries; with countries [A, B] the result is A's name.
                        String country = accountsResponse.getData().getCountries().isEmpty() ? null : accountsResponse.getData().getCountries().get(0).getName();
                        // Logs the chosen country, including the null case, before the presenter
                        // acts on it.
                        Log.e(TAG, "onResponse: Country "+country);
                        // processPaymentByCountry is called with null too, so it must handle an
                        // account without any country.
                        serviceRequestPresenter.processPaymentByCountry(country);
                    }
                }else{
                    // An account lookup that fails on HTTP status does not reach
                    // processPaymentByCountry at all.
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse customResponse) {
                            DialogPopUps.alertPopUp(context,
                                    customResponse.getMessage(),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.try_again),
                                    new CommonUtils.AlertCallBackWithButtonsInterface() {
                                        @Override
                                        public void positiveClick() {
                                            // Retries the lookup for the same user id.
                                            getUserAccount(userId);
                                        }

                                        @Override
                                        public void negativeClick() {}
                                    }
                            );
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<AccountsResponse> call, Throwable t) {
                // As in the other calls, the dialog is dismissed before the failure is turned into
                // a message.
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse customResponse) {
                        DialogPopUps.alertPopUp(context,
                                customResponse.getMessage(),
                                context.getString(R.string.cancel),
                                context.getString(R.string.try_again),
                                new CommonUtils.AlertCallBackWithButtonsInterface() {
                                    @Override
                                    public void positiveClick() {
                                        // Retrying after a transport failure starts the whole
                                        // account lookup again, spinner included.
                                        getUserAccount(userId);
                                    }

                                    @Override
                                    public void negativeClick() {}
                                }
                        );
                    }
                });
            }
        });

    }
}
