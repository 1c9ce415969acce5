/*
 * Gson fills this from the get_locations reply, mapping success, data and message; data is read as
 * DataLocations.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvolix.marriottworldcenterwayfinding.models.DataLocations;

public class ResponseGetLocations {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private DataLocations dataLocation;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns null when the reply had no data key, so check it before reading locations.
     */
    public DataLocations getDataLocation() {
        return dataLocation;
    }

    public String getMessage() {
        return message;
    }
}
