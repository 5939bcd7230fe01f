/*
 * Fills an IndustryVerticalsAdapter row holder's image and name fields from its item view, and
 * clears them on unbind. No click listeners are attached, so unbind only nulls the two fields
 * after marking the binding cleared. A second unbind throws.
 */
package com.quarevik.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class IndustryVerticalsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IndustryVerticalsAdapter.MyViewHolder target;

  @UiThread
  public IndustryVerticalsAdapter$MyViewHolder_ViewBinding(IndustryVerticalsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type.
    target.verticalImage = Utils.findRequiredViewAsType(source, R.id.industryVerticalImage, "field 'verticalImage'", ImageView.class);
    target.verticalName = Utils.findRequiredViewAsType(source, R.id.industryVerticalName, "field 'verticalName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryVerticalsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalImage = null;
    target.verticalName = null;
  }
}
