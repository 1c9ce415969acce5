/*
 * Base for a loading screen that fetches the property's categories, locations and beacons, the
 * building's destinations and the map image list, each into a static field of AppController. Every
 * getter first checks its field: if the field is already set, the matching ready callback runs at
 * once, so data is downloaded only while its field is still null. Otherwise the request is queued,
 * and the ready callback fires later, only after the field has been filled. Every failure in every
 * getter goes to the single onNetworkingFailure callback, so a subclass cannot tell which load
 * failed. The getters need the API clients built in onCreate, so they must be called after
 * super.onCreate.
 */
package com.evvolix.marriottworldcenterwayfinding.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiDeployInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiMapsApiInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiWayFindingProInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetBeacons;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetCategories;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetDestinations;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetLocations;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.evvolix.marriottworldcenterwayfinding.utility.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseLoadingActivity extends AppCompatActivity implements AppConfig {
  public CommonUtils commonUtils;
  public ApiDeployInterface mApiDeployInterface = null;
  public ApiMapsApiInterface mApiMapsApiInterface = null;
  public ApiWayFindingProInterface mApiWayFindingProInterface = null;

  public abstract void onCategoriesReady();

  public abstract void onLocationsReady();

  public abstract void onBeaconsReady();

  /**
   * Shared by every getter for transport errors, missing bodies, false success flags and
   * unreadable map data.
   */
  public abstract void onNetworkingFailure();

  public abstract void onDestinationsReady();

  public abstract void onMapImageUrlsReady();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    commonUtils = CommonUtils.getInstance();
    // There is one client per backend: deploy, the maps API used for categories, locations and
    // beacons, and the way-finding service used for destinations and map images.
    mApiDeployInterface = ApiClient.getDeployClient().create(ApiDeployInterface.class);
    mApiMapsApiInterface = ApiClient.getMapsApiClient().create(ApiMapsApiInterface.class);
    mApiWayFindingProInterface = ApiClient.getWayFindingProClient().create(ApiWayFindingProInterface.class);
  }

  /**
   * Categories, locations and beacons are all requested with the same PROPERTY_ID.
   */
  public void getCategories() {
    // A non-null cached list skips the request, and the ready callback runs before this method
    // returns.
    if (AppController.categories != null) {
      onCategoriesReady();
    } else {
      Call<ResponseGetCategories> call = mApiMapsApiInterface.get_categories(PROPERTY_ID);
      call.enqueue(new Callback<ResponseGetCategories>() {
        @Override
        public void onResponse(@NonNull Call<ResponseGetCategories> call, @NonNull Response<ResponseGetCategories> response) {
          // An error status (no body) or a reply with a false success flag goes to
          // onNetworkingFailure, the same callback used for transport errors.
          if (response.body() == null) { onNetworkingFailure(); return; }
          if (response.body().getSuccess()) {
            // The list is stored before onCategoriesReady is called, so the callback can read it
            // from AppController.
            AppController.categories = response.body().getDataCategory().getCategories();
            onCategoriesReady();
          } else {
            onNetworkingFailure();
          }
          // The server's message is logged at error level on both branches, success included.
          Log.e(TAG, response.body().getMessage());
        }

        @Override
        public void onFailure(@NonNull Call<ResponseGetCategories> call, @NonNull Throwable t) {
          onNetworkingFailure();
        }
      });
    }
  }

  public void getLocations() {
    if (AppController.locations != null) {
      onLocationsReady();
    } else {
      Call<ResponseGetLocations> call = mApiMapsApiInterface.get_locations(PROPERTY_ID);
      call.enqueue(new Callback<ResponseGetLocations>() {
        @Override
        public void onResponse(Call<ResponseGetLocations> call, Response<ResponseGetLocations> response) {
          if (response.body() == null) { onNetworkingFailure(); return; }
          if (response.body().getSuccess()) {
            AppController.locations = response.body().getDataLocation().getLocations();
            // Both the list and the base URL for location images are filled before
            // onLocationsReady runs.
            AppController.locationImageBaseUrl = response.body().getDataLocation().getImageUrl().getLocations();
            onLocationsReady();
          } else {
            onNetworkingFailure();
          }
          Log.e(TAG, response.body().getMessage());
        }

        @Override
        public void onFailure(Call<ResponseGetLocations> call, Throwable t) {
          onNetworkingFailure();
        }
      });
    }
  }

  public void getBeacons() {
    if (AppController.beacons != null) {
      onBeaconsReady();
    } else {
      Call<ResponseGetBeacons> call = mApiMapsApiInterface.get_beacons(PROPERTY_ID);
      call.enqueue(new Callback<ResponseGetBeacons>() {
        @Override
        public void onResponse(Call<ResponseGetBeacons> call, Response<ResponseGetBeacons> response) {
          if (response.body() == null) { onNetworkingFailure(); return; }
          if (response.body().getSuccess()) {
            // Beacons go to AppController.beacons only when the success flag is true. A false flag
            // leaves the field null, so the next call repeats the request.
            AppController.beacons = response.body().getDataBeacons().getBeacons();
            onBeaconsReady();
          } else {
            onNetworkingFailure();
          }
          Log.e(TAG, response.body().getMessage());
        }

        @Override
        public void onFailure(Call<ResponseGetBeacons> call, Throwable t) {
          onNetworkingFailure();
        }
      });
    }
  }

  /**
   * Unlike the other getters, this one checks no success flag in the reply, only that it has a body.
   */
  public void getDestinations() {
    if (AppController.destinations != null) {
      onDestinationsReady();
    } else {
      // Destinations come from the way-finding service keyed by BUILDING_ID, not by PROPERTY_ID
      // like the maps calls.
      Call<ResponseGetDestinations> call = mApiWayFindingProInterface.get_destinations("YOUR_WAYFINDING_TOKEN", BUILDING_ID);
      call.enqueue(new Callback<ResponseGetDestinations>() {
        @Override
        public void onResponse(Call<ResponseGetDestinations> call, Response<ResponseGetDestinations> response) {
          // Any HTTP reply reaches onResponse. An error status has no body and fails; otherwise the
          // destination list is stored as received.
          if (response.body() == null) { onNetworkingFailure(); return; }
          // If the body carries a null list, the field stays null, so the next call will request
          // again even though onDestinationsReady already ran.
          AppController.destinations = response.body().getDestinations();
          onDestinationsReady();
        }

        @Override
        public void onFailure(Call<ResponseGetDestinations> call, Throwable t) {
          onNetworkingFailure();
        }
      });
    }
  }

  public void getMapImageUrls() {
    if (AppController.mapImageUrls != null) {
      onMapImageUrlsReady();
    } else {
      // The body is requested as raw text: the JSON array is cut out of it by hand before Gson
      // parses it.
      Call<ResponseBody> call = mApiWayFindingProInterface.get_map_image_urls("YOUR_WAYFINDING_TOKEN");
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          // Any exception while reading or parsing (no body, no brackets, malformed JSON) is printed
          // and reported to onNetworkingFailure.
          try {
            //create json array
            String strXml = response.body().string();
            // Keeps everything from the first '[' through the last ']', e.g. "data=[{...},{...}];"
            // becomes "[{...},{...}]", so text before and after the array is dropped.
            String jsonString = strXml.substring(strXml.indexOf("["), strXml.lastIndexOf("]") + 1);
            //parse into array of MapImageUrls object
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<MapImageUrl>, which a
            // plain class literal would lose to erasure.
            Type type = new TypeToken<List<MapImageUrl>>() {
            }.getType();
            // An array with no elements yields an empty list, which is non-null and is therefore
            // cached like a full one.
            AppController.mapImageUrls = gson.fromJson(jsonString, type);
            onMapImageUrlsReady();
          } catch (Exception e) { e.printStackTrace(); onNetworkingFailure(); }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          onNetworkingFailure();
        }
      });
    }
  }
}
