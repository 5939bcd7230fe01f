// Stand-in for Google Play services' location-settings check and its "turn on location" resolution
// dialog (Play services not served here). Started for a result: RESULT_OK once location is on,
// RESULT_CANCELED when the user refuses. Declared in the manifest with a translucent theme.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

public class LocationSettingsActivity extends Activity {

    /** Location counts as on when the GPS or the network provider is enabled. */
    public static boolean isLocationOn(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLocationOn(this)) {
            answer(RESULT_OK);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("For a better experience, turn on device location, which uses Google's location service.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    }
                })
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(RESULT_CANCELED);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        answer(RESULT_CANCELED);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        answer(isLocationOn(this) ? RESULT_OK : RESULT_CANCELED);
    }

    private void answer(int result) {
        setResult(result);
        finish();
    }
}
