/*
 * Binds NavigateFragment to its layout. The constructor looks up eight required views by id and
 * casts each into its field. It also attaches click listeners on four buttons that call onFloor,
 * onCenter, onFindMyRoom and onBack. Each button view is kept in a field so unbind can detach its
 * listener. unbind nulls every bound field and may run only once.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvolix.marriottworldcenterwayfinding.R;

public class NavigateFragment_ViewBinding implements Unbinder {
  private NavigateFragment target;

  /**
   * These four fields hold the floor, center, find-my-room and back buttons, in declaration order,
   * and are used only by unbind.
   */
  private View view2131230833;

  private View view2131230773;

  private View view2131230829;

  private View view2131230748;

  @UiThread
  public NavigateFragment_ViewBinding(final NavigateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error message.
    target.mMapImageView = Utils.findRequiredViewAsType(source, R.id.map_image_view, "field 'mMapImageView'", PhotoView.class);
    target.mFloorTextView = Utils.findRequiredViewAsType(source, R.id.floor_text_view, "field 'mFloorTextView'", TextView.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
    target.mSubContainer = Utils.findRequiredViewAsType(source, R.id.sub_container, "field 'mSubContainer'", LinearLayout.class);
    target.mMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mMainRecyclerView'", RecyclerView.class);
    target.mSubRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_recycler_view, "field 'mSubRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mCategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.category_name_text_view, "field 'mCategoryNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floor_image_btn, "method 'onFloor'");
    view2131230833 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloor();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_image_btn, "method 'onCenter'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_my_room_btn, "method 'onFindMyRoom'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindMyRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view2131230748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigateFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views from this layout after unbinding.
    target.mMapImageView = null;
    target.mFloorTextView = null;
    target.mMainContainer = null;
    target.mSubContainer = null;
    target.mMainRecyclerView = null;
    target.mSubRecyclerView = null;
    target.mSearchView = null;
    target.mCategoryNameTextView = null;

    // Listeners are removed from the kept button views before those references are dropped.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230748.setOnClickListener(null);
    view2131230748 = null;
  }
}
