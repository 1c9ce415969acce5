/*
 * The constructor writes the found web view into the target's field; unbind nulls that field and
 * the stored target, so a second unbind throws.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Binds only mWebView. ButterKnife also uses it for MeetingsAndEventsFragment and SocialFragment,
 * which have no binding of their own.
 */
public class GeneralInformationFragment_ViewBinding implements Unbinder {
  private GeneralInformationFragment target;

  @UiThread
  public GeneralInformationFragment_ViewBinding(GeneralInformationFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException when the inflated layout has no web_view id or that view is not
    // a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
