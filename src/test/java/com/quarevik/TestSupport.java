package com.quarevik;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** The body of an HTTP call to the stand-in server (form or JSON body by its first character). */
    public static String http(String method, String path, String token, String body) {
        try {
            server();
            HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.BASE_URL + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up, verifies and signs in a customer over HTTP; keeps the token and user id in Prefs. Returns the token. */
    public static String signedInCustomer(Context ctx, String email, String phone, String countryId) {
        http("POST", "/api/customers/register", null, "firstName=Ann&lastName=Moyo&email=" + email + "&phoneNumber=" + phone.replace("+", "%2B")
                + "&password=Secret1!x&confirmPassword=Secret1!x&countryId=" + countryId);
        http("POST", "/api/customers/verify-otp", null, "phoneNumber=" + phone.replace("+", "%2B") + "&otp=" + server().lastOtp(phone));
        String token = json(http("POST", "/api/customers/login", null, "username=" + email + "&password=Secret1!x"))
                .getAsJsonObject("data").get("accessToken").getAsString();
        Prefs.with(ctx).save(SharedPreferencesName.ACCESS_TOKEN, token);
        Prefs.with(ctx).save(SharedPreferencesName.USER_ID,
                json(http("GET", "/api/customers/profile", token, null)).getAsJsonObject("data").get("_id").getAsString());
        return token;
    }

    public static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }
}
