/*
 * Generated ButterKnife binding that looks up the itemImage view of an ItemImagesAdapter holder
 * from its row view and clears that field on unbind. It is used once per binding.
 */
package com.quarevik.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class ItemImagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemImagesAdapter.MyViewHolder target;

  @UiThread
  public ItemImagesAdapter$MyViewHolder_ViewBinding(ItemImagesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails at bind time with a message naming the field if the row lacks an ImageView with this
    // id.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemImagesAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
