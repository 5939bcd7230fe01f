package com.quarevik;

import android.os.Looper;

import android.content.Context;

import com.google.gson.JsonParser;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the app's tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stand-in server on this machine's loopback, where BuildConfig.BASE_URL points. */
    public static StandInServer server() {
        try {
            return StandInServer.start(Integer.parseInt(BuildConfig.BASE_URL.replaceAll(".*:", "")));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is queued on the main looper (Robolectric's PAUSED mode). */
    public static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met within 10 s");
    }

    /**
     * Registers, verifies and signs in an account over the server's API (not through the screens) and
     * stores its token as the app does; answers the token.
     */
    public static String signIn(Context context, String email, String phone, String password) {
        String url = BuildConfig.BASE_URL + "/api/customers/";
        server();
        OkHttpClient http = new OkHttpClient();
        try {
            http.newCall(new Request.Builder().url(url + "register").post(new FormBody.Builder()
                    .add("firstName", "Ann").add("lastName", "Lee").add("gender", "Female")
                    .add("dateOfBirth", "01-02-1990").add("email", email).add("phoneNumber", phone)
                    .add("password", password).add("confirmPassword", password).add("countryId", "bw")
                    .build()).build()).execute().close();
            http.newCall(new Request.Builder().url(url + "verify-otp").post(new FormBody.Builder()
                    .add("phoneNumber", phone).add("otp", server().lastOtp(phone)).build()).build()).execute().close();
            okhttp3.Response login = http.newCall(new Request.Builder().url(url + "login").post(new FormBody.Builder()
                    .add("username", email).add("password", password).build()).build()).execute();
            String token = new JsonParser().parse(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("accessToken").getAsString();
            Prefs.with(context).save(SharedPreferencesName.ACCESS_TOKEN, token);
            return token;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
