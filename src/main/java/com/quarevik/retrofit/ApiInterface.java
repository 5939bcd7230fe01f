/*
 * Declares the server endpoints as a Retrofit service: Retrofit builds an implementation from the
 * annotations, sends each request and turns the body into the typed reply with its converter.
 * Methods returning Call send nothing until the caller runs execute or enqueue. Methods returning
 * Observable need an RxJava 2 call adapter on the Retrofit instance that creates this interface,
 * and they send the request again on each subscription. Every path starts with "/", so it resolves
 * from the host root: with a base URL ending in /v1/, "/api/countries" drops the /v1/ part.
 */
package com.quarevik.retrofit;

import com.quarevik.model.BidData.BidsResponse;
import com.quarevik.model.FTLPriceEstimateBody.FTLPriceBody;
import com.quarevik.model.MyBookingData.MyBookingsResponse;
import com.quarevik.model.ParcelPricing.ParcelPricingBody;
import com.quarevik.model.RequestFLTBody.RequestFTLBody;
import com.quarevik.model.WebViewList;
import com.quarevik.responses.DriverPositionResponse;
import com.quarevik.responses.PackageDetailsResponse;
import com.quarevik.responses.ParcelPricing.ParcelPricing;
import com.quarevik.responses.RatingResponse.RatingResponse;
import com.quarevik.responses.accountResponse.AccountsResponse;
import com.quarevik.responses.changePassword.ChangePassword;
import com.quarevik.responses.contactUsResponse.ContactUsResponse;
import com.quarevik.responses.countriesresponse.CountriesResponse;
import com.quarevik.responses.ftlPriceEstimate.FTLPriceEstimate;
import com.quarevik.responses.hazardousClasses.HazardousClasses;
import com.quarevik.responses.industryVerticalsResponse.IndustryVerticalsResponse;
import com.quarevik.responses.loginresponse.LoginResponse;
import com.quarevik.responses.packages.Packages;
import com.quarevik.responses.parcelsize.ParcelSize;
import com.quarevik.responses.profileResponse.ProfileResponse;
import com.quarevik.responses.requestFLTResponse.FTLRequestResponse;
import com.quarevik.responses.requestPassResetOTP.RequestPassResetOTP;
import com.quarevik.responses.resendOTP.ResendOTPResponse;
import com.quarevik.responses.serviceRequestByIdResponse.ServiceRequestByIdResponse;
import com.quarevik.responses.serviceRequestResponse.ServiceRequestResponse;
import com.quarevik.responses.sislogResponse.SislogResponse;
import com.quarevik.responses.taskDetail.GetTaskDetail;
import com.quarevik.responses.updatePictureResponse.UpdatePictureResponse;
import com.quarevik.responses.updateProfileResponse.UpdateProfileResponse;
import com.quarevik.responses.uploadImageResponse.UploadImageResponse;
import com.quarevik.responses.vehiclesResponse.VehiclesResponse;
import com.quarevik.responses.verifyOTPresponse.VerifyOTPResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Every server call the app makes. Text arguments go as form fields, model objects as JSON,
 * files as multipart.
 */
public interface ApiInterface {

    // customers

    @Multipart
    @POST("/api/customers/register")
    Call<ResponseBody> customerRegister(@PartMap Map<String, RequestBody> signUpData, @Part MultipartBody.Part profilePic);

    /**
     * A null argument is left out of the form body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/api/customers/verify-otp")
    Call<VerifyOTPResponse> verifyOTP(@Field("phoneNumber") String phoneNumber, @Field("otp") String otp);

    /**
     * Form encoding with only the phone number; the reply type keeps just a message.
     */
    @FormUrlEncoded
    @POST("/api/customers/resend-otp")
    Call<ResendOTPResponse> resendOTP(@Field("phoneNumber") String phoneNumber);

    /**
     * Six form fields in one call; any null among them, such as a missing pushHandler, is omitted
     * from the body, so the server sees that field as absent.
     */
    @FormUrlEncoded
    @POST("/api/customers/login")
    Call<LoginResponse> customerLogin(@Field("username") String username, @Field("password") String password, @Field("deviceType") String deviceType, @Field("pushHandler") String pushHandler, @Field("deviceName") String deviceName, @Field("appVersion") String appVersion);

    /**
     * Each map entry becomes a form field; a null map, key or value makes Retrofit throw when the
     * request is built.
     */
    @FormUrlEncoded
    @POST("/api/customers/password-reset/otp")
    Call<RequestPassResetOTP> requestPassResetOTP(@FieldMap Map<String, String> data);

    /**
     * ResponseBody gives the raw reply with no conversion, so the caller must read it and close
     * it.
     */
    @FormUrlEncoded
    @POST("/api/customers/password-reset")
    Call<ResponseBody> resetPassword(@FieldMap Map<String, String> data);

    /**
     * A plain GET with no parameters; the reply's data holds the fields of profileResponse.Data.
     */
    @GET("/api/customers/profile")
    Call<ProfileResponse> getUserProfile();

    /**
     * PUT with a form body built from the map; only the keys present are sent, so fields left out
     * of the map are not in the request.
     */
    @FormUrlEncoded
    @PUT("/api/customers/profile")
    Call<UpdateProfileResponse> updateUserProfile(@FieldMap Map<String, String> data);

