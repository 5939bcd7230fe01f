/*
 * Sends the booking screens' network requests (FTL price and FTL request, hazardous classes,
 * package and parcel size lists, parcel pricing, parcel request and item image upload) and returns
 * results to BookingPresenter. Results go back through its callbacks or by filling its static
 * lists and fields. Each method shows the shared ProgressDialog and dismisses it when the call
 * ends. Some use Retrofit Call.enqueue and others RxJava observables run on the io scheduler and
 * observed on the main thread. Every failure goes through ResponseHandler into an alert whose
 * positive button calls the same method again with the same arguments and whose negative button
 * does nothing.
 */
package com.quarevik.network;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarevik.R;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.model.FTLPriceEstimateBody.FTLPriceBody;
import com.quarevik.model.ParcelBody.Item;
import com.quarevik.model.ParcelPricing.ParcelPricingBody;
import com.quarevik.model.RequestFLTBody.RequestFTLBody;
import com.quarevik.presenter.BookingPresenter;
import com.quarevik.responses.ParcelPricing.ParcelPricing;
import com.quarevik.responses.ftlPriceEstimate.FTLPriceEstimate;
import com.quarevik.responses.hazardousClasses.HazardousClasses;
import com.quarevik.responses.packages.Datum;
import com.quarevik.responses.packages.Packages;
import com.quarevik.responses.parcelsize.ParcelSize;
import com.quarevik.responses.requestFLTResponse.FTLRequestResponse;
import com.quarevik.responses.uploadImageResponse.UploadImageResponse;
import com.quarevik.retrofit.ResponseHandler;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.Adapter;
import com.quarevik.util.CommonUtils.AlertCallBackWithButtonsInterface;
import com.quarevik.util.GsonHelper;
import com.quarevik.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import static com.quarevik.util.DialogPopUps.alertPopUp;

/**
 * Extending MainNetworkRepo makes getUrlList available on a booking repo as well; the constructor
 * hands the same presenter to the parent.
 */
public class BookingRepo extends MainNetworkRepo {
    private static final String TAG = "BookingRepo";
    /**
     * Captured from the presenter at construction and used for the REST client, string resources,
     * the progress dialog and every alert.
     */
    private Context context;
    private Prefs prefs;
    /**
     * Kept with its BookingPresenter type because the parent stores the presenter privately as a
     * MainPresenter, while the success callbacks below need the booking type.
     */
    private BookingPresenter bookingPresenter;

    /**
     * The context is read from the presenter once, here, so every later request, string lookup and
     * dialog in this repo uses that same context.
     */
    public BookingRepo(BookingPresenter bookingPresenter) {
        super(bookingPresenter);
        this.context = bookingPresenter.getContext();
        this.bookingPresenter = bookingPresenter;
        // Opens the default preferences for the captured context; the parcel request below uses a
        // separate BOOKING_DATA instance instead.
        prefs = Prefs.with(context);

    }


    /**
     * Posts the FTL price body after logging it as JSON, and reports the estimate's total to
     * requestPriceSuccess as a string. The dialog opens in onSubscribe and closes in onComplete or
     * onError, not in onNext, so it stays up while the presenter handles the price. A retry
     * resubmits the same body object, so any changes made to it in the meantime are sent.
     */
    public void requestFTLPrice(final FTLPriceBody ftlPriceBody) {
        Log.e(TAG, GsonHelper.use().toJson(ftlPriceBody));
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain, and
        // observeOn delivers onNext, onError and onComplete on the main thread, where the dialog
        // and presenter are touched.
        RestClient.getWebServices(context).getFTLPrice(ftlPriceBody).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<FTLPriceEstimate>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Showing the dialog in onSubscribe means it is up before any result or
                        // error can be delivered.
                        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
                    }

