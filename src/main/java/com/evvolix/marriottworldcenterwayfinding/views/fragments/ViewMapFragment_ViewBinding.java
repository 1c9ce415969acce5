/*
 * Connects the fragment's map and floor-label fields to views in its inflated layout, and routes
 * clicks on the floor and center buttons to onFloor and onCenter. The constructor does the binding
 * once. unbind clears those fields and listeners, and a second unbind throws.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvolix.marriottworldcenterwayfinding.R;

public class ViewMapFragment_ViewBinding implements Unbinder {
  private ViewMapFragment target;

  private View floorImageButton;

  private View centerImageButton;

  @UiThread
  public ViewMapFragment_ViewBinding(final ViewMapFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the text
    // names the field or method involved.
    target.mMapImageView = Utils.findRequiredViewAsType(source, R.id.view_map_photo_view, "field 'mMapImageView'", PhotoView.class);
    target.mFloorTextView = Utils.findRequiredViewAsType(source, R.id.floor_text_view, "field 'mFloorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floor_image_btn, "method 'onFloor'");
    floorImageButton = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFloor();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_image_btn, "method 'onCenter'");
    centerImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewMapFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.mMapImageView = null;
    target.mFloorTextView = null;

    floorImageButton.setOnClickListener(null);
    floorImageButton = null;
    centerImageButton.setOnClickListener(null);
    centerImageButton = null;
  }
}
