/*
 * Runs the account enrolment network calls (sign-up, country list, OTP verification and resend,
 * login, password-reset OTP and password reset) through RestClient, and routes each result either
 * to the UserEnrolPresenter or to an alert dialog. Every public method follows the same path: show
 * a progress dialog, enqueue an asynchronous Retrofit call, dismiss the dialog first thing in
 * onResponse and in onFailure, then handle success, HTTP error or transport failure. Most HTTP
 * errors and failures are turned into a StandardResponse by ResponseHandler, while verifyOTP and
 * loginCustomer parse the error body themselves. Retry buttons call the same method again with the
 * same arguments, which starts a fresh request and a fresh progress dialog.
 */
package com.quarevik.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quarevik.R;
import com.quarevik.activities.ChangePasswordActivity;
import com.quarevik.activities.ForgotPasswordActivity;
import com.quarevik.activities.LoginActivity;
import com.quarevik.activities.RegisterActivity;
import com.quarevik.activities.VerificationActivity;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.presenter.UserEnrolPresenter;
import com.quarevik.responses.FailedResponse;
import com.quarevik.responses.RegisterResponse;
import com.quarevik.responses.countriesresponse.CountriesResponse;
import com.quarevik.responses.loginresponse.LoginResponse;
import com.quarevik.responses.loginresponse.errorResponse.LoginErrorResponse;
import com.quarevik.responses.registerResponsePartial.RegisterResponsePartial;
import com.quarevik.responses.requestPassResetOTP.RequestPassResetOTP;
import com.quarevik.responses.resendOTP.ResendOTPResponse;
import com.quarevik.responses.verifyOTPFailed.VerifyOTPFailed;
import com.quarevik.responses.verifyOTPresponse.VerifyOTPResponse;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserEnrolRepo {
    /**
     * Captured once from the presenter. registerUser and getCountries cast it to RegisterActivity,
     * and loginCustomer casts it to LoginActivity, so each of those methods throws
     * ClassCastException unless the presenter's context is that activity.
     */
    private Context context;
    private UserEnrolPresenter userEnrolPresenter;
    private static final String TAG = "UserEnrolRepo";
    /**
     * Reads the presenter's context at construction time only, so a context the presenter returns
     * later is never seen by this instance.
     */
    public UserEnrolRepo(UserEnrolPresenter userEnrolPresenter){
        this.context=userEnrolPresenter.getContext();
        this.userEnrolPresenter = userEnrolPresenter ;
    }


    /**
     * Sends the sign-up form fields and optional profile picture as a multipart request and reads
     * the raw body, because the success payload has two shapes depending on the status code.
     */
    public void registerUser(Map<String, RequestBody> signUpData, MultipartBody.Part profilePic) {
        final RegisterActivity registerActivity = (RegisterActivity)context;
        // The cast above happens before anything is shown, so a wrong context fails here without
        // leaving a progress dialog open.
        ProgressDialog.showOn(registerActivity,"Please wait...");
        RestClient.getWebServices(context).customerRegister(signUpData,profilePic).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.dismissProgressDialog();
                // isSuccessful covers every 2xx code, so both the 207 branch and the plain success
                // branch live inside it.
                if (response.isSuccessful()) {
                    String jsonString=null;
                    // The raw body can be read only once. If reading throws IOException,
                    // jsonString stays null and is still passed on to the parsing below.
                    try {
                         jsonString = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A 207 status is treated as a partial sign-up. The account data came back but
                    // something still needs attention, and the reason sits inside the response's
                    // data list.
                    if(response.code()==207) {
                        RegisterResponsePartial registerResponse = GsonHelper.use().fromJson(jsonString, RegisterResponsePartial.class);
                        if(registerResponse!=null){
                            Log.i(TAG, "onResponse: Sign Up response not null");
                            // Takes the second element (index 1) of the data list, serialises it
                            // back to JSON and parses that as a FailedResponse, turning the
                            // loosely typed list entry into an object with a message. A list with
                            // fewer than two entries throws IndexOutOfBoundsException here.
                            FailedResponse failedResponse = GsonHelper.use().fromJson(GsonHelper.use().toJson(registerResponse.getData().get(1)), FailedResponse.class);
                            // Across this class, the label passed third goes with the
                            // negativeClick handler and the label passed fourth with
                            // positiveClick. Here Cancel does nothing and the try-again button
                            // opens the verification screen through the presenter.
                            DialogPopUps.alertPopUp(context, failedResponse.getMessage(), context.getString(R.string.cancel),
                                    context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                        @Override
                                        public void positiveClick() {
                                            //go to verify otp
                                            userEnrolPresenter.displayActivity(new VerificationActivity());
                                        }

                                        @Override
                                        public void negativeClick() {

                                        }
                                    });
                        }
                    }else{

                            // Any 2xx code other than 207, for example 200 or 201, lands here.
                            // toJson on a String logs it as a quoted JSON string literal.
                            Log.e(TAG, "onResponse: "+ GsonHelper.use().toJson(jsonString));
                            RegisterResponse registerResponse = GsonHelper.use().fromJson(jsonString, RegisterResponse.class);
                            // The parsed response is handed to the presenter without a null check,
                            // so the presenter receives whatever the parse produced.
                            userEnrolPresenter.registerCustomerSuccess(registerResponse);

                    }

                }else {
                    // Non-2xx responses go to ResponseHandler, which reports a StandardResponse
                    // through the callback. Only its message is shown, with a single Cancel button
                    // that just closes the dialog.
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(registerActivity, standardResponse.getMessage(), "Cancel", null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {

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
                // onFailure runs when no HTTP response was obtained or it could not be converted.
                // The failure is turned into a StandardResponse so the same message path is used.
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(registerActivity, standardResponse.getMessage(), context.getString(R.string.try_again), null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

                            }

                            @Override
                            public void negativeClick() {
                                // The try-again button reruns the whole sign-up with the same
                                // field map and picture part.
                                registerUser(signUpData, profilePic);
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Fetches the country list for the registration screen, so the context must be a
     * RegisterActivity.
     */
    public void getCountries(){
        final RegisterActivity registerActivity = (RegisterActivity) context;
        ProgressDialog.showOn(registerActivity ,"Please wait...");
        RestClient.getWebServices(context).getCountries().enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    CountriesResponse countriesResponse = response.body();
                    // The body is forwarded as is. For bodiless success codes such as 204,
                    // Retrofit's body() is null and the presenter gets null.
                    userEnrolPresenter.getCountriesSuccessful(countriesResponse);
                }else {

                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(registerActivity, standardResponse.getMessage(), "Cancel", null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {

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
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(registerActivity, standardResponse.getMessage(), context.getString(R.string.try_again), null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

                            }

                            @Override
                            public void negativeClick() {
                                // Retry starts a new getCountries call, which shows its own
                                // progress dialog again.
                                getCountries();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Checks the OTP entered for a phone number. The context is used without a cast, so this can
     * run from any screen whose presenter supplies it.
     */
    public void verifyOTP(String phone, String otp) {
        ProgressDialog.showOn(context,"Verifying...");
        RestClient.getWebServices(context).verifyOTP(phone, otp).enqueue(new Callback<VerifyOTPResponse>() {
            @Override
            public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    VerifyOTPResponse verifyOTPResponse = response.body();
                    userEnrolPresenter.verifyOTPSuccessful(verifyOTPResponse);
                }else {
                    // Unlike most methods here, the error body is parsed directly into
                    // VerifyOTPFailed, and its response message is shown instead of going through
                    // ResponseHandler.
                    try {
                        String errorResponse = response.errorBody().string();
                        VerifyOTPFailed verifyOTPFailed = GsonHelper.use().fromJson(errorResponse, VerifyOTPFailed.class);
                        DialogPopUps.alertPopUp(context, verifyOTPFailed.getResponseMessage(), "Cancel", null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

                            }

                            @Override
                            public void negativeClick() {
                            }
                        });
                    } catch (IOException e) {
                        // If the error body cannot be read, the stack trace is printed and no
                        // dialog appears. The progress dialog is already dismissed, so the screen
                        // simply stays as it was.
                        e.printStackTrace();

                    }

                }
            }
            @Override
            public void onFailure(Call<VerifyOTPResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();
                // A transport failure shows only a Cancel button here, with no retry, unlike
                // registerUser and loginCustomer.
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), "Cancel", null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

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
     * Signs in with credentials plus device details, so the context must be a LoginActivity. On a
     * rejected login, the error body decides whether a verification shortcut is offered.
     */
    public void loginCustomer(String username, String password, String deviceType, String pushHandler, String deviceName, String appVersion) {
        final LoginActivity loginActivity = (LoginActivity) context;
        ProgressDialog.showOn(loginActivity,"Signing in...");
        RestClient.getWebServices(context).customerLogin(username, password, deviceType, pushHandler, deviceName, appVersion).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = response.body();
                    userEnrolPresenter.signInSuccessful(loginResponse);
                }else {
                    // The error body is read and parsed into LoginErrorResponse so the email and
                    // phone verification flags can steer the dialog.
                    try {
                        String errorString = response.errorBody().string();
                        final LoginErrorResponse loginErrorResponse = GsonHelper.use().fromJson(errorString, LoginErrorResponse.class);
                        Log.e(TAG, "onResponse: "+ GsonHelper.use().toJson(loginErrorResponse));
                        if (loginErrorResponse != null) {
                            String positiveBtnTxt= null;
                            // The Verify button is offered only when the email flag is present and
                            // either flag is false. For example, email true and phone false gives
                            // Verify, both true gives a lone Cancel, and a missing email flag
                            // gives a lone Cancel.
                            if(loginErrorResponse.getEmailVerified()!=null){
                                if(!loginErrorResponse.getEmailVerified() || !loginErrorResponse.getPhoneNumberVerified())
                                    positiveBtnTxt= "Verify";
                            }
                            DialogPopUps.alertPopUp(context, loginErrorResponse.getMessage(), "Cancel", positiveBtnTxt, new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Email is checked before phone. With both unverified, Verify
                                    // opens an email app chooser (ACTION_MAIN with
                                    // CATEGORY_APP_EMAIL) and the phone step is not reached in
                                    // that click.
                                    if(!loginErrorResponse.getEmailVerified()){
                                        Intent emailIntent = new Intent(Intent.ACTION_MAIN);
                                        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                                        context.startActivity(Intent.createChooser(emailIntent, "Chose mail client"));
                                    }else if(!loginErrorResponse.getPhoneNumberVerified()){
                                        // Phone verification reuses the forgot-password screen,
                                        // with the forgotPassword extra set to false.
                                        Intent verifyIntent = new Intent(context, ForgotPasswordActivity.class);
                                        verifyIntent.putExtra("forgotPassword", false);
                                        context.startActivity(verifyIntent);
                                    }

                                }

                                @Override
                                public void negativeClick() {

                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(loginActivity, standardResponse.getMessage(), context.getString(R.string.try_again), null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

                            }

                            @Override
                            public void negativeClick() {
                                // Try again resubmits the same credentials and device details as a
                                // new login call.
                                loginCustomer(username, password, deviceType,  pushHandler,  deviceName,  appVersion);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Asks the server to send a password-reset OTP for the identifiers in dataMap.
     */
    public void requestPassResetOTP(Map<String, String> dataMap) {
        ProgressDialog.showOn(context, "Request Password reset OTP..");
        RestClient.getWebServices(context).requestPassResetOTP(dataMap).enqueue(new Callback<RequestPassResetOTP>() {
            @Override
            public void onResponse(Call<RequestPassResetOTP> call, Response<RequestPassResetOTP> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    RequestPassResetOTP requestOtp = response.body();
                    // A null body skips the dialog entirely. The progress dialog has already been
                    // dismissed, so the user sees no feedback.
                    if(requestOtp!=null){
                        // The server message is joined with a fixed sentence. For example, a
                        // message of "Success." displays "Success. OTP has been sent to your
                        // phone/email."
                        DialogPopUps.alertPopUp(context,requestOtp.getMessage() +
                                " OTP has been sent to your phone/email.", context.getString(R.string.ok), null,
                                new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {

                            }

                            @Override
                            public void negativeClick() {
                                // The OK button opens ChangePasswordActivity with password_reset
                                // set to true, so that screen treats the change as an OTP-based
                                // reset.
                                Intent passwordResetIntent = new Intent(context, ChangePasswordActivity.class);
                                passwordResetIntent.putExtra("password_reset", true);
                                context.startActivity(passwordResetIntent);
                            }
                        });
                    }
                }else {
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {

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
            public void onFailure(Call<RequestPassResetOTP> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        // For a transport failure the retry sits on the fourth-label button and
                        // calls positiveClick, which resends the same dataMap.
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                requestPassResetOTP(dataMap);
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
     * Submits the new password data in dataMap. On success the user is sent back to login with the
     * stored access token removed.
     */
    public void resetPassword(Map<String, String> dataMap) {
        ProgressDialog.showOn(context, "Resetting password");
        RestClient.getWebServices(context).resetPassword(dataMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                        // The success body is never read. Any 2xx status alone counts as a
                        // completed reset.
                        DialogPopUps.alertPopUp(context, "Password reset successfully. You can now login.", "Login",
                                null, new CommonUtils.AlertCallBackWithButtonsInterface() {
                                    @Override
                                    public void positiveClick() {

                                    }

                                    @Override
                                    public void negativeClick() {
                                        // The stored access token is removed before the login
                                        // screen starts, so the new screen does not find the old
                                        // session.
                                        Prefs.with(context).remove(SharedPreferencesName.ACCESS_TOKEN);
                                        Intent  loginIntent= new Intent(context, LoginActivity.class);
                                        // NEW_TASK with CLEAR_TASK empties the existing task
                                        // before LoginActivity starts, so Back cannot return to
                                        // the reset screens.
                                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(loginIntent);
                                    }
                                });
                }else {
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Both HTTP errors and transport failures offer the same
                                    // retry, which resubmits the unchanged dataMap.
                                    resetPassword(dataMap);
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
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                resetPassword(dataMap);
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
     * Asks the server to resend the OTP to the given phone. The progress text comes from the
     * resend_otp string resource.
     */
    public void requestOTP(String phone) {
        ProgressDialog.showOn(context, context.getString(R.string.resend_otp));
        RestClient.getWebServices(context).resendOTP(phone).enqueue(new Callback<ResendOTPResponse>() {
            @Override
            public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                ProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    ResendOTPResponse responseOTP = response.body();
                    // The parsed body, possibly null, goes to the presenter, which decides how to
                    // confirm the resend.
                    userEnrolPresenter.resendOTPSuccessful(responseOTP);
                }else {
                    ResponseHandler.Handle(response, new ResponseHandler.ResponseHandlerCallBack() {
                        @Override
                        public void onResponseHandled(StandardResponse standardResponse) {
                            DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                                @Override
                                public void positiveClick() {
                                    // Retry resends to the same phone number through a new call.
                                    requestOTP(phone);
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
            public void onFailure(Call<ResendOTPResponse> call, Throwable t) {
                ProgressDialog.dismissProgressDialog();
                ResponseHandler.Handle(t, new ResponseHandler.ResponseHandlerCallBack() {
                    @Override
                    public void onResponseHandled(StandardResponse standardResponse) {
                        DialogPopUps.alertPopUp(context, standardResponse.getMessage(), context.getString(R.string.cancel), context.getString(R.string.try_again), new CommonUtils.AlertCallBackWithButtonsInterface() {
                            @Override
                            public void positiveClick() {
                                // Transport failures get the same retry as HTTP errors, so a user
                                // can keep retrying until a call succeeds or they cancel.
                                requestOTP(phone);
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
