/*
 * Gson-mapped summary of one location in the DataLocations list, giving its name, category, phone,
 * image, slug, room key and ids. It is Serializable, and every field is a primitive or a String.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable{

    /**
     * The class has no setters or constructor, so only deserialization assigns these fields.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("locationid")
    @Expose
    private long locationid;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("alt")
    @Expose
    private String alt;
    /**
     * locationid and fkWfpDestinationid are primitive longs, so a missing key reads as 0 rather
     * than null.
     */
    @SerializedName("fk_wfp_destinationid")
    @Expose
    private long fkWfpDestinationid;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("room_key")
    @Expose
    private String roomKey;

    public String getLocation() {
        return location;
    }

    public long getLocationid() {
        return locationid;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlt() {
        return alt;
    }

    public long getFkWfpDestinationid() {
        return fkWfpDestinationid;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getRoomKey() {
        return roomKey;
    }
}
