/*
 * Finds the floor row's text and image views by ID, stores them in the holder's fields, and nulls
 * them again on unbind.
 */
package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

public class SelectFloorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectFloorAdapter.ViewHolder target;

  @UiThread
  public SelectFloorAdapter$ViewHolder_ViewBinding(SelectFloorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either ID is missing from the row or the view is not of the given class.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFloorAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
  }
}
