/*
 * Fragment version of the route request in the base activity. onCreate builds the helpers, a
 * non-cancellable spinner and the route-service client, and getPath uses all three, so it must run
 * after super.onCreate. A reply with path data is written to the static AppController.routePath
 * before onPathReady fires, and an empty reply or a failed request calls onDataFailure. The result
 * is shared app-wide, so whichever successful request finishes last decides the stored route.
 */
package com.evvolix.marriottworldcenterwayfinding.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiWayFindingProInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetPath;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.utility.CommonUtils;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseFragment extends Fragment implements AppConfig {
  public CommonUtils commonUtils = null;
  public MWCUtils mwcUtils;
  public ApiWayFindingProInterface apiWayFindingProInterface = null;
  public KProgressHUD progressHUD = null;
  /**
   * Captured in onCreate; getPath reads the accessibility preference through this saved context
   * rather than asking the fragment again.
   */
  private Context mContext;

  public abstract void onPathReady();

  public abstract void onDataFailure();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = getContext();
    //progress hud
    progressHUD = KProgressHUD.create(mContext)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(false)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f);
    commonUtils = CommonUtils.getInstance();
    mwcUtils = MWCUtils.getInstance();
    apiWayFindingProInterface = ApiClient.getWayFindingProClient().create(ApiWayFindingProInterface.class);
  }

  /**
   * Coordinates travel as "x,y" text next to each point's floor number, e.g. x 30 and y 12 become
   * "30,12".
   */
  public void getPath(Destination startDestination, Destination endDestination) {
    //Getting Path
    Call<ResponseGetPath> call = apiWayFindingProInterface.get_path
        (
            "YOUR_WAYFINDING_TOKEN",
            BUILDING_ID,
            startDestination.getFloorNumber(),
            startDestination.getX() + "," + startDestination.getY(),
            endDestination.getFloorNumber(),
            endDestination.getX() + "," + endDestination.getY(),
            commonUtils.getBooleanFromSharedPreference(mContext, "handicapAccessibleDirectionsOnly")
        );
    // Shown before queuing. Each callback dismisses it before branching, so it is cleared on
    // success, on an empty reply and on failure alike.
    progressHUD.setLabel("Calculating Route").show();
    call.enqueue(new Callback<ResponseGetPath>() {
      @Override
      public void onResponse(@NonNull Call<ResponseGetPath> call, @NonNull Response<ResponseGetPath> response) {
        progressHUD.dismiss();
        // A body that lacks path data is treated like a failed request.
        if(response.body()!=null && response.body().getDataPaths()!=null) {
          AppController.routePath = response.body().getDataPaths();
          onPathReady();
        }else {
          onDataFailure();
        }
      }

      @Override
      public void onFailure(Call<ResponseGetPath> call, Throwable t) {
        progressHUD.dismiss();
        onDataFailure();
      }
    });
  }
}
