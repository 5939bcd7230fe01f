/*
 * Signs a fresh account in through TestSupport.signedIn, then drives the profile, change-password
 * and help-centre screens. It checks the popups they raise, the local preferences and the server's
 * own replies. Several tests clear a cached preference and reopen the screen, so a value that
 * reappears must have come back from the server rather than from the device. openProfile is the
 * common entry point: it blocks until the loaded profile has filled the first-name field.
 */
package com.quarevik;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarevik.activities.ChangePasswordActivity;
import com.quarevik.activities.EditProfileActivity;
import com.quarevik.activities.HelpCenterActivity;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.quarevik.TestSupport.PASSWORD;
import static com.quarevik.TestSupport.click;
import static com.quarevik.TestSupport.popup;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8-J11: the signed-in account's profile, picture, password and help centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The clock remainder has at most seven digits and is not zero-padded, so a remainder of 42
     * gives 742. The value is fixed per test instance and differs between instances unless the
     * remainders collide. The email is derived from it, so the pair always matches.
     */
    private final String phone = "7" + (System.nanoTime() % 10000000);
    private final String email = "u" + phone + "@example.com";

    /**
     * Casts the found view to TextView, so it throws if the id names another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The profile arrives asynchronously, so this waits until the first-name field holds the
     * expected name. Waiting for a name this test itself saved proves the data was reloaded rather
     * than left over in the field.
     */
    private EditProfileActivity openProfile(String firstName) {
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TestSupport.waitFor(() -> text(profile, R.id.firstNameET).equals(firstName));
        return profile;
    }

    @Test
    public void editedNameAndDateOfBirthAreSavedAndShownAfterReopening() {
        // Per the assertions, signedIn gives the account the first name Tau and a birth date the
        // screen shows as day-month-year with dashes.
        TestSupport.signedIn(app, email, phone, "bw");
        EditProfileActivity profile = openProfile("Tau");
        assertEquals("01-02-1990", text(profile, R.id.dobET));

        // Edit mode is entered before any field is changed.
        click(profile, R.id.editButton);
        ((EditText) profile.findViewById(R.id.firstNameET)).setText("Anna");
        click(profile, R.id.dobET);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 6 is July and the field shows it as 07.
        dialog.updateDate(1985, 6, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs tasks queued on the main looper so the field reflects the dialog's date before it
        // is read.
        TestSupport.idleMainLooper();
        assertEquals("15-07-1985", text(profile, R.id.dobET));
        click(profile, R.id.saveTV);
        assertEquals("Your profile has been updated", popup());

        // With the cached first name and birth date dropped, the reopened screen can show the
        // edited values only if the save reached the server.
        Prefs.with(app).remove(SharedPreferencesName.FIRST_NAME);
        Prefs.with(app).remove(SharedPreferencesName.DOB);
        EditProfileActivity again = openProfile("Anna");
        assertEquals("15-07-1985", text(again, R.id.dobET));
    }

    @Test
    public void newPictureIsUploadedAndReadBackAsTheProfilesPicturePath() throws Exception {
        TestSupport.signedIn(app, email, phone, "bw");
        // The permission is granted up front so tapping the picture reaches the content picker
        // rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditProfileActivity profile = openProfile("Tau");
        click(profile, R.id.editButton);
        click(profile, R.id.editProfileIV);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A real 40 by 30 PNG is written to the cache directory so the screen has a decodable
        // image behind the returned file Uri.
        File png = new File(app.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Delivers RESULT_OK with that Uri as the reply to the picker intent. The upload finishes
        // asynchronously, so the test waits for PROFILE_PIC to hold a path under /uploads/.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.waitFor(() -> Prefs.with(app).getString(SharedPreferencesName.PROFILE_PIC, "").startsWith("/uploads/"));

        // The next visit reads the picture path from the server's profile.
        Prefs.with(app).remove(SharedPreferencesName.PROFILE_PIC);
        // The next check relies on the profile load that fills the first name having also stored
        // PROFILE_PIC by the time openProfile returns.
        openProfile("Tau");
        assertTrue(Prefs.with(app).getString(SharedPreferencesName.PROFILE_PIC, "").startsWith("/uploads/"));
    }

    /**
     * A wrong current password is refused with a popup. After that popup's negative button closes
     * it, the real password is entered and the change succeeds; the success popup's neutral button
     * returns to EditProfileActivity. The server is then asked to log in directly, proving the new
     * password works and the old one is now rejected.
     */
    @Test
    public void passwordChangeNeedsTheCurrentPasswordThenTheNewOneSignsIn() throws Exception {
        TestSupport.signedIn(app, email, phone, "bw");
        EditProfileActivity profile = openProfile("Tau");
        click(profile, R.id.changePasswordButton);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        ((EditText) change.findViewById(R.id.oldPassword)).setText("Wrong1!pass");
        ((EditText) change.findViewById(R.id.newPassword)).setText("Newer2@pass");
        ((EditText) change.findViewById(R.id.confirmNewPassword)).setText("Newer2@pass");
        click(change, R.id.changeButton);
        assertEquals("The current password is wrong", popup());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_negative).performClick();

        ((EditText) change.findViewById(R.id.oldPassword)).setText(PASSWORD);
        click(change, R.id.changeButton);
        assertEquals("Your password has been changed", popup());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_neutral).performClick();
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // The login endpoint takes the email as username. These calls go straight to the server,
        // so their result reflects only what the server stored.
        String login = "/api/customers/login";
        assertTrue(TestSupport.call("POST", login, null, "username", email, "password", "Newer2@pass").contains("\"accessToken\""));
        assertEquals("Wrong password", TestSupport.json(TestSupport.call("POST", login, null, "username", email, "password", PASSWORD))
                .get("message").getAsString());
    }

    /**
     * Sending with an empty message sets an error on the field and raises no dialog. The message
     * embeds the account's phone, making it unique so the server's enquiry list can be searched
     * for this exact record. Spinner position 2 is expected to be stored as Payment. After the
     * confirmation's neutral button, the form resets to the first enquiry type and empty text.
     */
    @Test
    public void enquiryIsRecordedAndAnsweredWithTheAccountsEmail() throws Exception {
        TestSupport.signedIn(app, email, phone, "bw");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        EditText message = help.findViewById(R.id.message_tv);
        click(help, R.id.send_message_btn);
        assertNotNull(message.getError());
        assertEquals(null, ShadowDialog.getLatestDialog());

        Spinner type = help.findViewById(R.id.enquiry_type_spinner);
        type.setSelection(2);
        String text = "Where is my parcel " + phone + "?";
        message.setText(text);
        click(help, R.id.send_message_btn);
        // The confirmation has to end by naming the signed-in account's email in parentheses.
        assertTrue(popup().endsWith("registered email account (" + email + ")"));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_neutral).performClick();
        assertEquals(0, type.getSelectedItemPosition());
        assertEquals("", message.getText().toString());
        assertTrue(TestSupport.call("GET", "/ops/enquiries", null).contains("\"enquiryType\":\"Payment\",\"message\":\"" + text + "\""));
    }
}
