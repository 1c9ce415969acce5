/*
 * The two-argument constructor does the binding, and the one-argument form only passes the decor
 * view as root. The binding holds the activity and the close button until unbind. unbind nulls
 * imageView and detaches the button's listener, and it can run only once: a second call throws
 * IllegalStateException.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Binds ShowImageActivity's image view and sends the close button's clicks to onClose.
 */
public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View closeButton;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no image_view or that view is not an
    // ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose'");
    closeButton = view;
    // The debouncing listener ignores clicks that follow quickly on one another, so rapid taps
    // reach onClose once.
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
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Detaching the listener frees the activity from the button's anonymous listener once bindings
    // are cleared.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
