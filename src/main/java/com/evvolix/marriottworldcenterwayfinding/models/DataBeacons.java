/*
 * Gson wrapper for a response whose beacons key holds an array of Beacon; the list stays null when
 * that key is absent.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataBeacons {

    @SerializedName("beacons")
    @Expose
    private ArrayList<Beacon> beacons = null;

    public ArrayList<Beacon> getBeacons() {
        return beacons;
    }
}
