/*
 * Exercises MWCUtils lookups over the static lists in AppController. The lookups first run with
 * the lists cleared by Venue.setUp, where they give null or 0. They then run over small lists
 * loaded from JSON, where some entries differ only in letter case. The assertions show that
 * matching ignores case and returns the first matching entry by identity. Names with no match give
 * null, and a category with no locations counts 0.
 */
package com.evvolix.marriottworldcenterwayfinding.utility;

import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.*;

/** Lookups over the loaded venue: case-insensitive, first match, null when nothing matches. */
@RunWith(RobolectricTestRunner.class)
public class MWCUtilsTest {

    /**
     * The test assigns AppController's lists after this field is set and still expects matches, so
     * the lookups read those lists at call time.
     */
    private final MWCUtils utils = MWCUtils.getInstance();

    /**
     * Parses a JSON array into the list type captured by the TypeToken; Gson accepts the
     * single-quoted JSON used below.
     */
    private static <T> T json(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Before
    public void setUp() throws Exception {
        // Clears AppController's lists, so the first three lookups see no venue data.
        Venue.setUp();
    }

    @Test
    public void lookups() {
        assertNull(utils.getMapImageUrlByFloorNumber(1));
        assertNull(utils.getMapImageUrlByFloorName("Lobby Level"));
        assertEquals(0, utils.getLocationCountInCategory("Dining"));

        // The second Location repeats the first in other letter case, which lets identity checks
        // tell that the first match wins.
        AppController.locations = json("[{'name':'Lobby','location':'Main Lobby','slug':'lobby','category':'Services'},"
                + "{'name':'LOBBY','location':'main LOBBY','slug':'LOBBY','category':'services'},"
                + "{'name':'Cafe','location':'Corner Cafe','slug':'cafe','category':'Dining'}]", new TypeToken<ArrayList<Location>>() {});
        AppController.destinations = json("[{'name':'Lobby','FloorNumber':1},{'name':'lobby','FloorNumber':2}]",
                new TypeToken<ArrayList<Destination>>() {});
        AppController.mapImageUrls = json("[{'FloorNumber':1,'FloorName':'Lobby Level'},{'FloorNumber':2,'FloorName':'Conference Level'},"
                + "{'FloorNumber':2,'FloorName':'conference LEVEL'}]",
                new TypeToken<ArrayList<MapImageUrl>>() {});

        assertEquals("Main Lobby", utils.getStringLocationByName("lobby"));
        // "MAIN lobby" must match index 0, "Main Lobby", rather than the upper-case copy at index
        // 1.
        assertSame(AppController.locations.get(0), utils.getLocationByLocation("MAIN lobby"));
        assertSame(AppController.locations.get(0), utils.getLocationBySlug("Lobby"));
        assertSame(AppController.destinations.get(0), utils.getDestination("LOBBY"));
        // Floor 2 appears twice, at indexes 1 and 2; the lookup returns index 1.
        assertSame(AppController.mapImageUrls.get(1), utils.getMapImageUrlByFloorNumber(2));
        assertSame(AppController.mapImageUrls.get(1), utils.getMapImageUrlByFloorName("CONFERENCE level"));
        // Categories also match ignoring case: "Services" and "services" both count, giving 2.
        assertEquals(2, utils.getLocationCountInCategory("SERVICES"));
        assertEquals(0, utils.getLocationCountInCategory("Shopping"));

        // Names found in no list give null.
        assertNull(utils.getStringLocationByName("Spa"));
        assertNull(utils.getLocationByLocation("Day Spa"));
        assertNull(utils.getLocationBySlug("spa"));
        assertNull(utils.getDestination("Spa"));
        assertNull(utils.getMapImageUrlByFloorNumber(3));
        assertNull(utils.getMapImageUrlByFloorName("Guest Level"));
    }
}
