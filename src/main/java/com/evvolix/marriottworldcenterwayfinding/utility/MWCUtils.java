/*
 * Look-up helpers over the lists kept in static fields of AppController (locations, map image
 * URLs, destinations), plus a runtime request for fine location permission. Each finder scans its
 * list in order and returns the first match, comparing text without regard to case and floor
 * numbers exactly. A finder returns null when nothing matches, and the count returns 0 when the
 * location list is null. The single shared instance is created on the first getInstance call.
 */
package com.evvolix.marriottworldcenterwayfinding.utility;

import android.Manifest;
import android.app.Activity;

import com.github.jksiezni.permissive.PermissionsGrantedListener;
import com.github.jksiezni.permissive.PermissionsRefusedListener;
import com.github.jksiezni.permissive.Permissive;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;

public class MWCUtils implements AppConfig {
    /**
     * Stays null until the first getInstance call; every later call returns that same instance.
     */
    private static MWCUtils mwcUtils = null;

    public static MWCUtils getInstance() {
        if (mwcUtils == null)
            mwcUtils = new MWCUtils();
        return mwcUtils;
    }

    /**
     * Asks for ACCESS_FINE_LOCATION through the Permissive request builder, tied to the given
     * activity. Both the granted and the refused callbacks are empty, so the result is not acted
     * on here.
     */
    public void check_permissions(Activity activity) {
        new Permissive.Request(Manifest.permission.ACCESS_FINE_LOCATION)
                .whenPermissionsGranted(new PermissionsGrantedListener() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) throws SecurityException {
                        // ACCESS_FINE_LOCATION permissions has been granted
                    }
                }).whenPermissionsRefused(new PermissionsRefusedListener() {
            @Override
            public void onPermissionsRefused(String[] permissions) {

            }
        })
                .execute(activity);

    }

    /**
     * Counts locations whose category matches without regard to case. For example, with categories
     * "Dining", "dining" and "Shops", the argument "DINING" gives 2. A null or empty list gives 0.
     */
    public int getLocationCountInCategory(String strCategory) {
        int count = 0;
        if(AppController.locations == null){
            count = 0;
        } else {
            for (Location location : AppController.locations) {
                if (location.getCategory().equalsIgnoreCase(strCategory)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * If several entries share a floor number, the earliest in the list wins. The result is null
     * when the list is null or no floor matches.
     */
    public MapImageUrl getMapImageUrlByFloorNumber(int floorNumber) {
        if (AppController.mapImageUrls != null) {
            for (MapImageUrl mapImageUrl : AppController.mapImageUrls) {
                if (mapImageUrl.getFloorNumber() == floorNumber) {
                    return mapImageUrl;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as the floor-number lookup, but compares floor names without regard to case.
     */
    public MapImageUrl getMapImageUrlByFloorName(String strFloorName) {
        if (AppController.mapImageUrls != null) {
            for (MapImageUrl mapImageUrl : AppController.mapImageUrls) {
                if (mapImageUrl.getFloorName().equalsIgnoreCase(strFloorName)) {
                    return mapImageUrl;
                }
            }
        }
        return null;
    }


    /**
     * Returns the location string of the first location whose name matches without regard to case,
     * or null if none does. Requires AppController.locations to be non-null.
     */
    public String getStringLocationByName(String name){
        String item_name = null;
        for (Location item : AppController.locations) {
            if (item.getName().equalsIgnoreCase(name)) {
                item_name = item.getLocation();
                break;
            }
        }
        return item_name;
    }

    /**
     * Reverse of the name lookup: it matches on the location string itself and returns the whole
     * Location object. Requires AppController.locations to be non-null.
     */
    public Location getLocationByLocation(String strLocation){
        Location temp_location = null;
        for (Location item : AppController.locations) {
            if (item.getLocation().equalsIgnoreCase(strLocation)) {
                temp_location = item;
                break;
            }
        }
        return temp_location;
    }

    /**
     * Matches on slug without regard to case and returns the first hit, or null. Requires
     * AppController.locations to be non-null.
     */
    public Location getLocationBySlug(String slug){
        Location temp_location = null;
        for (Location item : AppController.locations) {
            if (item.getSlug().equalsIgnoreCase(slug)) {
                temp_location = item;
                break;
            }
        }
        return temp_location;
    }

    /**
     * Matches on destination name without regard to case over AppController.destinations, which
     * must be non-null.
     */
    public Destination getDestination(String name){
        Destination temp_dest = null;
        for (Destination item : AppController.destinations) {
            if (item.getName().equalsIgnoreCase(name)) {
                temp_dest = item;
                break;
            }
        }
        return temp_dest;
    }

}
