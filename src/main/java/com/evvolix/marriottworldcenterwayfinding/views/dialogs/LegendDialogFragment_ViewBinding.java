/*
 * Connects LegendDialogFragment's close button to onClose through a debounced listener and undoes
 * that in unbind, after which the instance cannot be reused.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Sends the close button's clicks to onClose.
 */
public class LegendDialogFragment_ViewBinding implements Unbinder {
  private LegendDialogFragment target;

  private View closeButton;

  @UiThread
  public LegendDialogFragment_ViewBinding(final LegendDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onClose if the layout has no close_button, so a missing
    // id fails at bind time.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose'");
    closeButton = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled.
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
    LegendDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
