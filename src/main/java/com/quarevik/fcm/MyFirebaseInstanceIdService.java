package com.quarevik.fcm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.util.GlobalClass;

import java.util.UUID;

/**
 * Stands in for Firebase's instance-id service: the device's push token is made once and kept on
 * the device, and {@link #setCallback} hands it over on the main thread.
 */
public class MyFirebaseInstanceIdService {

    private static final String FILE = "instance_id";
    private static final String TOKEN = "token";

    public static void setCallback(final FCMTokenInterface callback) {
        final String token = token(GlobalClass.getInstance());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    callback.onFailure();
                } else {
                    callback.onTokenReceived(token);
                }
            }
        });
    }

    /** The kept token, made on first use; null when there is no application to keep it in. */
    private static String token(Context context) {
        if (context == null) {
            return null;
        }
        Prefs prefs = Prefs.with(context, FILE);
        String token = prefs.getString(TOKEN, "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            prefs.save(TOKEN, token);
        }
        return token;
    }
}
