/*
 * Two static helpers for screens: a connectivity check and tinting the status bar with the app's
 * primary dark colour.
 */
package com.quarevik.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;

import com.quarevik.R;

public class DataModel {

    /** True when the active network is connected. */
    public static boolean internetCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the manager gives null, which counts as offline.
        return network != null && network.isConnected();
    }

    public static void changeStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
