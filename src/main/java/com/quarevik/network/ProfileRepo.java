/*
 * Wraps the app's profile-related REST calls in one repository bound to a presenter. Each public
 * method shows a progress dialog, enqueues an asynchronous Retrofit call from RestClient, and
 * dismisses the dialog when the callback arrives. On success the body goes to a ProfilePresenter
 * callback, into Prefs, or into an alert. Error responses and transport failures both go through
 * ResponseHandler to a cancel/retry alert whose positive button calls the same method again with
 * the same arguments. The Context taken from the presenter at construction is shared by every call
 * for dialogs, string resources and the web-service lookup.
 */
package com.quarevik.network;

import android.content.Context;
import android.widget.Toast;

import com.quarevik.R;
import com.quarevik.activities.EditProfileActivity;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.presenter.ProfilePresenter;
import com.quarevik.responses.changePassword.ChangePassword;
import com.quarevik.responses.contactUsResponse.ContactUsResponse;
import com.quarevik.responses.industryVerticalsResponse.IndustryVerticalsResponse;
import com.quarevik.responses.profileResponse.ProfileResponse;
import com.quarevik.responses.updatePictureResponse.UpdatePictureResponse;
import com.quarevik.responses.updateProfileResponse.UpdateProfileResponse;
import com.quarevik.responses.vehiclesResponse.VehiclesResponse;
import com.quarevik.retrofit.ResponseHandler;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.CommonUtils;
import com.quarevik.util.DialogPopUps;

import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no state besides the two fields below, so calls may overlap. All calls share the one global
 * ProgressDialog, so whichever callback arrives first dismisses it for all of them.
 */
public class ProfileRepo {

    /**
     * Captured once in the constructor and used for every dialog, toast, string lookup and
     * RestClient call. updateUserProfile additionally needs it to be an EditProfileActivity.
     */
    private Context context;
    /**
     * Receives success results and navigation requests. The repository never reads state back from
     * it after construction.
     */
    private ProfilePresenter profilePresenter;

    /**
     * The presenter must be non-null, and its getContext must already return a usable Context
     * here. A context the presenter switches to later is not seen by this repository.
     */
    public ProfileRepo(ProfilePresenter profilePresenter) {
        this.context = profilePresenter.getContext();
        this.profilePresenter = profilePresenter;
    }

    /**
     * Loads the current user's profile and hands the parsed body to onGetUserProfileSuccess. Any
     * other outcome ends in a retry alert, except a 401, which ends silently.
     */
    public void getUserProfile() {
        ProgressDialog.showOn(context, context.getString(R.string.please_wait));
        RestClient.getWebServices(context).getUserProfile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // The dialog is dismissed first on every path, including the early 401 return, so
                // it never stays on screen after the call completes.
                ProgressDialog.dismissProgressDialog();
                // A 401 returns after the dialog is gone, with no alert, no retry and no presenter
                // callback. It is the only status this method treats specially.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return;
                }
                // isSuccessful covers 2xx codes. A 2xx reply with an empty body reaches the
                // presenter as null, because body() is forwarded unchecked.
                if (response.isSuccessful()) {
                    ProfileResponse profileResponse = response.body();
                    profilePresenter.onGetUserProfileSuccess(profileResponse);
                } else {
                    // Every non-2xx code other than 401 is converted by ResponseHandler into a
                    // StandardResponse. Its message becomes the alert text.
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Retry re-enters the method from the top, so a fresh progress
                                    // dialog and a new request are made each time. The number of
                                    // retries is not limited.
                                    getUserProfile();
                                }

