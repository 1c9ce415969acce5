/*
 * Gson-mapped holder of three Strings, locations, maps and promotions, read from image_url in
 * DataLocations and DataLocationMember; each one is null when its key is missing.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUrl {
    @SerializedName("locations")
    @Expose
    private String locations;
    @SerializedName("maps")
    @Expose
    private String maps;
    @SerializedName("promotions")
    @Expose
    private String promotions;

    public String getLocations() {
        return locations;
    }

    public String getMaps() {
        return maps;
    }

    public String getPromotions() {
        return promotions;
    }
}
