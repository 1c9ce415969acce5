/*
 * Static holders for data shared across the app: map categories, locations, beacons, destinations,
 * floor image URLs, the current route path and the location picked for the detail view.
 */
package com.evvolix.marriottworldcenterwayfinding;

import com.evvolix.marriottworldcenterwayfinding.models.Beacon;
import com.evvolix.marriottworldcenterwayfinding.models.Category;
import com.evvolix.marriottworldcenterwayfinding.models.DataPath;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;

import java.util.ArrayList;

/**
 * Every field starts null and nothing here fills it, so reading one before other code assigns it
 * yields null.
 */
public class AppController {

    // Base URL For Location Images
    public static String locationImageBaseUrl = null;

    // Shared Map Data
    public static ArrayList<Category> categories = null;
    public static ArrayList<Location> locations = null;
    public static ArrayList<Beacon> beacons = null;
    public static ArrayList<Destination> destinations = null;
    public static ArrayList<MapImageUrl> mapImageUrls = null;

    // Route Path
    public static ArrayList<DataPath> routePath = null;

    // Detail Location Data
    public static Location detailLocation = null;
}
