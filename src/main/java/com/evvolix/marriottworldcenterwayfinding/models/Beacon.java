/*
 * Gson-mapped record for one entry of the beacons array in DataBeacons, giving read-only access to
 * its label, map id, slug and selected value.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Beacon implements Serializable  {

    /**
     * Nothing in the class assigns these fields, so a missing key leaves the ints and long at 0
     * and the Strings at null.
     */
    @SerializedName("selected")
    @Expose
    private int selected;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("mapid")
    @Expose
    private long mapid;
    @SerializedName("slug")
    @Expose
    private String slug;

    public int getSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }

    public long getMapid() {
        return mapid;
    }

    public String getSlug() {
        return slug;
    }
}
