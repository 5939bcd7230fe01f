/*
 * Runs a password reset screen with two password fields and one button. Tapping the button runs
 * the inherited validate checks on both fields and on whether they match.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quarevik.R;
import com.quarevik.util.BaseActivity;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPassword;
    private EditText etConfirmPassword;
    private Button signUpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        init();
    }

    /**
     * These views are looked up by id rather than bound, so the ids must exist in
     * activity_reset_password or setOnClickListener throws on a null button.
     */
    private void init() {

        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        signUpButton = findViewById(R.id.signUpButton);
        signUpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only signUpButton has this activity as its listener, so only its id is handled.
        switch (v.getId()) {
            case R.id.signUpButton:
                validateEt();
                break;
        }
    }

    private void validateEt() {

        // fieldsValid is true only when both fields pass checkPassword and match each other. The
        // && chain stops at the first check that fails.
        boolean fieldsValid = validate.checkPassword(etPassword) && validate.checkPassword(etConfirmPassword) && validate.doPasswordsMatch(etPassword, etConfirmPassword);

        if (!fieldsValid) {
            return;
        }
    }
}
