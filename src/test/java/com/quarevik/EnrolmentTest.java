/*
 * Robolectric tests cover sign-up, phone verification, sign-in, password reset and the terms
 * pages. Screens are built with open, which also idles the main looper. Fields are filled with
 * type, and each server answer is read from its dialog with TestSupport.popup and dismissed with
 * press. Accounts are made unique with TestSupport.unique, and are created either through the
 * screens or directly through TestSupport. One-time codes are taken from the server's lastOtp for
 * a phone number or email, and results are checked through started intents and direct server
 * calls.
 */
package com.quarevik;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarevik.activities.ChangePasswordActivity;
import com.quarevik.activities.ForgotPasswordActivity;
import com.quarevik.activities.HomeActivity;
import com.quarevik.activities.LoginActivity;
import com.quarevik.activities.RegisterActivity;
import com.quarevik.activities.ResetPasswordActivity;
import com.quarevik.activities.VerificationActivity;
import com.quarevik.activities.WebviewActivity;
import com.quarevik.model.SignUpData;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.GsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StandInServer;

import static com.quarevik.TestSupport.PASSWORD;
import static com.quarevik.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 to J6: sign-up, phone verification, sign-in, password reset and the terms pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentTest {

    /**
     * Base64 image data decoded into the file that the sign-up screen's picker returns.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAYAAAAGCAYAAADgzO9IAAAAEklEQVR42mMwTpv5HxtmGEgJAPAOTuWtRWXaAAAAAElFTkSuQmCC";

    private Application app;
    /**
     * Used to read the last one-time code sent to a phone number or email.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.server();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup runs work the screen posted while opening, before the test reads any
        // view.
        TestSupport.idleMainLooper();
        return activity;
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void press(int button) {
        // Clicks a button in the latest dialog, the one a popup was just read from.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** The sign-up screen filled in (Botswana, +267), terms accepted. */
    private RegisterActivity signUpForm(String email, String phone) {
        RegisterActivity register = open(RegisterActivity.class);
        Spinner countries = register.findViewById(R.id.countrySpinner);
        // The country list loads asynchronously; position 1 is expected to be Botswana, since the
        // code shown is checked as +267.
        TestSupport.waitFor(() -> countries.getCount() == 7);
        countries.setSelection(1);
        TestSupport.idleMainLooper();
        type(register, R.id.firstNameET, "Neo");
        type(register, R.id.lastNameET, "Kgosi");
        type(register, R.id.dobET, "01-02-1990");
        type(register, R.id.emailET, email);
        type(register, R.id.phoneET, phone);
        type(register, R.id.passwordET, PASSWORD);
        type(register, R.id.confirmPasswordET, PASSWORD);
        // One click checks the terms box on the freshly opened form.
        register.findViewById(R.id.termsCheckbox).performClick();
        return register;
    }

    /** Signs up through the screen; on success the popup leads to VerificationActivity. */
    private String signUp(RegisterActivity register) {
        register.findViewById(R.id.signUpButton).performClick();
        // Returns the message of the dialog that answers the sign-up.
        String message = popup();
        press(R.id.action_negative);
        return message;
    }

    @Test
    public void registerTwoAccountsOneWithAPicture() throws Exception {
        // Storage permission is granted so that tapping the picture opens the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String a = TestSupport.unique(), b = TestSupport.unique();
        // The phone field takes the local digits, and with +267 in front they form the +2677
        // number used to verify.
        RegisterActivity register = signUpForm("a" + a + "@example.com", "7" + a);
        assertEquals("+267", ((TextView) register.findViewById(R.id.countryCodeTV)).getText().toString());
        assertNotNull(((ImageView) register.findViewById(R.id.flagIV)).getDrawable());

        register.findViewById(R.id.profilePicIV).performClick();
        // The picker was started for a result; its intent is needed to send the chosen file back.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(register.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // The result carries a file Uri to the freshly written picture.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestSupport.idleMainLooper();
        assertTrue(signUp(register).startsWith("Your account has been created"));
        assertEquals(VerificationActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        String token = TestSupport.verifyAndSignIn("a" + a + "@example.com", "+2677" + a);
        // The profile shows an uploaded picture path, so the picture was sent with the sign-up.
        assertTrue(TestSupport.call("GET", "/api/customers/profile", token).contains("\"original\":\"/uploads/"));

        register = signUpForm("b" + b + "@example.com", "7" + b);
        assertTrue(signUp(register).startsWith("Your account has been created"));
        assertEquals(VerificationActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // Same email with a new phone number: the server refuses the duplicate.
        register = signUpForm("b" + b + "@example.com", "7" + TestSupport.unique());
        assertEquals("An account with this email already exists", signUp(register));

        // "12" fails the local phone check, so an error sits on the field and no loading dialog is
        // shown.
        register = signUpForm("c" + b + "@example.com", "12");
        register.findViewById(R.id.signUpButton).performClick();
        TestSupport.idleMainLooper();
        assertEquals(app.getString(R.string.invalid_phone_number), ((TextView) register.findViewById(R.id.phoneET)).getError());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no request under way
    }

    @Test
    public void signUpDataKeepsEveryFieldThroughAParcel() {
        String json = "{\"firstName\":\"Neo\",\"lastName\":\"Kgosi\",\"profileName\":\"neo.k\",\"email\":\"neo@example.com\"}";
        Parcel parcel = Parcel.obtain();
        // Parsed from JSON, written to a Parcel, then read back through CREATOR.
        GsonHelper.use().fromJson(json, SignUpData.class).writeToParcel(parcel, 0);
        // Rewinding to the start is needed before the parcel can be read from.
        parcel.setDataPosition(0);
        // Both sides pass through TestSupport.json before comparing, so the read-back object must
        // serialise to the same fields.
        assertEquals(TestSupport.json(json), TestSupport.json(GsonHelper.use().toJson(SignUpData.CREATOR.createFromParcel(parcel))));
    }

    @Test
    public void verifyPhoneWithTheCodeFromTheOutbox() {
        String n = TestSupport.unique();
        TestSupport.register("v" + n + "@example.com", "+2677" + n, "bw");
        String first = server.lastOtp("+2677" + n);
        // The verification screen is opened with no extras, so the number is taken from
        // preferences.
        Prefs.with(app).save(SharedPreferencesName.PHONE_NUMBER, "+2677" + n);
        VerificationActivity verification = open(VerificationActivity.class);

        // The typed code is picked to differ from the one sent, so it is always wrong.
        type(verification, R.id.otpET, first.equals("123456") ? "654321" : "123456");
        verification.findViewById(R.id.finishButton).performClick();
        assertEquals("The code is wrong or has expired", popup());
        press(R.id.action_negative);

        verification.findViewById(R.id.resendOTPText).performClick();
        assertEquals("A new code has been sent to +2677" + n, popup());
        press(R.id.action_negative);
        // A resend issues a new code, distinct from the first.
        String second = server.lastOtp("+2677" + n);
        assertNotEquals(first, second);

        type(verification, R.id.otpET, second);
        verification.findViewById(R.id.finishButton).performClick();
        assertTrue(popup().startsWith("Your phone number has been verified"));
        press(R.id.action_negative);
        // After a successful verification, closing the dialog opens sign-in.
        assertEquals(LoginActivity.class.getName(), shadowOf(verification).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendGoesToTheNumberBeingVerified() {
        String n = TestSupport.unique();
        TestSupport.register("r" + n + "@example.com", "+2677" + n, "bw");
        // Preferences hold a different number; the resend message must name the one in the intent
        // extra.
        Prefs.with(app).save(SharedPreferencesName.PHONE_NUMBER, "+26770000000");
        VerificationActivity verification = open(VerificationActivity.class,
                new Intent(app, VerificationActivity.class).putExtra(SharedPreferencesName.PHONE_NUMBER, "+2677" + n));
        verification.findViewById(R.id.resendOTPText).performClick();
        assertEquals("A new code has been sent to +2677" + n, popup());
    }

    @Test
    public void signInSavesTokenAndOpensHomeWrongPasswordAndUnverifiedAnswered() {
        String n = TestSupport.unique(), m = TestSupport.unique();
        // This account is verified and signed in; the next one is registered but left unverified.
        TestSupport.register("s" + n + "@example.com", "+2677" + n, "bw");
        TestSupport.verifyAndSignIn("s" + n + "@example.com", "+2677" + n);
        TestSupport.register("u" + m + "@example.com", "+2677" + m, "bw");
        LoginActivity login = open(LoginActivity.class);

        type(login, R.id.emailET, "s" + n + "@example.com");
        type(login, R.id.passwordET, "Wrong1!pass");
        login.findViewById(R.id.signInButton).performClick();
        assertEquals("Wrong password", popup());
        // The wrong-password dialog offers only the negative button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.action_positive).getVisibility());
        press(R.id.action_negative);

        type(login, R.id.emailET, "u" + m + "@example.com");
        type(login, R.id.passwordET, PASSWORD);
        login.findViewById(R.id.signInButton).performClick();
        assertEquals("Please verify your phone number first", popup());
        // The positive button of the unverified answer opens ForgotPasswordActivity with
        // forgotPassword set to false.
        press(R.id.action_positive);
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), verify.getComponent().getClassName());
        assertFalse(verify.getBooleanExtra("forgotPassword", true));

        type(login, R.id.emailET, "s" + n + "@example.com");
        // The password field still holds PASSWORD typed for the unverified account.
        login.findViewById(R.id.signInButton).performClick();
        TestSupport.waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String token = Prefs.with(app).getString(SharedPreferencesName.ACCESS_TOKEN, "");
        assertTrue(TestSupport.call("GET", "/api/customers/profile", token).contains("s" + n + "@example.com"));
        // Sign-in also saves the first name that TestSupport.register gave the account.
        assertEquals("Tau", Prefs.with(app).getString(SharedPreferencesName.FIRST_NAME, ""));
    }

    /** Asks for a reset code for what (email or the phone digits) and sets newPassword with it. */
    private void resetPassword(int method, String what, String codeTarget, String newPassword) {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        // The screen opens with a dialog choosing email or SMS, and method is that choice's id.
        ShadowDialog.getLatestDialog().findViewById(method).performClick();
        if (method == R.id.rbResetViaSMS) {
            forgot.findViewById(R.id.countryCodeET).performClick();
            TestSupport.idleMainLooper();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ListAdapter countries = picker.getListView().getAdapter();
            int botswana = 0;
            // Scans the picker's rows for Botswana; the loop stops only when it finds that entry.
            while (!countries.getItem(botswana).equals("Botswana")) {
                botswana++;
            }
            shadowOf(picker).clickOnItem(botswana);
            TextView code = forgot.findViewById(R.id.countryCodeET);
            assertEquals("+267", code.getText().toString());
            // A non-empty bound on the left compound drawable shows that a flag is drawn beside
            // the code.
            assertFalse(code.getCompoundDrawables()[0].getBounds().isEmpty());
        }
        type(forgot, R.id.resetET, what);
        forgot.findViewById(R.id.sendButton).performClick();
        // The same confirmation text is shown for both methods.
        assertEquals("Password reset requested. OTP has been sent to your phone/email.", popup());
        press(R.id.action_negative);
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("password_reset", false));

        ChangePasswordActivity change = open(ChangePasswordActivity.class, next);
        // The reset code is read for codeTarget, the email or full phone number it was sent to.
        type(change, R.id.otpET, server.lastOtp(codeTarget));
        type(change, R.id.newPassword, newPassword);
        // A mismatched confirmation is tried first: it must give a field error and keep the screen
        // open.
        type(change, R.id.confirmNewPassword, newPassword + "x");
        change.findViewById(R.id.changeButton).performClick();
        TestSupport.idleMainLooper();
        assertEquals(app.getString(R.string.password_mismatch), ((TextView) change.findViewById(R.id.newPassword)).getError());
        assertFalse(change.isFinishing());

        type(change, R.id.confirmNewPassword, newPassword);
        change.findViewById(R.id.changeButton).performClick();
        assertEquals("Password reset successfully. You can now login.", popup());
        press(R.id.action_negative);
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean signsIn(String email, String password) {
        // Signs in directly over HTTP; a reply containing accessToken means the password was
        // accepted.
        return TestSupport.call("POST", "/api/customers/login", null, "username", email, "password", password).contains("accessToken");
    }

    @Test
    public void forgotPasswordByEmailAndBySms() {
        String n = TestSupport.unique(), email = "f" + n + "@example.com";
        TestSupport.register(email, "+2677" + n, "bw");
        TestSupport.verifyAndSignIn(email, "+2677" + n);

        resetPassword(R.id.rbResetViaEmail, email, email, "Newpass1!");
        assertTrue(signsIn(email, "Newpass1!"));
        // Each reset replaces the password, so the previous one no longer works.
        assertFalse(signsIn(email, PASSWORD));

        // Only the local digits are typed after +267 is picked, while the code goes to the full
        // number.
        resetPassword(R.id.rbResetViaSMS, "7" + n, "+2677" + n, "Smspass2@");
        assertTrue(signsIn(email, "Smspass2@"));
        assertFalse(signsIn(email, "Newpass1!"));

        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.etPassword, "short");
        // ResetPasswordActivity checks the password pattern locally before any request.
        reset.findViewById(R.id.signUpButton).performClick();
        assertEquals(app.getString(R.string.pass_regex_failed), ((TextView) reset.findViewById(R.id.etPassword)).getError());
    }

    @Test
    public void termsAndPrivacyOpenTheServersPages() {
        RegisterActivity register = open(RegisterActivity.class);
        // The links are fetched as the screen opens, so the first tap opens the page.
        TestSupport.waitFor(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(register, "userEnrolPresenter"), "webViewList") != null);
        register.findViewById(R.id.terms).performClick();
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(app.getString(R.string.tc), web.getStringExtra("HEADER"));
        WebviewActivity page = open(WebviewActivity.class, web);
        WebView view = page.findViewById(R.id.wvWebsite);
        assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // The link comes from the server's page list, built on BASE_URL.
        assertEquals(BuildConfig.BASE_URL + "/pages/terms", web.getStringExtra("url"));

        register.findViewById(R.id.privacyPolicy).performClick();
        // Idled before reading the intent so that the tap's posted work has run.
        TestSupport.idleMainLooper();
        Intent privacy = shadowOf(register).getNextStartedActivity();
        assertEquals(app.getString(R.string.privacy), privacy.getStringExtra("HEADER"));
        assertEquals(BuildConfig.BASE_URL + "/pages/privacy", privacy.getStringExtra("url"));
    }
}
