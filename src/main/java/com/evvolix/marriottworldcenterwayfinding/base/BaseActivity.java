/*
 * Base for activities that request a walking route between two destinations and report the outcome
 * to the subclass. onCreate builds the shared helpers, the route-service client and a
 * non-cancellable spinner, and getPath uses all of them, so a subclass must let super.onCreate run
 * before calling it. A successful reply is stored in the static AppController.routePath before
 * onPathReady is called, so the subclass reads the route from there. An empty reply or a failed
 * request calls onDataFailure instead.
 */
package com.evvolix.marriottworldcenterwayfinding.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiMapsApiInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiWayFindingProInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetPath;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.utility.CommonUtils;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity implements AppConfig {
  public KProgressHUD progressHUD = null;
  public CommonUtils commonUtils;
  public MWCUtils mwcUtils;

  /**
   * Called on a reply whose body holds path data, after AppController.routePath has been replaced.
   */
  public abstract void onPathReady();

  /**
   * Called when the reply has no body or no path data, or when the request itself failed.
   */
  public abstract void onDataFailure();

  public ApiMapsApiInterface mApiMapsApiInterface = null;
  public ApiWayFindingProInterface apiWayFindingProInterface = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    commonUtils = CommonUtils.getInstance();
    mwcUtils = MWCUtils.getInstance();
    mApiMapsApiInterface = ApiClient.getMapsApiClient().create(ApiMapsApiInterface.class);
    apiWayFindingProInterface = ApiClient.getWayFindingProClient().create(ApiWayFindingProInterface.class);
    //progress hud
    progressHUD = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(false)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f);
  }

  /**
   * Each point is sent as its floor number plus an "x,y" string, e.g. x 120 and y 45 become
   * "120,45". The last argument is the accessibility flag read through commonUtils under the key
   * handicapAccessibleDirectionsOnly.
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
            commonUtils.getBooleanFromSharedPreference(this, "handicapAccessibleDirectionsOnly")
        );
    // The spinner goes up before the call is queued, and both callbacks dismiss it first, so it is
    // taken down however the request ends.
    progressHUD.setLabel("Calculating Route").show();
    call.enqueue(new retrofit2.Callback<ResponseGetPath>() {
      @Override
      public void onResponse(@NonNull Call<ResponseGetPath> call, @NonNull Response<ResponseGetPath> response) {
        progressHUD.dismiss();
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
