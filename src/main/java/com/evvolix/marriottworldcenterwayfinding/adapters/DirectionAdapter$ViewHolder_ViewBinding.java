package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * ButterKnife.bind locates this class by name, so it must match DirectionAdapter.ViewHolder.
 */
public class DirectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectionAdapter.ViewHolder target;

  @UiThread
  public DirectionAdapter$ViewHolder_ViewBinding(DirectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws IllegalStateException if item_direction lacks the id or the view has another type.
    target.mStepNumberTextView = Utils.findRequiredViewAsType(source, R.id.step_number_text_view, "field 'mStepNumberTextView'", TextView.class);
    target.mDirectionTextView = Utils.findRequiredViewAsType(source, R.id.direction_text_view, "field 'mDirectionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepNumberTextView = null;
    target.mDirectionTextView = null;
  }
}
