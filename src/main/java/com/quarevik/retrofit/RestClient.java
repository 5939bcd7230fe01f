/*
 * Turns a Context into a ready ApiInterface, and every call to getWebServices builds a new client
 * and Retrofit instance on top of one shared OkHttpClient. AuthInterceptor reads the access token
 * from Prefs each time a request goes out, so a token saved or removed after the interface was
 * built still applies. The 401 handling lives in the interceptor, so it happens before any
 * Retrofit callback sees the reply.
 */
package com.quarevik.retrofit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.quarevik.BuildConfig;
import com.quarevik.activities.SplashActivity;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.AppConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface for BuildConfig.BASE_URL. Each request carries the stored access token;
 * a 401 reply clears the token and restarts the app at SplashActivity. Callbacks run on the main
 * thread, where the repos show their dialogs.
 */
public class RestClient {

    /** Shared so that all calls use one connection pool and dispatcher. */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    public static ApiInterface getWebServices(Context context) {
        // The interceptor keeps its context for as long as the client lives, so it takes the
        // application context and falls back to the given one only when that is null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // newBuilder shares BASE_CLIENT's pool and dispatcher but adds the interceptor only to
        // this copy, so repeated calls never stack interceptors on the shared client.
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .addInterceptor(new AuthInterceptor(appContext))
                .build();
        // The callback executor posts enqueued Call callbacks to the main looper; calls made
        // through the RxJava2 adapter choose their threads through RxJava instead.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    private static class AuthInterceptor implements Interceptor {
        private final Context context;

        AuthInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = Prefs.with(context).getString(SharedPreferencesName.ACCESS_TOKEN, "");
            if (token != null && !token.isEmpty()) {
                // header replaces any Authorization header the request already had; an empty or
                // missing token sends the request unchanged.
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            Response response = chain.proceed(request);
            // The reply is still returned after the restart starts, so the caller's own error
            // handling also runs. NEW_TASK is required because the context is not an activity, and
            // CLEAR_TASK drops the old screens.
            if (response.code() == AppConstants.ACCESS_DENIED) {
                Prefs.with(context).remove(SharedPreferencesName.ACCESS_TOKEN);
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra(AppConstants.AUTH_FAILURE, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            return response;
        }
    }
}
