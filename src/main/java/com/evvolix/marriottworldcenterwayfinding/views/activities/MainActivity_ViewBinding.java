/*
 * Connects MainActivity's bound fields and click handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each required view, assigns eight view fields on the
 * activity, and attaches a debouncing click listener to sixteen views, each forwarding to one of
 * the activity's handler methods. Each clicked view is kept in its own field so that unbind can
 * later detach its listener. unbind clears the activity's fields and those listeners, and a second
 * call throws.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind uses null here to tell that bindings were already
   * cleared.
   */
  private MainActivity target;

  /**
   * This and the fifteen fields below each keep one clickable view so unbind can remove its
   * listener; none of them is read anywhere else.
   */
  private View view2131230855;

  private View view2131230806;

  private View view2131230807;

  private View view2131230810;

  private View view2131230808;

  private View view2131230805;

  private View view2131230803;

  private View view2131230801;

  private View view2131230800;

  private View view2131230804;

  private View view2131230901;

  private View view2131230814;

  private View view2131230813;

  private View view2131230816;

  private View view2131230812;

  private View view2131230815;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only an activity given, views are looked up from its window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or of the wrong class; the quoted field
    // name goes into that error message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", LinearLayout.class);
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mContentFrame'", FrameLayout.class);
    target.mLeftNavigationView = Utils.findRequiredViewAsType(source, R.id.left_navigation_view, "field 'mLeftNavigationView'", NavigationView.class);
    target.mRightNavigationView = Utils.findRequiredViewAsType(source, R.id.right_navigation_view, "field 'mRightNavigationView'", NavigationView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.drawer_left_search_view, "field 'searchView'", SearchView.class);
    target.mGeneralInfoContainer = Utils.findRequiredViewAsType(source, R.id.drawer_left_general_info_container, "field 'mGeneralInfoContainer'", LinearLayout.class);
    target.handicapAccessibleDirectionsOnlySwitch = Utils.findRequiredViewAsType(source, R.id.drawer_right_handicap_accessible_directions_only, "field 'handicapAccessibleDirectionsOnlySwitch'", SwitchCompat.class);
    // findRequiredView throws when the view is absent, so every clickable item must exist in the
    // layout that onCreate sets.
    view = Utils.findRequiredView(source, R.id.left_menu_image_button, "method 'onLeftMenu'");
    view2131230855 = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap runs onLeftMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftMenu();
      }
    });
    // The left-drawer items here and through the feedback item all go to onDrawerLeft with the
    // tapped view, whose tag the activity reads as a menu index.
    view = Utils.findRequiredView(source, R.id.drawer_left_navigate, "method 'onDrawerLeft'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_near_me, "method 'onDrawerLeft'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_view_map, "method 'onDrawerLeft'");
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_qr_code, "method 'onDrawerLeft'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_meeting, "method 'onDrawerLeft'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_get_social, "method 'onDrawerLeft'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_general_info, "method 'onDrawerLeft'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_left_feedback, "method 'onDrawerLeft'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLeft(p0);
      }
    });
    // This item goes to onGeneralInfo instead of onDrawerLeft, so it toggles the sub-list and does
    // not pass a menu index.
    view = Utils.findRequiredView(source, R.id.drawer_left_info, "method 'onGeneralInfo'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneralInfo();
      }
    });
    // Mirrors the left menu button: it opens or closes the right drawer through onRightMenu.
    view = Utils.findRequiredView(source, R.id.right_menu_image_button, "method 'onRightMenu'");
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightMenu();
      }
    });
    // Each right-drawer item from here down calls onDrawerRightButton with the tapped view, so its
    // tag picks the action in performMenuAction.
    view = Utils.findRequiredView(source, R.id.drawer_right_share_location, "method 'onDrawerRightButton'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerRightButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_right_save_location, "method 'onDrawerRightButton'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerRightButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_right_view_my_saved_locations, "method 'onDrawerRightButton'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerRightButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_right_notifications_alerts, "method 'onDrawerRightButton'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerRightButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_right_user_settings, "method 'onDrawerRightButton'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerRightButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The null check makes unbind usable once; a second call throws IllegalStateException and
    // changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the layout; any code that reads
    // them afterwards gets null.
    target.mDrawerLayout = null;
    target.mMainContent = null;
    target.mContentFrame = null;
    target.mLeftNavigationView = null;
    target.mRightNavigationView = null;
    target.searchView = null;
    target.mGeneralInfoContainer = null;
    target.handicapAccessibleDirectionsOnlySwitch = null;

    // Each stored view has its click listener removed before its field is cleared, so a later tap
    // no longer reaches the activity.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
