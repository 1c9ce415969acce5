/*
 * Gson wrapper that pairs the locations array of Location objects with an ImageUrl read from
 * image_url; either stays null when its key is missing.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataLocations {

    @SerializedName("image_url")
    @Expose
    private ImageUrl imageUrl;
    @SerializedName("locations")
    @Expose
    private ArrayList<Location> locations = null;

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public ImageUrl getImageUrl() {
        return imageUrl;
    }
}
