/*
 * Finds the details row views by ID and stores them in the view holder's fields, and clears those
 * fields again on unbind.
 */
package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.evvolix.marriottworldcenterwayfinding.R;

public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.ViewHolder target;

  @UiThread
  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the row or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mItemContainer'", LinearLayout.class);
    target.mIconTextView = Utils.findRequiredViewAsType(source, R.id.icon_text_view, "field 'mIconTextView'", IconTextView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view, "field 'mLabelTextView'", TextView.class);
    target.mArrowImageView = Utils.findRequiredViewAsType(source, R.id.arrow_image_view, "field 'mArrowImageView'", ImageView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'mDescriptionTextView'", TextView.class);
    target.mLinksRecyclerView = Utils.findRequiredViewAsType(source, R.id.links_recycler_view, "field 'mLinksRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields stops the holder from keeping the row's views reachable after
    // unbind.
    target.mItemContainer = null;
    target.mIconTextView = null;
    target.mLabelTextView = null;
    target.mArrowImageView = null;
    target.mDescriptionTextView = null;
    target.mLinksRecyclerView = null;
  }
}
