/*
 * Binds TutorialDialogFragment's image and close button when the view is created, and releases
 * both in unbind; a second unbind throws.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Binds the tutorial image and sends the close button's clicks to onClose.
 */
public class TutorialDialogFragment_ViewBinding implements Unbinder {
  private TutorialDialogFragment target;

  private View closeButton;

  @UiThread
  public TutorialDialogFragment_ViewBinding(final TutorialDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tutorial_image_view is missing or is not an ImageView.
    target.mTutorialImageView = Utils.findRequiredViewAsType(source, R.id.tutorial_image_view, "field 'mTutorialImageView'", ImageView.class);
    // Also throws if close_button is missing; the message names onClose.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose'");
    closeButton = view;
    // The listener debounces, so a double tap writes the preference and dismisses once.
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
    TutorialDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    // Nulling the field lets the old image view be released.
    target.mTutorialImageView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
