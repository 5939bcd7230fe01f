package com.quarevik;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import java.util.Random;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the app's tests. */
public final class TestSupport {

    public static final String PASSWORD = "Abcdef1!";
    private static final Random RANDOM = new Random();

    private TestSupport() {
    }

    /** Seven digits not used before (in all likelihood): for unique emails and phone numbers. */
    public static String unique() {
        return String.valueOf(1000000 + RANDOM.nextInt(9000000));
    }

    /** Calls the stand-in server directly (a GET when no fields): the answer's body, error bodies too. */
    public static String call(String method, String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return send(method, path, token, fields.length == 0 ? null : form.build());
    }

    /** Like call, with a body given whole: JSON when it starts with "{", else url-encoded form text. */
    public static String http(String method, String path, String token, String body) {
        return send(method, path, token, body == null ? null : RequestBody.create(MediaType.parse(body.startsWith("{")
                ? "application/json" : "application/x-www-form-urlencoded"), body));
    }

    private static String send(String method, String path, String token, RequestBody body) {
        server();
        Request.Builder request = new Request.Builder().url(BuildConfig.BASE_URL + path)
                .method(method, body == null && method.equals("POST") ? RequestBody.create(null, new byte[0]) : body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try {
            return new OkHttpClient().newCall(request.build()).execute().body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A new account in the country (e.g. "bw") whose phone is not yet verified. */
    public static void register(String email, String phone, String countryId) {
        call("POST", "/api/customers/register", null, "firstName", "Tau", "lastName", "Molefe", "gender", "Female",
                "dateOfBirth", "01-02-1990", "email", email, "phoneNumber", phone, "password", PASSWORD,
                "confirmPassword", PASSWORD, "countryId", countryId);
    }

    /** Verifies the phone with the code from the outbox, then signs in: the access token. */
    public static String verifyAndSignIn(String email, String phone) {
        call("POST", "/api/customers/verify-otp", null, "phoneNumber", phone, "otp", server().lastOtp(phone));
        String login = call("POST", "/api/customers/login", null, "username", email, "password", PASSWORD);
        return json(login).getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** A new, verified account signed in as the app keeps it (ACCESS_TOKEN and USER_ID); its token. */
    public static String signedIn(Context context, String email, String phone, String countryId) {
        register(email, phone, countryId);
        String token = verifyAndSignIn(email, phone);
        Prefs.with(context).save(SharedPreferencesName.ACCESS_TOKEN, token);
        Prefs.with(context).save(SharedPreferencesName.USER_ID,
                json(call("GET", "/api/customers/profile", token)).getAsJsonObject("data").get("_id").getAsString());
        return token;
    }

    public static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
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

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The message of the newest popup (DialogPopUps), once one shows that is not the progress spinner. */
    public static String popup() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_message) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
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
}
