package com.gartevex.smartform;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

/**
 * Demo screen that links two smart fields and runs one validation pass on button click.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_form_activity_main);
        final SmartAppCompatEditText ed_email_sign_in = findViewById(R.id.ed_email_sign_in);
        final SmartAppCompatEditText ed_password_sign_in = findViewById(R.id.ed_password_sign_in);
        final SmartAppCompatEditText ed_confirm_password_sign_in = findViewById(R.id.ed_confirm_password_sign_in);


        // The password field passes only if its text equals the confirm field's text; on a mismatch
        // both fields show the match error.
        ed_password_sign_in.matchesWith(ed_confirm_password_sign_in);
        // Both bounds are inclusive: 4, 5 or 6 characters are accepted.
        ed_password_sign_in.setLength(4, 6);
        // Replaces the built-in length messages for this field.
        ed_password_sign_in.setLengthError("Ga di a lekana");


        ed_password_sign_in.setMatchFailedText("Passwords do not match");


        final SmartForm smartForm = new SmartFormValidation();

        AppCompatButton btn_create_account_sign_in = findViewById(R.id.btn_create_account_sign_in);
        btn_create_account_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only sets error texts and pass flags on the fields; no listener is told the
                // result here. The confirm field is checked before the password, so the match error
                // that the password's check sets on it stays.
                smartForm.validateFields(ed_email_sign_in, ed_confirm_password_sign_in, ed_password_sign_in);
            }
        });

    }
}
