/*
 * Connects ViewOnMapDialogFragment to its inflated layout. The constructor finds the required map
 * view, casts it into mMapImageView and routes its clicks to onMap, and unbind undoes both.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvolix.marriottworldcenterwayfinding.R;

public class ViewOnMapDialogFragment_ViewBinding implements Unbinder {
  private ViewOnMapDialogFragment target;

  /**
   * Keeps the map view so unbind can remove its click listener after mMapImageView is cleared.
   */
  private View view2131230872;

  @UiThread
  public ViewOnMapDialogFragment_ViewBinding(final ViewOnMapDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.map_image_view, "field 'mMapImageView' and method 'onMap'");
    target.mMapImageView = Utils.castView(view, R.id.map_image_view, "field 'mMapImageView'", PhotoView.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewOnMapDialogFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapImageView = null;

    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
