/*
 * Binds a HazardousDivisionsAdapter row holder to its item view. It stores the division radio
 * button in the holder's divisionRb field and routes its clicks to onDivisionSelected, and it
 * routes clicks on the info view to onViewDivisionDesc. Both clicked views are kept so that unbind
 * can remove their listeners. unbind clears the target first and throws if called again.
 */
package com.quarevik.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;

public class HazardousDivisionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HazardousDivisionsAdapter.MyViewHolder target;

  private View view2131296566;

  private View view2131296565;

  @UiThread
  public HazardousDivisionsAdapter$MyViewHolder_ViewBinding(final HazardousDivisionsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Missing ids make findRequiredView throw, with the field or method from the description named
    // in the message.
    view = Utils.findRequiredView(source, R.id.hazardous_class_rb, "field 'divisionRb' and method 'onDivisionSelected'");
    target.divisionRb = Utils.castView(view, R.id.hazardous_class_rb, "field 'divisionRb'", RadioButton.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDivisionSelected();
      }
    });
    // The info view is only a click target, so it is neither cast nor stored in the holder.
    view = Utils.findRequiredView(source, R.id.hazardous_class_info, "method 'onViewDivisionDesc'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDivisionDesc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HazardousDivisionsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionRb = null;

    // Removing the listeners drops their references back to the holder.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
