/*
 * Binds the four views of SislogPaymentActivity by id and clears them again. No click handlers are
 * involved, so unbind only nulls the fields.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class SislogPaymentActivity_ViewBinding implements Unbinder {
  private SislogPaymentActivity target;

  @UiThread
  public SislogPaymentActivity_ViewBinding(SislogPaymentActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SislogPaymentActivity_ViewBinding(SislogPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reftext = Utils.findRequiredViewAsType(source, R.id.reftext, "field 'reftext'", TextView.class);
    target.entitytext = Utils.findRequiredViewAsType(source, R.id.entitytext, "field 'entitytext'", TextView.class);
    target.valuetext = Utils.findRequiredViewAsType(source, R.id.valuetext, "field 'valuetext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SislogPaymentActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reftext = null;
    target.entitytext = null;
    target.valuetext = null;
  }
}
