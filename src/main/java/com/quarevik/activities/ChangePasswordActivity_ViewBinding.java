/*
 * Binds views from a ChangePasswordActivity layout into the activity's fields, and wires the
 * change and back buttons to its onSubmit and onBack handlers through debouncing click listeners.
 * Every lookup searches the given root view, so the constructor must run after the activity's
 * content view is set; the one-argument form uses the window's decor view as that root. unbind
 * undoes the work by clearing each bound field and both listeners, and a second call throws
 * because target is already null.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can null the activity's fields; it becomes null after unbind, which
     * marks the bindings as cleared.
     */
    private ChangePasswordActivity target;
    /**
     * The change button's view, kept so unbind can remove its click listener.
     */
    private View view2131296423;
    /**
     * The back button's view, kept so unbind can remove its click listener.
     */
    private View view2131296327;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity changePasswordActivity) {
        this(changePasswordActivity, changePasswordActivity.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity changePasswordActivity, View view) {
        this.target = changePasswordActivity;
        // This lookup is optional, so a missing id leaves otpET null; the required lookups below
        // throw instead when their id is absent.
        changePasswordActivity.otpET = Utils.findOptionalViewAsType(view, R.id.otpET, "field 'otpET'", SmartAppCompatEditText.class);
        changePasswordActivity.oldPasswordET = Utils.findRequiredViewAsType(view, R.id.oldPassword, "field 'oldPasswordET'", SmartAppCompatEditText.class);
        changePasswordActivity.newPasswordET = Utils.findRequiredViewAsType(view, R.id.newPassword, "field 'newPasswordET'", SmartAppCompatEditText.class);
        changePasswordActivity.confirmPasswordET = Utils.findRequiredViewAsType(view, R.id.confirmNewPassword, "field 'confirmPasswordET'", SmartAppCompatEditText.class);
        changePasswordActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The button is looked up once as a plain View, so the same object is both cast into the
        // changeButton field and given the click listener.
        View changeButtonView = Utils.findRequiredView(view, R.id.changeButton, "field 'changeButton' and method 'onSubmit'");
        changePasswordActivity.changeButton = Utils.castView(changeButtonView, R.id.changeButton, "field 'changeButton'", Button.class);
        this.view2131296423 = changeButtonView;
        // The debouncing listener ignores further clicks until it re-enables itself, so rapid taps
        // reach onSubmit once rather than several times.
        changeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                changePasswordActivity.onSubmit();
            }
        });
        changePasswordActivity.otpETDivider = Utils.findRequiredView(view, R.id.otpET_divider, "field 'otpETDivider'");
        changePasswordActivity.oldPasswordDivider = Utils.findRequiredView(view, R.id.oldPassword_divider, "field 'oldPasswordDivider'");
        View backButtonView = Utils.findRequiredView(view, R.id.backButton, "method 'onBack'");
        this.view2131296327 = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                changePasswordActivity.onBack();
            }
        });
        // Groups the four edit texts in the fixed order otp, old, new, confirm; each is found
        // again by id, so the list holds the same views as the individual fields.
        changePasswordActivity.passwordEditForm = Utils.listOf(Utils.findRequiredViewAsType(view, R.id.otpET, "field 'passwordEditForm'", SmartAppCompatEditText.class), Utils.findRequiredViewAsType(view, R.id.oldPassword, "field 'passwordEditForm'", SmartAppCompatEditText.class), Utils.findRequiredViewAsType(view, R.id.newPassword, "field 'passwordEditForm'", SmartAppCompatEditText.class), Utils.findRequiredViewAsType(view, R.id.confirmNewPassword, "field 'passwordEditForm'", SmartAppCompatEditText.class));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangePasswordActivity changePasswordActivity = this.target;
        if (changePasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        changePasswordActivity.otpET = null;
        changePasswordActivity.oldPasswordET = null;
        changePasswordActivity.newPasswordET = null;
        changePasswordActivity.confirmPasswordET = null;
        changePasswordActivity.toolbarTitle = null;
        changePasswordActivity.changeButton = null;
        changePasswordActivity.otpETDivider = null;
        changePasswordActivity.oldPasswordDivider = null;
        changePasswordActivity.passwordEditForm = null;
        // Listeners are cleared from the stored views only after the activity's fields are nulled;
        // the views themselves are nulled last because clearing needs them.
        this.view2131296423.setOnClickListener(null);
        this.view2131296423 = null;
        this.view2131296327.setOnClickListener(null);
        this.view2131296327 = null;
    }
}