    /**
     * The part carries its own form name and filename, set where the caller builds it, so the
     * annotation names none.
     */
    @Multipart
    @PUT("/api/customers/profile/picture")
    Call<UpdatePictureResponse> updateUserPicture(@Part MultipartBody.Part image);

    /**
     * Same map rule as the other form calls: no null keys or values.
     */
    @FormUrlEncoded
    @PUT("/api/customers/password")
    Call<ChangePassword> changePassword(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/contact-us")
    Call<ContactUsResponse> sendMessage(@FieldMap Map<String, String> data);

    /**
     * The id fills {userId} and is URL-encoded, so a value containing "/" becomes %2F; a null id
     * throws when the request is built.
     */
    @GET("/api/accounts/{userId}")
    Call<AccountsResponse> getAccount(@Path("userId") String userId);

    // reference lists

    @GET("/api/countries")
    Call<CountriesResponse> getCountries();

    /**
     * Returns a model type rather than a class from the responses package, still converted from
     * the reply body.
     */
    @GET("/api/links")
    Call<WebViewList> getWebViewLinks();

    @GET("/api/industry-verticals")
    Call<IndustryVerticalsResponse> getIndustryVerticals();

    @GET("/api/vehicles")
    Call<VehiclesResponse> getVehiclesList();

    @GET("/api/hazardous-classes")
    Call<HazardousClasses> getHazardousClasses();

    /**
     * Unlike the list calls above, this returns an Observable, and each subscription sends a fresh
     * GET.
     */
    @GET("/api/packages")
    Observable<Packages> getPackages();

    @GET("/api/parcel-sizes")
    Observable<ParcelSize> getParcelSizes();

    // pricing and uploads

    @POST("/api/pricing/ftl")
    Observable<FTLPriceEstimate> getFTLPrice(@Body FTLPriceBody body);

    /**
     * The body object is written as JSON by the converter; a null body throws instead of sending
     * an empty one.
     */
    @POST("/api/pricing/parcel")
    Observable<ParcelPricing> getParcelPricing(@Body ParcelPricingBody body);

    /**
     * The folder fills a single path segment and is URL-encoded, so "a/b" does not turn into two
     * segments.
     */
    @Multipart
    @POST("/api/uploads/{folder}")
    Observable<UploadImageResponse> uploadImages(@Path("folder") String folder, @Part MultipartBody.Part file);

    // service requests

    @POST("/api/service-requests/ftl")
    Call<FTLRequestResponse> requestFTL(@Body RequestFTLBody body);

    /**
     * Any map is sent as a JSON object, so the converter decides how each Object value is written;
     * the reply comes back raw.
     */
    @POST("/api/service-requests/parcel")
    Call<ResponseBody> requestParcel(@Body Map<String, Object> body);

    @GET("/api/service-requests")
    Call<ServiceRequestResponse> getServiceRequests();

    /**
     * The same path rules as getAccount apply to the id; the reply reuses the list's element type.
     */
    @GET("/api/service-requests/{id}")
    Call<ServiceRequestByIdResponse> getServiceRequestById(@Path("id") String serviceRequestId);

    /**
     * Combines a path id with a form body, so both the path rules and the map rules apply.
     */
    @FormUrlEncoded
    @POST("/api/service-requests/{id}/resend")
    Call<ResponseBody> resendRequest(@Path("id") String serviceRequestId, @FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/api/service-requests/{id}/rating")
    Call<RatingResponse> rateDriver(@Path("id") String serviceRequestId, @FieldMap Map<String, String> ratingData);

    /**
     * A POST with no body or fields; the id alone selects the request.
     */
    @POST("/api/payments/sislog/{id}")
    Call<SislogResponse> requestSislogPayment(@Path("id") String serviceRequestId);

    // bookings as tasks, bids, tracking, token sign-in

    @GET("/api/bookings")
    Call<MyBookingsResponse> getBookings();

    /**
     * jobId fills the path; the reply is Serializable, so it can be stored or passed on whole.
     */
    @GET("/api/bookings/{jobId}")
    Call<GetTaskDetail> getTaskDetail(@Path("jobId") String jobId);

    /**
     * Form-encoded cancel; its reply type is shared with payByCard and logout.
     */
    @FormUrlEncoded
    @POST("/api/bookings/cancel")
    Call<StandardResponse> cancelBooking(@FieldMap Map<String, String> data);

    @GET("/api/bookings/{jobId}/packages")
    Call<PackageDetailsResponse> getPackageDetails(@Path("jobId") String jobId);

    @GET("/api/bookings/{jobId}/bids")
    Call<BidsResponse> getBids(@Path("jobId") String jobId);

    @FormUrlEncoded
    @POST("/api/payments/card")
    Call<StandardResponse> payByCard(@FieldMap Map<String, String> data);

    /**
     * A Call runs only once, so each repeated position lookup needs a fresh call from this method
     * or a clone().
     */
    @GET("/api/bookings/{jobId}/driver-position")
    Call<DriverPositionResponse> getDriverPosition(@Path("jobId") String jobId);

    /**
     * Signs in with a device token instead of a username and password, and returns the same
     * LoginResponse as customerLogin.
     */
    @FormUrlEncoded
    @POST("/api/customers/token-login")
    Call<LoginResponse> accessTokenSignIn(@Field("deviceToken") String deviceToken);

    /**
     * Carries no body or fields; the reply is the shared StandardResponse.
     */
    @POST("/api/customers/logout")
    Call<StandardResponse> logout();
}
