/*
 * Gson reads the success flag and the data object of the get_location_member reply. No message key
 * is mapped, so any message sent is ignored.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvolix.marriottworldcenterwayfinding.models.DataLocationMember;

public class ResponseGetLocationMember {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private DataLocationMember data;

    public Boolean getSuccess() {
        return success;
    }

    public DataLocationMember getData() {
        return data;
    }
}
