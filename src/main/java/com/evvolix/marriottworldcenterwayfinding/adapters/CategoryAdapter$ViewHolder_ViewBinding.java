/*
 * Fills a CategoryAdapter row holder's three view fields from the row view, and empties them again
 * on unbind. The constructor writes mIconTextView, mNameTextView and mCountTextView on the target.
 * unbind nulls those fields and forgets the target, so the binding can be undone only once.
 */
package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * ButterKnife.bind locates this class by name, so it must match CategoryAdapter.ViewHolder.
 */
public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder, and null once unbind has run.
   */
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws IllegalStateException if item_category lacks the id or the view has another type.
    target.mIconTextView = Utils.findRequiredViewAsType(source, R.id.icon_text_view, "field 'mIconTextView'", IconTextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'mCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above rather
    // than null the fields a second time.
    this.target = null;

    target.mIconTextView = null;
    target.mNameTextView = null;
    target.mCountTextView = null;
  }
}
