/*
 * Base for dialog fragments that gives each subclass the shared helper singletons and a dimmed,
 * non-cancellable spinner. All are set up in onCreate, so subclasses should use them only after
 * super.onCreate has run.
 */
package com.evvolix.marriottworldcenterwayfinding.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.utility.CommonUtils;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;

public abstract class BaseDialogFragment extends DialogFragment implements AppConfig {
  public CommonUtils commonUtils = null;
  public MWCUtils mwcUtils = null;
  public KProgressHUD progressHUD = null;

  private Context mContext;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The context is taken here because the fragment is already attached when onCreate runs, and
    // the spinner is built against it.
    mContext = getContext();
    progressHUD = KProgressHUD.create(mContext)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(false)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f);
    commonUtils = CommonUtils.getInstance();
    mwcUtils = MWCUtils.getInstance();
  }
}
