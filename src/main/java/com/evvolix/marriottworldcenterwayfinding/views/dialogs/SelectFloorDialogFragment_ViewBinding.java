/*
 * Binds SelectFloorDialogFragment's floor list and close button when the view is created, and
 * undoes both in unbind, which may run only once.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Binds the floor list and sends the close button's clicks to onClose.
 */
public class SelectFloorDialogFragment_ViewBinding implements Unbinder {
  private SelectFloorDialogFragment target;

  private View closeButton;

  @UiThread
  public SelectFloorDialogFragment_ViewBinding(final SelectFloorDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if floor_recycler_view is missing or is not a RecyclerView.
    target.mFloorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floor_recycler_view, "field 'mFloorRecyclerView'", RecyclerView.class);
    // Also throws if the layout has no close_button.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose'");
    closeButton = view;
    // The listener debounces, so a double tap calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFloorDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from holding the old view after unbind.
    target.mFloorRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