                    @Override
                    public void onNext(@NonNull FTLPriceEstimate ftlPriceEstimate) {
                        Log.e(TAG, "Pricing " + ftlPriceEstimate.getData());
                        // String.valueOf turns whatever getTotal returns into text: if it returns
                        // 1500, the presenter receives "1500".
                        bookingPresenter.requestPriceSuccess(String.valueOf(ftlPriceEstimate.getData().getTotal()));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Dismissed here because RxJava never calls onComplete after onError. A
                        // retry shows a fresh dialog when it subscribes again.
                        ProgressDialog.dismissProgressDialog();
                        // Every error, HTTP status or transport alike, takes the Throwable
                        // overload of ResponseHandler here, unlike getParcelPricing, which splits
                        // out HttpException.
                        ResponseHandler.Handle(e, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse response) {
                                alertPopUp(context,
                                        response.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                // Retrying calls the whole method again, which
                                                // builds a new subscription and dialog; nothing
                                                // limits how often the user can retry.
                                                requestFTLPrice(ftlPriceBody);
                                            }

                                            // Cancelling reports nothing to the presenter, so no
                                            // price and no failure callback reach it.
                                            @Override
                                            public void negativeClick() {


                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        ProgressDialog.dismissProgressDialog();
                    }
                });
    }

    /**
     * Fetches the hazardous class list with an enqueued Retrofit call, so the dialog is shown here
     * before enqueueing rather than in a subscription hook. Retrofit on Android runs onResponse
     * and onFailure on the main thread, which lets both touch the dialog and presenter directly.
     */
    public void getHazardousClasses() {
        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
        RestClient.getWebServices(context).getHazardousClasses().
                enqueue(new Callback<HazardousClasses>() {
                    @Override
                    public void onResponse(Call<HazardousClasses> call, Response<HazardousClasses> response) {
                        // Dismissed first on both branches, so the success callback and the error
                        // alert each run with the dialog already gone.
                        ProgressDialog.dismissProgressDialog();
                        // isSuccessful is true only for 2xx codes. Other status codes still arrive
                        // in onResponse, not onFailure, so the else branch handles them.
                        if (response.isSuccessful()) {
                            HazardousClasses hazardousClasses = response.body();
                            bookingPresenter.getHazardousClassesSuccess(hazardousClasses);
                        } else {
                            // The Response overload of ResponseHandler is used because the call
                            // reached the server and came back with an error status.
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse standardResponse) {
                                    alertPopUp(context,
                                            standardResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    getHazardousClasses();
                                                }

                                                @Override
                                                public void negativeClick() {

                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<HazardousClasses> call, Throwable t) {
                        // onFailure is reached only when no usable response was produced, such as
                        // a network or conversion failure, so the Throwable overload is used.
                        ProgressDialog.dismissProgressDialog();
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse response) {
                                alertPopUp(context,
                                        response.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                getHazardousClasses();
                                            }

                                            @Override
                                            public void negativeClick() {
                                            }
                                        });
                            }
                        });
                    }
                });
    }

    /**
     * Submits the FTL request body and passes the parsed FTLRequestResponse to requestFTLSuccess
     * on a 2xx reply. The dialog handling and the split between error status (Response overload)
     * and failure (Throwable overload) follow getHazardousClasses. Both retry paths resubmit the
     * same body object.
     */
    public void requestFTL(final RequestFTLBody body) {
        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
        RestClient.getWebServices(context).requestFTL(body).
                enqueue(new Callback<FTLRequestResponse>() {
                    @Override
                    public void onResponse(Call<FTLRequestResponse> call, Response<FTLRequestResponse> response) {
                        ProgressDialog.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            FTLRequestResponse ftlResponse = response.body();
                            bookingPresenter.requestFTLSuccess(ftlResponse);
                        } else {
                            ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse standardResponse) {
                                    alertPopUp(context,
                                            standardResponse.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    requestFTL(body);
                                                }

                                                @Override
                                                public void negativeClick() {

                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<FTLRequestResponse> call, Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse response) {
                                alertPopUp(context,
                                        response.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.try_again),
                                        new AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                requestFTL(body);
                                            }

                                            @Override
                                            public void negativeClick() {
                                            }
                                        });
                            }
                        });
                    }
                });
    }

    /**
     * Fills BookingPresenter's static packages and packageNames lists and signals Adapter as names
     * are added. packageNames gets the select_package_size prompt first, so it is one longer than
     * packages. For data [A, B], packages becomes [A, B] and packageNames becomes [prompt, A, B],
     * so name index i maps to package index i - 1.
     */
    public void getPackages() {
        RestClient.getWebServices(context).getPackages().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Packages>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
                        // Both lists are emptied in onSubscribe, before any result, so a retry or
                        // a repeat call replaces the entries instead of appending to them.
                        BookingPresenter.packages.clear();
                        BookingPresenter.packageNames.clear();
                    }

                    @Override
                    public void onNext(Packages packages) {
                        // Retrofit's body observable emits once per call, so this onNext runs once
                        // and adds the prompt exactly once.
                        BookingPresenter.packages.addAll(packages.getData());
                        Log.e(TAG, "onNext: " + GsonHelper.use().toJson(BookingPresenter.packages));
                        BookingPresenter.packageNames.add(context.getString(R.string.select_package_size));
                        for (Datum data : packages.getData()) {
                            BookingPresenter.packageNames.add(data.getName());
                            // notifyDataSetChanged runs once per name inside the loop. With an
                            // empty data list only the prompt is added and no notification is
                            // sent.
                            Adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse response) {
                                // This alert labels its positive button with the retry string,
                                // where the other methods use try_again.
                                alertPopUp(context,
                                        response.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.retry),
                                        new AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                getPackages();
                                            }

                                            @Override
                                            public void negativeClick() {
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        ProgressDialog.dismissProgressDialog();

                    }
                });
    }

    /**
     * Posts the parcel fields as a map and reads the raw body, pulling data._id out with
     * JsonParser instead of a typed model. The id goes into a Bundle under "requestId", and the
     * presenter opens ServiceRequestDetailActivity with it. After a 2xx reply, the
     * SERVICE_REQUEST_LAST_STAGE entry is removed from the BOOKING_DATA preferences.
     */
    public void requestParcel(final HashMap<String, Object> parcelBody) {
        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
        RestClient.getWebServices(context).requestParcel(parcelBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        JsonParser parser = new JsonParser();
                        // body().string() reads and closes the stream, so the body can be consumed
                        // only once. For {"data":{"_id":"abc"}}, data is the inner object and
                        // requestId becomes "abc".
                        JsonObject jsonResponse = parser.parse(response.body().string()).getAsJsonObject();
                        JsonObject data = jsonResponse.getAsJsonObject("data");
                        final String requestId = data.get("_id").getAsString();
                        Bundle bundle = new Bundle();
                        // The detail screen reads the id under the "requestId" key, so the key and
                        // the extracted id must stay in step.
                        bundle.putString("requestId", requestId);
                        bookingPresenter.displayActivity(new ServiceRequestDetailActivity(), bundle);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs after a successful parse and also after a caught IOException. It uses a
                    // Prefs instance bound to the BOOKING_DATA file rather than the default prefs
                    // field.
                    Prefs.with(context, SharedPreferencesName.BOOKING_DATA).remove(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE);

                } else {
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            alertPopUp(context,
                                    standardResponse.getMessage(),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.try_again),
                                    new AlertCallBackWithButtonsInterface() {
                                        @Override
                                        public void positiveClick() {
                                            // A retry resends the same map instance, including any
                                            // entries changed since the first attempt.
                                            requestParcel(parcelBody);
                                        }

                                        @Override
                                        public void negativeClick() {

                                        }
                                    });
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse response) {
                        alertPopUp(context,
                                response.getMessage(),
                                context.getString(R.string.cancel),
                                context.getString(R.string.try_again),
                                new AlertCallBackWithButtonsInterface() {
                                    @Override
                                    public void positiveClick() {
                                        requestParcel(parcelBody);
                                    }

                                    @Override
                                    public void negativeClick() {
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Works like getPackages for parcel sizes: parcelSizes and parcelSizesNames are emptied on
     * subscribe, the select_parcel_size prompt goes first in the names, and each added name
     * notifies Adapter.
     */
    public void getParcelSizes() {
        RestClient.getWebServices(context).getParcelSizes().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ParcelSize>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
                        BookingPresenter.parcelSizes.clear();
                        BookingPresenter.parcelSizesNames.clear();
                    }

                    @Override
                    public void onNext(ParcelSize size) {
                        BookingPresenter.parcelSizes.addAll(size.getData());
                        BookingPresenter.parcelSizesNames.add(context.getString(R.string.select_parcel_size));
                        // The fully qualified parcelsize Datum is needed because the simple name
                        // Datum is already imported for packages.
                        for (com.quarevik.responses.parcelsize.Datum data : size.getData()) {
                            BookingPresenter.parcelSizesNames.add(data.getName());
                            Adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                            @Override
                            public void onResponseHandled(StandardResponse response) {
                                alertPopUp(context,
                                        response.getMessage(),
                                        context.getString(R.string.cancel),
                                        context.getString(R.string.retry),
                                        new AlertCallBackWithButtonsInterface() {
                                            @Override
                                            public void positiveClick() {
                                                getParcelSizes();
                                            }

                                            @Override
                                            public void negativeClick() {
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        ProgressDialog.dismissProgressDialog();
                    }
                });
    }

    /**
     * Requests a parcel price and passes data.price to requestPriceSuccess, the same callback
     * requestFTLPrice uses. ESTIMATED_PRICE is reset to an empty string on subscribe, so it holds
     * no earlier estimate while this request is pending.
     */
    public void getParcelPricing(final ParcelPricingBody parcelPricingBody) {
        RestClient.getWebServices(context).getParcelPricing(parcelPricingBody).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ParcelPricing>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
                        // Reset on the subscribing side before the request starts, so it is
                        // already empty when the first emission arrives.
                        BookingPresenter.ESTIMATED_PRICE = "";
                    }

                    @Override
                    public void onNext(ParcelPricing parcelPricing) {
                        // Logged through android.util.Log directly rather than the project's Log
                        // wrapper used elsewhere in this class.
                        android.util.Log.e(TAG, "onNext: Pricing" + GsonHelper.use().toJson(parcelPricing));
                        bookingPresenter.requestPriceSuccess(parcelPricing.getData().getPrice());
                    }

                    @Override
                    public void onError(Throwable t) {
                        ProgressDialog.dismissProgressDialog();
                        // An HttpException means the server answered with a non-2xx code. Its
                        // response() goes to the Response overload, while network and parsing
                        // errors take the Throwable overload in the else branch.
                        if (t instanceof HttpException) {
                            HttpException exception = (HttpException) t;
                            ResponseHandler.Handle(exception.response(), new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse response) {
                                    alertPopUp(context,
                                            response.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    getParcelPricing(parcelPricingBody);
                                                }

                                                @Override
                                                public void negativeClick() {

                                                }
                                            });
                                }
                            });
                        } else {
                            ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                                @Override
                                public void onResponseHandled(StandardResponse response) {
                                    alertPopUp(context,
                                            response.getMessage(),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.try_again),
                                            new AlertCallBackWithButtonsInterface() {
                                                @Override
                                                public void positiveClick() {
                                                    getParcelPricing(parcelPricingBody);
                                                }

                                                @Override
                                                public void negativeClick() {
                                                }
                                            });
                                }
                            });
                        }

                    }

                    @Override
                    public void onComplete() {
                        ProgressDialog.dismissProgressDialog();
                    }
                });
    }

    /**
     * Uploads a single multipart part under the "images" name and stores the returned URL as an
     * Item.ImageURL in BookingPresenter.ITEM_IMAGES. uploadListener.onUploadComplete is called
     * only from onComplete, after the URL has been added, and never after an error. Because the
     * list is cleared on each subscribe, it holds one URL per call, and a second call discards the
     * URL stored by the first.
     */
    public void uploadItemImages(final MultipartBody.Part itemImages, final BookingPresenter.UploadListener uploadListener) {
        RestClient.getWebServices(context).uploadImages("images", itemImages)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<UploadImageResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Cleared before the dialog and the upload, so a retry after a
                                // failure starts from an empty list instead of adding a duplicate.
                                BookingPresenter.ITEM_IMAGES.clear();
                                ProgressDialog.showOn(context, context.getString(R.string.uploading));
                            }

                            @Override
                            public void onNext(UploadImageResponse uploadImageResponse) {
                                // Only data.url is kept from the upload response and wrapped as an
                                // Item.ImageURL, the form the booking item uses for its images.
                                BookingPresenter.ITEM_IMAGES.add(new Item.ImageURL(uploadImageResponse.getData().getUrl()));
                                android.util.Log.e(TAG, "onNext: Image URL" + uploadImageResponse.getData().getUrl());

                            }

                            @Override
                            public void onError(Throwable t) {
                                ProgressDialog.dismissProgressDialog();
                                // Same split as getParcelPricing: a server error status goes to
                                // the Response overload and any other error goes to the Throwable
                                // overload.
                                if (t instanceof HttpException) {
                                    HttpException exception = (HttpException) t;
                                    ResponseHandler.Handle(exception.response(), new ResponseHandler.ResponseHandlerCallBack() {
                                        @Override
                                        public void onResponseHandled(StandardResponse response) {
                                            alertPopUp(context,
                                                    response.getMessage(),
                                                    context.getString(R.string.cancel),
                                                    context.getString(R.string.try_again),
                                                    new AlertCallBackWithButtonsInterface() {
                                                        @Override
                                                        public void positiveClick() {
                                                            // A retry uploads the same part and reports to the
                                                            // same listener.
                                                            uploadItemImages(itemImages, uploadListener);
                                                        }

                                                        @Override
                                                        public void negativeClick() {
                                                        }
                                                    });
                                        }
                                    });
                                } else {
                                    ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                                        @Override
                                        public void onResponseHandled(StandardResponse response) {
                                            alertPopUp(context,
                                                    response.getMessage(),
                                                    context.getString(R.string.cancel),
                                                    context.getString(R.string.try_again),
                                                    new AlertCallBackWithButtonsInterface() {
                                                        @Override
                                                        public void positiveClick() {
                                                            uploadItemImages(itemImages, uploadListener);
                                                        }

                                                        @Override
                                                        public void negativeClick() {
                                                        }
                                                    });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onComplete() {
                                ProgressDialog.dismissProgressDialog();
                                // The listener runs after the dialog is dismissed and after onNext
                                // has stored the URL, so it can read ITEM_IMAGES immediately.
                                uploadListener.onUploadComplete();
                            }
                        });
    }
}
