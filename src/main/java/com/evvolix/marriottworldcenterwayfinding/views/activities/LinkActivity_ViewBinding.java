/*
 * The two-argument constructor does the binding, and the one-argument form only supplies the decor
 * view as root. The binding keeps the activity and the close button until unbind. unbind clears
 * the web view field and the button's listener, and throws IllegalStateException if called again.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Binds LinkActivity's WebView and sends the close button's clicks to onClose.
 */
public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  /**
   * Held so unbind can detach the click listener it set.
   */
  private View closeButton;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks web_view or that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClose'");
    closeButton = view;
    // ButterKnife's debouncing listener drops clicks that follow quickly on another, so a double
    // tap calls onClose once.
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
    LinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Removing the listener stops the button from referencing the activity through the anonymous
    // listener after unbind.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
