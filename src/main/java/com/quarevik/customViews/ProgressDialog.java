package com.quarevik.customViews;

import android.content.Context;

/**
 * One app-wide modal spinner with a message. A new {@link #showOn} closes the one showing, and
 * {@link #dismissProgressDialog()} may be called when none shows.
 */
public class ProgressDialog {

    private static android.app.ProgressDialog dialog;

    public static void showOn(Context context, String message) {
        dismissProgressDialog();
        dialog = new android.app.ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
