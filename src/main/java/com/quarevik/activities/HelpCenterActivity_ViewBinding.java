/*
 * Binds the help-center screen's toolbar, enquiry spinner and message field to the activity's
 * fields, and sends clicks on the send button to sendMessageClick. The send button is kept so that
 * unbind can later remove its listener and clear every field that was set.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Held only so unbind can remove the send button's click listener.
   */
  private View view2131296824;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.enquiryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.enquiry_type_spinner, "field 'enquiryTypeSpinner'", Spinner.class);
    target.userMessageTextView = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'userMessageTextView'", SmartAppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.send_message_btn, "method 'sendMessageClick'");
    view2131296824 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap sends one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Because target is cleared first, a second unbind fails here and does not touch fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enquiryTypeSpinner = null;
    target.userMessageTextView = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
