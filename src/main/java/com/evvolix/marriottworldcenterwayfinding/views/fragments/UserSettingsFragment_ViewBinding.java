/*
 * Binds UserSettingsFragment's handicapSwitch to the required SwitchCompat in the given layout,
 * failing if it is missing or has another type. unbind clears it once, and a second unbind throws.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolix.marriottworldcenterwayfinding.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {
  private UserSettingsFragment target;

  @UiThread
  public UserSettingsFragment_ViewBinding(UserSettingsFragment target, View source) {
    this.target = target;

    target.handicapSwitch = Utils.findRequiredViewAsType(source, R.id.handicap_switch, "field 'handicapSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handicapSwitch = null;
  }
}
