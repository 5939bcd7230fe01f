/*
 * Connects EditProfileActivity's fields to the views in its layout and routes clicks on the
 * change-password view to onChangePassword. The constructor looks up each required view by id.
 * unbind later clears those fields and the listener, and it may run only once.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View view2131296424;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's content view must
   * already be set.
   */
  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up at bind time.
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditText.class);
    target.middleNameET = Utils.findRequiredViewAsType(source, R.id.middleNameET, "field 'middleNameET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditText.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.dobET, "field 'dobET'", EditText.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", Spinner.class);
    target.profilePicIV = Utils.findRequiredViewAsType(source, R.id.profilePicIV, "field 'profilePicIV'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.editButton, "field 'editButton'", Button.class);
    target.saveTV = Utils.findRequiredViewAsType(source, R.id.saveTV, "field 'saveTV'", TextView.class);
    target.editProfileIV = Utils.findRequiredViewAsType(source, R.id.editProfileIV, "field 'editProfileIV'", ImageView.class);
    // This view is both a field and a click target, so it is looked up once, cast to TextView for
    // the field, and kept in view2131296424 for unbind.
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "field 'changePassword' and method 'onChangePassword'");
    target.changePassword = Utils.castView(view, R.id.changePasswordButton, "field 'changePassword'", TextView.class);
    view2131296424 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap starts ChangePasswordActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameET = null;
    target.middleNameET = null;
    target.lastNameET = null;
    target.dobET = null;
    target.genderSpinner = null;
    target.profilePicIV = null;
    target.editButton = null;
    target.saveTV = null;
    target.editProfileIV = null;
    target.changePassword = null;

    // Removing the listener stops the bound view from holding a reference to the activity after
    // unbinding.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
