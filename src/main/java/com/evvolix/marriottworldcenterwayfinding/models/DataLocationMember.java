/*
 * Gson-mapped detail record for one location that joins its name and ids with lists of Detail,
 * Link and Image entries, map fields and an ImageUrl. Every field is filled only by
 * deserialization and read through getters.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataLocationMember {

    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("locationid")
    @Expose
    private long locationid;
    @SerializedName("mapimage")
    @Expose
    private String mapimage;
    /**
     * The three lists start null and stay null when their key is missing, so callers must check
     * before iterating. The getters return the stored list itself, so changes made through them
     * alter this object.
     */
    @SerializedName("details")
    @Expose
    private ArrayList<Detail> details = null;
    @SerializedName("links")
    @Expose
    private ArrayList<Link> links = null;
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images = null;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * fkWfpDestinationid is a primitive long, so a missing key leaves it at 0.
     */
    @SerializedName("fk_wfp_destinationid")
    @Expose
    private long fkWfpDestinationid;
    @SerializedName("map")
    @Expose
    private String map;
    @SerializedName("mapslug")
    @Expose
    private String mapslug;
    @SerializedName("room_key")
    @Expose
    private String roomKey;
    @SerializedName("image_url")
    @Expose
    private ImageUrl imageUrl;

    public String getLocation() {
        return location;
    }

    public long getLocationid() {
        return locationid;
    }

    public String getMapimage() {
        return mapimage;
    }

    public ArrayList<Detail> getDetails() {
        return details;
    }

    public ArrayList<Link> getLinks() {
        return links;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getCategory() {
        return category;
    }

    public long getFkWfpDestinationid() {
        return fkWfpDestinationid;
    }

    public String getMap() {
        return map;
    }

    public String getMapslug() {
        return mapslug;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public ImageUrl getImageUrl() {
        return imageUrl;
    }
}
