package com.quarevik.util;

import android.util.Patterns;
import android.widget.EditText;

import com.quarevik.R;

import java.util.regex.Pattern;

/**
 * Field checks for the forms. Each returns true when the field passes; otherwise it puts the
 * reason on the field as its error and returns false.
 */
public class ValidateClass {

    /** The same rule the sign-up and change-password forms attach to their password fields. */
    private static final Pattern PASSWORD = Pattern.compile(
            "^(?=.*[a-z].*)(?=.*[A-Z].*)(?=.*[0-9].*)(?=.*[!@#\\$%\\^&\\*\\;].*)(?=.{8})");

    public boolean genericEmpty(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError("This field is required");
            return false;
        }
        return true;
    }

    public boolean checkPhoneNumber(EditText field) {
        if (!Patterns.PHONE.matcher(field.getText().toString().trim()).matches()) {
            field.setError(field.getContext().getString(R.string.invalid_phone_number));
            return false;
        }
        return true;
    }

    public boolean checkPassword(EditText field) {
        if (!PASSWORD.matcher(field.getText().toString()).lookingAt()) {
            field.setError(field.getContext().getString(R.string.pass_regex_failed));
            return false;
        }
        return true;
    }

    public boolean doPasswordsMatch(EditText password, EditText confirmPassword) {
        if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
            confirmPassword.setError(confirmPassword.getContext().getString(R.string.password_mismatch));
            return false;
        }
        return true;
    }
}
