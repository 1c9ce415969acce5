/*
 * Saves, lists and shares the user's current position, where the position is the beacon in
 * GimbalModel's latest sighting. The public entry points first check that the sighting has a
 * beacon with an identifier. They then ask the maps API for that beacon's details by property id
 * and beacon id, showing a progress HUD that is dismissed in both callbacks. A successful response
 * is turned into a JSON string, added to a string set in this activity's private preferences, and
 * followed by a dialog. A network failure shows the not-found dialog, while a response without
 * body or data is only logged. viewSavedLocations reads the same string set back for its dialog.
 */
package com.evvolix.marriottworldcenterwayfinding.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiMapsApiInterface;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseSimpleBeacon;
import com.evvolix.marriottworldcenterwayfinding.gimbal.GimbalModel;
import com.evvolix.marriottworldcenterwayfinding.models.DataBeacon;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationNotFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationSaved;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentNotBeaconFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentShareLocation;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentViewSavedLocations;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLocationsManager     {

    /**
     * Supplies the HUD's context, the activity-scoped preferences used by getPreferences and the
     * fragment manager that shows every dialog.
     */
    Activity activity;
    /**
     * Preference key for the string set that holds one JSON string per saved beacon.
     */
    public static final String SAVED_LOCATIONS  = "SAVED_LOCATIONS";

    public ApiMapsApiInterface mApiMapsApiInterface = null;
    /**
     * Shared by all three requests; each request sets its label again before showing it.
     */
    public KProgressHUD progressHUD = null;
    private DialogFragmentShareLocation dialogShareLocation;
    private DialogFragmentLocationSaved dialogLocationSaved;
    private DialogFragmentLocationNotFound dialogLocationNotFound;
    private DialogFragmentNotBeaconFound dialogNotBeaconFound;
    private DialogFragmentViewSavedLocations dialogViewSavedLocations;
    /**
     * Requests read the beacon id from this field, while the public checks call
     * GimbalModel.getInstance() again.
     */
    private final GimbalModel gimbalModel;


    /**
     * Builds the API interface and the HUD once per manager. The HUD is not cancellable, so it
     * stays up until a callback dismisses it.
     */
    public MyLocationsManager(Activity activity) {
        this.activity = activity;
        gimbalModel = GimbalModel.getInstance();
        mApiMapsApiInterface = ApiClient.getMapsApiClient().create(ApiMapsApiInterface.class);

        progressHUD = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }


    /**
     * Makes no request unless the sighting, its beacon and the beacon identifier are all non-null;
     * otherwise it shows the unsuccessful dialog right away.
     */
    public void saveLocation() {
        if (GimbalModel.getInstance().getBeaconSighting() != null && GimbalModel.getInstance().getBeaconSighting().getBeacon() != null && GimbalModel.getInstance().getBeaconSighting().getBeacon().getIdentifier() != null) {
            saveCurrentLocation();
        } else {
            showUnsuccessfulDialog();
        }
    }

    /**
     * The dialog gets null rather than an empty set when nothing has been saved yet.
     */
    public void viewSavedLocations() {
        dialogViewSavedLocations = new DialogFragmentViewSavedLocations();
        dialogViewSavedLocations.onAttach(activity);
        dialogViewSavedLocations.setArguments(getListOfSavedLocations());
        dialogViewSavedLocations.show(activity.getFragmentManager(), "");
    }

    /**
     * On success this both shares and stores the beacon, because shareCurrentLocation also writes
     * it to preferences.
     */
    public void shareLocation() {
        if (GimbalModel.getInstance().getBeaconSighting() != null && GimbalModel.getInstance().getBeaconSighting().getBeacon() != null && GimbalModel.getInstance().getBeaconSighting().getBeacon().getIdentifier() != null) {
            shareCurrentLocation();
        } else {
            showUnsuccessfulDialog();
        }
    }

    /**
     * A missing beacon here shows the no-beacon dialog instead of the unsuccessful dialog used by
     * save and share.
     */
    public void nearMeLocations() {
        if (GimbalModel.getInstance().getBeaconSighting() != null && GimbalModel.getInstance().getBeaconSighting().getBeacon() != null && GimbalModel.getInstance().getBeaconSighting().getBeacon().getIdentifier() != null) {
            nearLocationsFromMe();
        } else {
            showNotFoundBeaconDialog();
        }
    }

    /**
     * Runs asynchronously; the dialogs appear only when the response arrives.
     */
    private void shareCurrentLocation() {
        String beaconId = gimbalModel.getBeaconId();
        Call<ResponseSimpleBeacon> call = mApiMapsApiInterface.get_simple_beacon(AppConfig.PROPERTY_ID, beaconId);
        progressHUD.setLabel("Loading...").show();
        call.enqueue(new Callback<ResponseSimpleBeacon>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSimpleBeacon> call, @NonNull Response<ResponseSimpleBeacon> response) {
                progressHUD.dismiss();
                // Retrofit gives a null body for non-2xx responses. That case is only logged, so
                // the HUD closes without any dialog.
                if (response.body() != null && response.body().getDataBeacon() != null) {
                    String beaconName = response.body().getDataBeacon().getFriendly_name();
                    saveLocationToPreferences(response.body().getDataBeacon());
                    showDialogShareLocation(beaconName);
                } else {
                    Log.d("MWC", "response.body of simple beacon is null");
                }
            }

            @Override
            public void onFailure(Call<ResponseSimpleBeacon> call, Throwable t) {
                progressHUD.dismiss();
                showUnsuccessfulDialog();
            }
        });
    }

    /**
     * Sends the same request and handles the response the same way as shareCurrentLocation: it
     * stores the beacon and shows the share dialog.
     */
    private void nearLocationsFromMe() {
        String beaconId = gimbalModel.getBeaconId();
        Call<ResponseSimpleBeacon> call = mApiMapsApiInterface.get_simple_beacon(AppConfig.PROPERTY_ID, beaconId);
        progressHUD.setLabel("Loading...").show();
        call.enqueue(new Callback<ResponseSimpleBeacon>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSimpleBeacon> call, @NonNull Response<ResponseSimpleBeacon> response) {
                progressHUD.dismiss();
                if (response.body() != null && response.body().getDataBeacon() != null) {
                    String beaconName = response.body().getDataBeacon().getFriendly_name();
                    saveLocationToPreferences(response.body().getDataBeacon());
                    showDialogShareLocation(beaconName);
                } else {
                    Log.d("MWC", "response.body of simple beacon is null");
                }
            }

            @Override
            public void onFailure(Call<ResponseSimpleBeacon> call, Throwable t) {
                progressHUD.dismiss();
                showUnsuccessfulDialog();
            }
        });
    }


    private Set<String> getListOfSavedLocations() {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        return sharedPref.getStringSet(SAVED_LOCATIONS, null);
    }


    private void showDialogShareLocation(String name) {
        dialogShareLocation = new DialogFragmentShareLocation();
        dialogShareLocation.onAttach(activity);
        dialogShareLocation.setArguments(name); //put any string to be shown in dialog
        dialogShareLocation.show(activity.getFragmentManager(), "");
    }

    /**
     * The dialog's setArguments takes the date-time first and then the name, the reverse of this
     * method's parameters.
     */
    private void showDialogLocationSaved(String name, String dateTime) {
        dialogLocationSaved = new DialogFragmentLocationSaved();
        dialogLocationSaved.onAttach(activity);
        dialogLocationSaved.setArguments(dateTime, name);
        dialogLocationSaved.show(activity.getFragmentManager(), "");
    }

    private void showUnsuccessfulDialog() {
        dialogLocationNotFound = new DialogFragmentLocationNotFound();
        dialogLocationNotFound.onAttach(activity);
        dialogLocationNotFound.show(activity.getFragmentManager(), "");
    }

    private void showNotFoundBeaconDialog() {
        dialogNotBeaconFound = new DialogFragmentNotBeaconFound();
        dialogNotBeaconFound.onAttach(activity);
        dialogNotBeaconFound.show(activity.getFragmentManager(), "");
    }

    /**
     * The timestamp in the saved dialog is taken when the response arrives, not when the user
     * asked to save.
     */
    private void saveCurrentLocation() {
        String beaconId = gimbalModel.getBeaconId();
        Call<ResponseSimpleBeacon> call = mApiMapsApiInterface.get_simple_beacon(AppConfig.PROPERTY_ID, beaconId);
        progressHUD.setLabel("Loading...").show();
        call.enqueue(new Callback<ResponseSimpleBeacon>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSimpleBeacon> call, @NonNull Response<ResponseSimpleBeacon> response) {
                progressHUD.dismiss();
                if (response.body() != null && response.body().getDataBeacon() != null) {
                    String beaconName = response.body().getDataBeacon().getFriendly_name();
                    saveLocationToPreferences(response.body().getDataBeacon());
                    showDialogLocationSaved(beaconName, getCurrentTimeAndDate());
                } else {
                    Log.d("MWC", "response.body of simple beacon is null");
                }

            }

            @Override
            public void onFailure(Call<ResponseSimpleBeacon> call, Throwable t) {
                progressHUD.dismiss();
                showUnsuccessfulDialog();
            }
        });
    }

    private void saveLocationToPreferences(DataBeacon dataBeacon) {
        String jsonString = createJsonString(dataBeacon);
        saveToPrefs(jsonString);
    }

    /**
     * Because the value is a set, saving the same beacon twice with identical fields produces an
     * identical JSON string, which is stored only once.
     */
    private void saveToPrefs(String jsonString) {

        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        Set<String> list = sharedPref.getStringSet(SAVED_LOCATIONS, null);
        // the stored set must not be modified in place, so work on a copy
        if (list == null) list = new HashSet<>();
        else list = new HashSet<>(list);
        list.add(jsonString);

        sharedPrefEditor.putStringSet(SAVED_LOCATIONS, list);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getListOfSavedLocations already sees the new entry.
        sharedPrefEditor.apply();

    }

    /**
     * Builds an object with keys ID, Friendly_name, Floor, Placement_x and Placement_y. With
     * org.json, putting a null value removes that key, so null fields are left out of the string.
     * If a put throws, the keys added so far are still returned.
     */
    private String createJsonString(DataBeacon dataBeacon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", dataBeacon.getBeacon_id());
            jsonObject.put("Friendly_name", dataBeacon.getFriendly_name());
            jsonObject.put("Floor", dataBeacon.getFloor());
            jsonObject.put("Placement_x", dataBeacon.getPlacement_x());
            jsonObject.put("Placement_y", dataBeacon.getPlacement_y());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getCurrentTimeAndDate() {
        Calendar c = Calendar.getInstance();
        // Pattern: abbreviated month, two-digit day, four-digit year, then a 12-hour time with an
        // AM/PM marker, in the default locale and time zone.
        SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd, yyyy, hh:mm aa");
        return dateformat.format(c.getTime());
    }
}
