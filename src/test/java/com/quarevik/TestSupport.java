package com.quarevik;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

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
     * Signs an account up, verifies its phone and signs it in over the server's HTTP API; the token
     * is saved as the app's ACCESS_TOKEN and returned.
     */
    public static String signedInAccount(Context ctx, String email, String phone, String countryId) throws Exception {
        String p = URLEncoder.encode(phone, "UTF-8");
        serverCall("POST", "/api/customers/register", null, "firstName=Lesego&lastName=Dube&email=" + email + "&phoneNumber=" + p
                + "&password=Secret123&confirmPassword=Secret123&countryId=" + countryId);
        serverCall("POST", "/api/customers/verify-otp", null, "phoneNumber=" + p + "&otp=" + server().lastOtp(phone));
        String login = serverCall("POST", "/api/customers/login", null, "username=" + email + "&password=Secret123");
        String token = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        Prefs.with(ctx).save(SharedPreferencesName.ACCESS_TOKEN, token);
        return token;
    }

    /** One call to the stand-in server (a form body, or JSON when it starts with "{"); its answer, or an error past 299. */
    public static String serverCall(String method, String path, String token, String body) throws Exception {
        server();
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.BASE_URL + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        if (c.getResponseCode() > 299) throw new AssertionError(method + " " + path + ": " + c.getResponseCode());
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }
}
