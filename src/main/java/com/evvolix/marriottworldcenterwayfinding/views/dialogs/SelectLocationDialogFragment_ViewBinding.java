/*
 * Binds the location list and cancel button of a SelectLocationDialogFragment or its subclass,
 * since target is typed as the base class. The constructor wires both views, and unbind releases
 * them; the order is bind once, then unbind once.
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
 * Binds the location list and sends the cancel button's clicks to onCancelButton. ButterKnife
 * also uses it for SelectStartDestinationDialogFragment, which has no binding of its own.
 */
public class SelectLocationDialogFragment_ViewBinding implements Unbinder {
  private SelectLocationDialogFragment target;

  private View cancelButton;

  @UiThread
  public SelectLocationDialogFragment_ViewBinding(final SelectLocationDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if location_recycler_view is missing or is not a RecyclerView,
    // so a broken layout fails at bind time.
    target.mLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_recycler_view, "field 'mLocationRecyclerView'", RecyclerView.class);
    // Also throws if btn_cancel is missing; the message names onCancelButton.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButton'");
    cancelButton = view;
    // The listener debounces, so two quick taps cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationDialogFragment target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the old view be released while the fragment lives on.
    target.mLocationRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
