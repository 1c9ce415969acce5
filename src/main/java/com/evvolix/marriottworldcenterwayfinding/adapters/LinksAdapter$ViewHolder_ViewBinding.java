package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * ButterKnife.bind locates this class by name, so it must match LinksAdapter.ViewHolder.
 */
public class LinksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinksAdapter.ViewHolder target;

  @UiThread
  public LinksAdapter$ViewHolder_ViewBinding(LinksAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws IllegalStateException if item_link lacks the id or the view has another type.
    target.mLinkTextView = Utils.findRequiredViewAsType(source, R.id.link_text_view, "field 'mLinkTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinkTextView = null;
  }
}
