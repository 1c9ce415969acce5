/*
 * Gson fills this from the get_beacons reply, mapping the success, data and message keys. data is
 * read as DataBeacons, and any absent key leaves its field null.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvolix.marriottworldcenterwayfinding.models.DataBeacons;

public class ResponseGetBeacons {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private DataBeacons dataBeacons;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public DataBeacons getDataBeacons() {
        return dataBeacons;
    }

    public String getMessage() {
        return message;
    }
}
