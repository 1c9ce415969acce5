/*
 * Connects DetailActivity's four view fields and three click handlers to views in its layout, and
 * undoes that in unbind. The one-argument constructor uses the activity window's decor view as the
 * root for every lookup. Each required lookup fails if its view id is missing from that root. The
 * three clicked views are kept in fields so unbind can remove their listeners.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View view2131230749;

  private View view2131230974;

  private View view2131230905;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Looking views up under the decor view needs setContentView to have run already, as
    // DetailActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.location_text_view, "field 'mLocationTextView'", TextView.class);
    target.mDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_recycler_view, "field 'mDetailsRecyclerView'", RecyclerView.class);
    // Debouncing listeners drop a click that arrives right after another one, so a quick double
    // tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.back_image_button, "method 'onLeftBack'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_on_map_btn, "method 'onViewOnMap'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.route_me_btn, "method 'onRouteMe'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteMe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mHeaderImageView = null;
    target.mLocationTextView = null;
    target.mDetailsRecyclerView = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