                                // Cancel only closes the alert. The presenter gets no callback, so
                                // the screen keeps whatever it showed before.
                                @Override
                                public void negativeClick() {

                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable e) {
                // Reached for network errors, timeouts or body conversion failures, where there is
                // no HTTP response. The same alert-with-retry flow is used as for error codes.
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(e, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                getUserProfile();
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
     * Sends the edited profile fields as a string map. On success it forwards the body to
     * onUpdateUserProfileSuccess; on failure it offers a retry that resends the same map.
     */
    public void updateUserProfile(Map<String, String> dataMapString) {
        // The cast means this method can only be used while the shared context is an
        // EditProfileActivity. Any other Activity throws ClassCastException before the request is
        // made.
        ProgressDialog.showOn((EditProfileActivity) context, "Please wait...");

        RestClient.getWebServices(context).updateUserProfile(dataMapString).enqueue(new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                // Unlike getUserProfile, a 401 is not singled out here. It falls through to the
                // error alert like any other non-2xx code.
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    UpdateProfileResponse updateProfileResponse = response.body();
                    profilePresenter.onUpdateUserProfileSuccess(updateProfileResponse);
                } else {
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // The retry resends the same map instance, so changes made to
                                    // it after the first call also appear in the retried request.
                                    updateUserProfile(dataMapString);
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
            public void onFailure(Call<UpdateProfileResponse> call, Throwable throwable) {
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(throwable, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                // A failure before any HTTP response is retried with the identical
                                // map, just like an error status.
                                updateUserProfile(dataMapString);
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
     * Uploads a single multipart image part. On success it stores the returned original-size
     * picture URL in preferences instead of calling the presenter.
     */
    public void updateProfilePicture(MultipartBody.Part profilePicture) {

        // The progress text is a literal rather than a string resource, so it is not translated
        // with the rest of the UI.
        ProgressDialog.showOn(context, "Uploading...");

        RestClient.getWebServices(context).updateUserPicture(profilePicture).enqueue(new Callback<UpdatePictureResponse>() {
            @Override
            public void onResponse(Call<UpdatePictureResponse> call, Response<UpdatePictureResponse> response) {

                ProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    UpdatePictureResponse updatePictureResponse = response.body();

                    // A 2xx reply without a body is skipped silently. The dialog is already gone
                    // and nothing else reports the upload result.
                    if (updatePictureResponse != null) {
                        // Saving under PROFILE_PIC is the only visible effect of a successful
                        // upload here. Screens reading that preference pick up the new URL, but no
                        // presenter method is invoked.
                        Prefs.with(context).save(SharedPreferencesName.PROFILE_PIC, updatePictureResponse.getData().getProfilePictureUrl().getOriginal());

                    }

                } else {
                    ProgressDialog.dismissProgressDialog();
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Retrying passes the very same MultipartBody.Part object to a
                                    // new call rather than rebuilding it from the image source.
                                    updateProfilePicture(profilePicture);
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
            public void onFailure(Call<UpdatePictureResponse> call, Throwable throwable) {
                ProgressDialog.dismissProgressDialog();
                // The toast appears together with the retry alert built below, so on a transport
                // failure the user sees both messages.
                Toast.makeText(context, "Failed to upload image", Toast.LENGTH_SHORT).show();
                ResponseHandler.Handle(throwable, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                updateProfilePicture(profilePicture);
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
     * Submits the password-change fields. On success it shows the server's message and, after OK,
     * asks the presenter to display the profile-edit screen.
     */
    public void changePassword(final Map<String, String> dataMap) {

        // Literal progress text, not taken from resources like the loading texts used by other
        // methods.
        ProgressDialog.showOn(context, "Updating Password..");

        RestClient.getWebServices(context).changePassword(dataMap).enqueue(new Callback<ChangePassword>() {
            @Override
            public void onResponse(Call<ChangePassword> call, Response<ChangePassword> response) {

                ProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {
                    ChangePassword changePasswordResponse = response.body();

                    // With a null body nothing is shown after the dialog closes, and the presenter
                    // is not asked to navigate.
                    if (changePasswordResponse != null) {
                        // The single-button alert variant is used. Only its neutral button exists,
                        // so OK is the only way the flow continues.
                        DialogPopUps.alertPopUp(context, changePasswordResponse.getMessage(), context.getString(R.string.ok), new CommonUtils.AlertCallBackInterface() {

                            @Override
                            public void neutralClick() {
                                // Navigation happens only when the user taps OK. A newly
                                // constructed EditProfileActivity object is handed to the
                                // presenter's displayActivity.
                                profilePresenter.displayActivity(new EditProfileActivity());

                            }
                        });

                    }
                } else {

                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Retry resubmits the same dataMap, with the same field
                                    // values, as a new request.
                                    changePassword(dataMap);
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
            public void onFailure(Call<ChangePassword> call, Throwable throwable) {
                ProgressDialog.dismissProgressDialog();

                ResponseHandler.Handle(throwable, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                changePassword(dataMap);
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
     * Fetches the list of industry verticals for the profile screen and hands the body, possibly
     * null, to onGetIndustryVerticalsSuccess.
     */
    public void getIndustryVerticals() {

        ProgressDialog.showOn(context, context.getString(R.string.loading));

        RestClient.getWebServices(context).getIndustryVerticals().enqueue(new Callback<IndustryVerticalsResponse>() {
            @Override
            public void onResponse(Call<IndustryVerticalsResponse> call, Response<IndustryVerticalsResponse> response) {

                ProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {

                    IndustryVerticalsResponse industryVerticalsResponse = response.body();

                    // Called for any 2xx response. Checking the body for null and reading it is
                    // left to the presenter.
                    profilePresenter.onGetIndustryVerticalsSuccess(industryVerticalsResponse);
                } else {

                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Retrying shows the loading dialog again and issues a new
                                    // request.
                                    getIndustryVerticals();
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
            public void onFailure(Call<IndustryVerticalsResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();

                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                getIndustryVerticals();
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
     * Fetches the vehicles list and passes the body to the presenter's getVehiclesSuccess, despite
     * that method's name.
     */
    public void getVehicles() {

        ProgressDialog.showOn(context, context.getString(R.string.loading));

        RestClient.getWebServices(context).getVehiclesList().enqueue(new Callback<VehiclesResponse>() {
            @Override
            public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {

                ProgressDialog.dismissProgressDialog();

                if (response.isSuccessful()) {

                    VehiclesResponse vehiclesResponse = response.body();

                    profilePresenter.getVehiclesSuccess(vehiclesResponse);
                } else {

                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            // This method and sendUserMessage label the positive button with
                            // R.string.retry. The four methods above use R.string.try_again.
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.retry), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // A new request is made each time the user chooses retry.
                                    // Earlier failed calls are simply dropped.
                                    getVehicles();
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
            public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();

                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.retry), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                getVehicles();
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
     * Posts a contact-us message. On success it tells the user where replies will go, then
     * notifies the presenter once they acknowledge.
     */
    public void sendUserMessage(final Map<String, String> dataMapString) {
        ProgressDialog.showOn(context, context.getString(R.string.loading));

        RestClient.getWebServices(context).sendMessage(dataMapString).enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {


                    // Declared final so the anonymous alert callback below can capture it and pass
                    // it to the presenter later.
                    final ContactUsResponse contactUsResponse = response.body();
                    // The reply email is read from the response data before the alert is built.
                    // The code dereferences both the body and getData directly.
                    String email = contactUsResponse.getData().getEmail();

                    // The alert text is the server message plus a fixed sentence ending in the
                    // email in parentheses. For example, a message "Sent" with email E gives
                    // "Sent. All corresponce will be sent to your registered email account (E)".
                    DialogPopUps.alertPopUp(context, contactUsResponse.getMessage() + ". All corresponce will be sent to your registered email account (" + email + ")", context.getString(R.string.ok), new CommonUtils.AlertCallBackInterface() {
                        @Override
                        public void neutralClick() {
                            // The presenter is notified only after the user presses OK, so its
                            // success handling waits on that acknowledgement.
                            profilePresenter.getMessageSuccess(contactUsResponse);
                        }
                    });


                } else {
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.retry), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Retry resends the same message map, so the user's text does
                                    // not need to be entered again.
                                    sendUserMessage(dataMapString);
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
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();

                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.retry), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                // After a transport failure, retry calls the method again with the
                                // same map. A message may therefore be sent twice if the first
                                // request reached the server before failing.
                                sendUserMessage(dataMapString);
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

}
