/*
 * Gson reads only the data key of the get_simple_beacon reply; success or message keys, if sent,
 * are dropped.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvolix.marriottworldcenterwayfinding.models.DataBeacon;

/**
 * dataBeacon stays null when the beacon is unknown.
 */
public class ResponseSimpleBeacon {

    @SerializedName("data")
    @Expose
    private DataBeacon dataBeacon;

    public DataBeacon getDataBeacon() {
        return dataBeacon;
    }
}
