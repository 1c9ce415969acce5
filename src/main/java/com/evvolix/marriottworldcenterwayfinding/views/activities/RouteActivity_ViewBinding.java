/*
 * Connects a RouteActivity to its layout and later disconnects it. The constructor looks up each
 * required view under the given root and stores it in the activity's fields. It attaches click
 * handlers that call the activity's methods and loads two drawables into the activity. The view
 * fields here keep only the clickable views so that unbind can detach their listeners. Build this
 * only after the activity's content view exists, because a missing view makes a lookup throw;
 * unbind may run once, and a second call throws.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvolix.marriottworldcenterwayfinding.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  /**
   * Each of these fields holds one clickable view from the constructor, kept only so unbind can
   * clear its listener; the number in the name is just part of the identifier.
   */
  private View view2131230796;

  private View view2131230789;

  private View view2131230880;

  private View view2131230924;

  private View view2131230857;

  private View view2131230833;

  private View view2131230904;

  private View view2131230779;

  private View view2131230890;

  private View view2131230898;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content.
   */
  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteActivity_ViewBinding(final RouteActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception thrown when the id is absent or the
    // view is not a PhotoView.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    // Views that need both a field and a click handler are found once as plain Views and then
    // cast, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.destination_image_button, "field 'destinationImageButton' and method 'onDestinationImage'");
    target.destinationImageButton = Utils.castView(view, R.id.destination_image_button, "field 'destinationImageButton'", FancyButton.class);
    view2131230796 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onDestinationImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.departure_image_button, "field 'departureImageButton' and method 'onDepartureImage'");
    target.departureImageButton = Utils.castView(view, R.id.departure_image_button, "field 'departureImageButton'", ImageButton.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_button, "field 'nextStepButton' and method 'onNextStep'");
    target.nextStepButton = Utils.castView(view, R.id.next_step_button, "field 'nextStepButton'", FancyButton.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_feedback_button, "field 'sendFeedbackButton' and method 'onSendFeedback'");
    target.sendFeedbackButton = Utils.castView(view, R.id.send_feedback_button, "field 'sendFeedbackButton'", FancyButton.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFeedback();
      }
    });
    target.floorTextView = Utils.findRequiredViewAsType(source, R.id.floor_text_view, "field 'floorTextView'", TextView.class);
    target.ratingBarContainer = Utils.findRequiredViewAsType(source, R.id.rating_bar_container, "field 'ratingBarContainer'", LinearLayout.class);
    target.buttonBarContainer = Utils.findRequiredViewAsType(source, R.id.button_bar_container, "field 'buttonBarContainer'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", SimpleRatingBar.class);
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_dirction, "field 'ivDirection'", ImageView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.stepNumberTextView = Utils.findRequiredViewAsType(source, R.id.step_number_text_view, "field 'stepNumberTextView'", TextView.class);
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.step_text_view, "field 'stepTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The legend, floor, rotate, close, previous-step and resize views get only a click handler;
    // the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.legend_button, "method 'onLegend'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegend();
      }
    });
    view = Utils.findRequiredView(source, R.id.floor_image_btn, "method 'onFloor'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloor();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_button, "method 'onRotate'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.prev_step_button, "method 'onPrevStep'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.resize_image_view, "method 'onResize'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResize();
      }
    });

    // The drawables come from the context of the search root, so they follow that context's theme
    // and resources.
    Context context = source.getContext();
    target.drawableDestinationMarker = ContextCompat.getDrawable(context, R.drawable.ic_destination_marker);
    // Only unbind is told to clear view fields, so these two drawables stay set on the activity
    // after unbinding.
    target.drawableDottedLine = ContextCompat.getDrawable(context, R.drawable.dotted);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared before any other work, so a second call finds null and
    // throws instead of clearing twice.
    RouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views that belong to a torn-down
    // layout.
    target.mPhotoView = null;
    target.destinationImageButton = null;
    target.departureImageButton = null;
    target.nextStepButton = null;
    target.sendFeedbackButton = null;
    target.floorTextView = null;
    target.ratingBarContainer = null;
    target.buttonBarContainer = null;
    target.mRatingBar = null;
    target.ivDirection = null;
    target.tvDirection = null;
    target.stepNumberTextView = null;
    target.stepTextView = null;
    target.mRecyclerView = null;

    // Each anonymous listener holds the target, so its listener is removed before the view
    // reference is dropped.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
