/*
 * Gson fills this from the get_categories reply: the success flag, the message and the data object
 * read as DataCategories.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvolix.marriottworldcenterwayfinding.models.DataCategories;

public class ResponseGetCategories {

    /**
     * This is a Boolean, not a boolean, so a missing key yields null, and unboxing that null
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private DataCategories dataCategory;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public DataCategories getDataCategory() {
        return dataCategory;
    }

    public String getMessage() {
        return message;
    }
}
