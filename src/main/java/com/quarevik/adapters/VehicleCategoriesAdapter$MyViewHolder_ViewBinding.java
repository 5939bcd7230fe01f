/*
 * Attaches a VehicleCategoriesAdapter.MyViewHolder's progressWheel to the ProgressBar with id
 * image_load_progress in one row, and clears that field on unbind.
 */
package com.quarevik.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class VehicleCategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VehicleCategoriesAdapter.MyViewHolder target;

  @UiThread
  public VehicleCategoriesAdapter$MyViewHolder_ViewBinding(VehicleCategoriesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.image_load_progress, "field 'progressWheel'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleCategoriesAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
