/*
 * Robolectric tests for SmartFormValidation. They cover each field rule failing with its own error
 * (required, pattern, length and matching), a valid form succeeding and clearing a stale error,
 * and the sign-up form of the demo MainActivity showing errors only on the fields that break a
 * rule.
 */
package com.gartevex.smartform;

import android.app.Activity;
import android.widget.Button;

import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartFormValidation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SmartFormValidationTest {

    private Activity activity;
    private final SmartFormValidation validation = new SmartFormValidation();

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so the views in its layout
        // can be found by id.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SmartAppCompatEditText field(String text) {
        SmartAppCompatEditText field = new SmartAppCompatEditText(activity);
        field.setText(text);
        return field;
    }

    /**
     * Validation runs before the listener is set, so the outcome is only captured if registering
     * the listener reports the last result; otherwise this returns null and the assertion fails.
     */
    private String outcome(SmartAppCompatEditText... fields) {
        validation.validateFields(fields);
        // A one-element array lets the anonymous listener write back, because it can capture only
        // effectively final locals.
        final String[] result = new String[1];
        validation.setOnValidatedListener(new OnValidatedListener() {
            @Override
            public void onFailure() {
                result[0] = "failure";
            }

            @Override
            public void onSuccess() {
                result[0] = "success";
            }
        });
        return result[0];
    }

    /**
     * getError gives a CharSequence, or null when there is no error, so both cases compare as
     * plain strings.
     */
    private static String error(SmartAppCompatEditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void eachBrokenRuleFailsWithItsFieldError() {
        SmartAppCompatEditText required = field("");
        required.setRequired(true);
        assertEquals("failure", outcome(required));
        assertEquals("This field is required", error(required));

        SmartAppCompatEditText pattern = field("abc");
        // "abc" has no trailing digits, so it fails with the default "Invalid Input" until a
        // custom message is set and the same field is checked again.
        pattern.addValidation(Pattern.compile("\\d+$"));
        assertEquals("failure", outcome(pattern));
        assertEquals("Invalid Input", error(pattern));
        pattern.onPatternValidationFailed("Digits only");
        assertEquals("failure", outcome(pattern));
        assertEquals("Digits only", error(pattern));

        SmartAppCompatEditText tooLong = field("1234567");
        // Seven characters is over the maximum of 6, so the length rule fails.
        tooLong.setLength(4, 6);
        assertEquals("failure", outcome(tooLong));
        assertEquals("This field should have a minimum of 4 and maximum of 6 characters", error(tooLong));

        SmartAppCompatEditText first = field("secret1");
        SmartAppCompatEditText second = field("secret2");
        // A mismatch puts the same error on both fields, not only on the one that declared the
        // match.
        second.matchesWith(first);
        assertEquals("failure", outcome(first, second));
        assertEquals("Please Confirm field.Fields should match.", error(second));
        assertEquals("Please Confirm field.Fields should match.", error(first));
    }

    @Test
    public void validFormSucceedsAndClearsOldErrors() {
        // A field that is not required and has no rules passes even when empty.
        SmartAppCompatEditText optional = field("");
        SmartAppCompatEditText code = field("12345");
        code.setRequired(true);
        code.addValidation(Pattern.compile("\\d+$"));
        code.setLength(4, 6);
        // This stale error must be cleared by the successful pass, which the last assertion
        // checks.
        code.setError("old");
        SmartAppCompatEditText confirm = field("12345");
        confirm.matchesWith(code);
        assertEquals("success", outcome(optional, code, confirm));
        assertNull(error(code));
    }

    @Test
    public void demoScreenShowsErrorsOnlyForInvalidFields() {
        SmartAppCompatEditText email = activity.findViewById(R.id.ed_email_sign_in);
        SmartAppCompatEditText password = activity.findViewById(R.id.ed_password_sign_in);
        SmartAppCompatEditText confirm = activity.findViewById(R.id.ed_confirm_password_sign_in);
        Button button = activity.findViewById(R.id.btn_create_account_sign_in);

        email.setText("tau@mail.com");
        password.setText("ab");
        confirm.setText("ab");
        button.performClick();
        // The two-letter password fails the demo layout's length rule, and its message is the
        // exact text asserted.
        assertEquals("Ga di a lekana", error(password));

        password.setText("abcd");
        confirm.setText("abce");
        button.performClick();
        // The mismatch marks both password fields while the valid email stays free of errors.
        assertEquals("Passwords do not match", error(password));
        assertEquals("Passwords do not match", error(confirm));
        assertNull(error(email));

        // Once every field is valid, one more click clears all the errors left from earlier
        // clicks.
        confirm.setText("abcd");
        button.performClick();
        assertNull(error(email));
        assertNull(error(password));
        assertNull(error(confirm));
    }
}
