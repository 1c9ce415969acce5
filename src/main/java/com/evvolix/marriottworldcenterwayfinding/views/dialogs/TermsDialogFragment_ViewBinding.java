/*
 * Binds TermsDialogFragment's WebView and accept button when the view is created, and releases
 * both in unbind, which may run only once.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Binds the terms WebView and sends the accept button's clicks to onAccept.
 */
public class TermsDialogFragment_ViewBinding implements Unbinder {
  private TermsDialogFragment target;

  private View acceptButton;

  @UiThread
  public TermsDialogFragment_ViewBinding(final TermsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // Also throws if accept_button is missing; the message names onAccept.
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onAccept'");
    acceptButton = view;
    // The listener debounces, so a double tap stores the flag and dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from holding the WebView after unbind.
    target.mWebView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
  }
}
