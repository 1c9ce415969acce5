/*
 * Wraps one image string read by Gson from the image key. It is null when the key is absent.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
