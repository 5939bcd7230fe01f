/*
 * Sign-in screen. onCreate binds the views and gives the email field a pattern check. A tap on
 * sign-in validates both fields through SmartFormValidation and, on success, passes the email and
 * password text to UserEnrolPresenter.signIn. The forgot-password and sign-up buttons ask the
 * presenter to show other activities with a leftward slide, while back leaves with a rightward
 * slide and finishes.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevik.R;
import com.quarevik.presenter.UserEnrolPresenter;
import com.quarevik.util.BaseActivity;
import com.gartevex.smartform.view.OnValidatedListener;
import com.gartevex.smartform.view.SmartAppCompatEditText;
import com.gartevex.smartform.view.SmartForm;
import com.gartevex.smartform.view.SmartFormValidation;

/**
 * Sign In activity for old users.
 */

public class LoginActivity extends BaseActivity {

	@BindView(R.id.signInButton)
	TextView signInTV;
	@BindView(R.id.forgotPasswordButton)
	TextView forgotPasswordTV;
	@BindView(R.id.emailET)
	SmartAppCompatEditText emailET;
	@BindView(R.id.passwordET)
	SmartAppCompatEditText passwordET;
	/**
	 * Created at field initialisation, before onCreate, and reused for every sign-in tap.
	 */
	SmartForm smartForm = new SmartFormValidation();
	/**
	 * The presenter is built with this activity during construction, before any view is bound.
	 */
	UserEnrolPresenter userEnrolPresenter = new UserEnrolPresenter(LoginActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		// Patterns.EMAIL_ADDRESS is the Android email regex, and the next line sets the message
		// shown when it does not match.
		emailET.addValidation(Patterns.EMAIL_ADDRESS);
		emailET.onPatternValidationFailed(getString(R.string.email_regex_failed));
	}

	@OnClick(R.id.signInButton)
	void onSignIn() {
		smartForm.validateFields(passwordET, emailET);
		smartForm.setOnValidatedListener(new OnValidatedListener() {
			@Override
			public void onSuccess() {
				// The field text is read when the listener fires, not when the tap happened.
				userEnrolPresenter.signIn(emailET.getText().toString(), passwordET.getText().toString());
			}
			@Override
			public void onFailure() {
			}
		});
	}

	@OnClick(R.id.backButton)
	void onBackButton() {
		onBackPressed();
	}

	@OnClick(R.id.forgotPasswordButton)
	void onForgotPassword() {
		userEnrolPresenter.displayActivity(new ForgotPasswordActivity());
		// Set right after asking for the next screen, so that transition slides in from the left.
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
	}

	@OnClick(R.id.signUpButton)
	void onSignUp() {
		userEnrolPresenter.displayActivity(new RegisterActivity());
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);

	}

	@Override
	public void onBackPressed() {
		// Runs the default back handling first, then swaps in the rightward slide and calls
		// finish.
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
				R.anim.anim_slide_out_right);
		finish();
	}
}
