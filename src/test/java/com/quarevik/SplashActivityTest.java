package com.quarevik;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.quarevik.activities.LoginActivity;
import com.quarevik.activities.RegisterActivity;
import com.quarevik.activities.SplashActivity;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 without a stored token: the start screen as the host launches it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private SplashActivity start(Intent intent) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        TestSupport.idleMainLooper();
        return controller.get();
    }

    @Test
    public void showsSignInOptionsThatOpenLoginAndRegister() {
        SplashActivity splash = start(new Intent(app, SplashActivity.class));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.signInOptionsLL).getVisibility());

        splash.findViewById(R.id.signInButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.signUpButton).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authFailureShowsOptionsDespiteStoredToken() {
        Prefs.with(app).save(SharedPreferencesName.ACCESS_TOKEN, "stale-token");
        SplashActivity splash = start(new Intent(app, SplashActivity.class).putExtra("AUTH_FAILURE", true));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.signInOptionsLL).getVisibility());
    }

    @Test
    public void deniedCoarseLocationFinishes() {
        SplashActivity splash = start(new Intent(app, SplashActivity.class));
        splash.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsNoInternetPopup() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(new Intent(app, SplashActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_internet),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }
}
