/*
 * Gson reads the get_destinations reply under the capitalised Destinations key. The list stays
 * null when that key is absent.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;

import java.util.ArrayList;

public class ResponseGetDestinations {

    @SerializedName("Destinations")
    @Expose
    private ArrayList<Destination> destinations = null;

    public ArrayList<Destination> getDestinations() {
        return destinations;
    }
}
