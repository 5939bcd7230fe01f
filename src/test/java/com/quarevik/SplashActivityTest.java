/*
 * Drives the launch screen under Robolectric through each of its start branches. With no token it
 * shows the sign-in options, whose buttons start login and registration, and an AUTH_FAILURE extra
 * shows them even with a stored token. Location turned off leads to a settings request whose
 * result either finishes the screen or lets it go on, and denied coarse location finishes it. No
 * network brings the no-internet popup. A real token from the test server leads to Home or to a
 * request's detail, while an unknown token is cleared and the screen starts again. setUp makes
 * every condition pass, so each test changes only one.
 */
package com.quarevik;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.quarevik.activities.HomeActivity;
import com.quarevik.activities.LoginActivity;
import com.quarevik.activities.RegisterActivity;
import com.quarevik.activities.ServiceRequestDetailActivity;
import com.quarevik.activities.SplashActivity;
import com.google.android.gms.location.LocationSettingsActivity;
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
import org.robolectric.shadows.ShadowProgressDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the start screen as the host launches it, without and with a stored token. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A fresh Application for each test; its shadow records started activities and granted
     * permissions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so no start stops at a permission request; the denial case is reached
        // by calling onRequestPermissionsResult directly.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS on is the passing default; the location test turns it off before starting.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private SplashActivity start(Intent intent) {
        // setup() runs create through resume and visible; the looper is then idled so work those
        // callbacks posted has run before views are checked.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        TestSupport.idleMainLooper();
        return controller.get();
    }

    @Test
    public void showsSignInOptionsThatOpenLoginAndRegister() {
        SplashActivity splash = start(new Intent(app, SplashActivity.class));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.signInOptionsLL).getVisibility());

        splash.findViewById(R.id.signInButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // the intent the sign-up tap started.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.signUpButton).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authFailureShowsOptionsDespiteStoredToken() {
        // A token is stored so the test proves the AUTH_FAILURE extra, not a missing token, brings
        // the options.
        Prefs.with(app).save(SharedPreferencesName.ACCESS_TOKEN, "stale-token");
        SplashActivity splash = start(new Intent(app, SplashActivity.class).putExtra("AUTH_FAILURE", true));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.signInOptionsLL).getVisibility());
    }

    @Test
    public void locationOffAsksToTurnItOnAndGoesOnOnlyWhenItIs() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, both instances must ask for the location settings screen through
        // startActivityForResult; one gets a cancel, the other an OK.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SplashActivity refused = start(new Intent(app, SplashActivity.class));
        Intent ask = shadowOf(refused).getNextStartedActivityForResult().intent;
        assertEquals(LocationSettingsActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(refused).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());

        SplashActivity accepted = start(new Intent(app, SplashActivity.class));
        ask = shadowOf(accepted).getNextStartedActivityForResult().intent;
        // GPS is enabled before RESULT_OK arrives, as when the user turned it on in settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(accepted).receiveResult(ask, Activity.RESULT_OK, null);
        TestSupport.idleMainLooper();
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.signInOptionsLL).getVisibility());
    }

    @Test
    public void deniedCoarseLocationFinishes() {
        SplashActivity splash = start(new Intent(app, SplashActivity.class));
        // Request code 10 is passed as given; only the denied result and the finishing screen are
        // checked.
        splash.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsNoInternetPopup() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connection check see no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(new Intent(app, SplashActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_internet),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void storedTokenLoadsProfileThenOpensHomeOrTheRequest() {
        // A seven-digit number keeps the email and phone from clashing with accounts made earlier
        // on the same server.
        String n = TestSupport.unique();
        TestSupport.register("start" + n + "@example.com", "+2677" + n, "bw");
        Prefs.with(app).save(SharedPreferencesName.ACCESS_TOKEN, TestSupport.verifyAndSignIn("start" + n + "@example.com", "+2677" + n));

        SplashActivity splash = start(new Intent(app, SplashActivity.class));
        // The profile answer comes on another thread; waitFor idles the looper until the screen
        // finishes, up to 10 s.
        TestSupport.waitFor(splash::isFinishing);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // PHONE_NUMBER is filled from the loaded profile, showing the profile call ran before Home
        // opened.
        assertEquals("+2677" + n, Prefs.with(app).getString(SharedPreferencesName.PHONE_NUMBER, ""));
        Robolectric.buildActivity(HomeActivity.class, home).setup();

        // Same stored token, now with a requestId extra, which must be passed on to the detail
        // screen unchanged.
        splash = start(new Intent(app, SplashActivity.class).putExtra("requestId", "r" + n));
        TestSupport.waitFor(splash::isFinishing);
        Intent detail = shadowOf(splash).getNextStartedActivity();
        assertEquals(ServiceRequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r" + n, detail.getStringExtra("requestId"));
    }

    @Test
    public void unknownTokenBringsSplashBackWithSignInOptions() {
        // Starts the server, since no TestSupport call has done so in this test.
        TestSupport.server();
        Prefs.with(app).save(SharedPreferencesName.ACCESS_TOKEN, "no-such-token");
        start(new Intent(app, SplashActivity.class));
        // The progress spinner hiding marks the server's refusal as handled.
        TestSupport.waitFor(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        Intent again = shadowOf(app).getNextStartedActivity();
        while (again.getComponent() == null) { // the permission requests come first
            again = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        // The bad token is wiped, so the restarted screen has none to try.
        assertEquals("", Prefs.with(app).getString(SharedPreferencesName.ACCESS_TOKEN, ""));
        // The restart intent, launched itself, must land on the sign-in options.
        assertEquals(View.VISIBLE, start(again).findViewById(R.id.signInOptionsLL).getVisibility());
    }
}
