/*
 * Gson-mapped destination record holding name, position, floor, building and the visibility, kiosk
 * and waypoint flags. It is Serializable, and every field is a primitive or a String, so Java
 * object serialization can carry it.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Destination implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("visible")
    @Expose
    private boolean visible;
    /**
     * The JSON keys mix cases, such as IsKiosk, ParentType and isWayPoint, and Gson matches them
     * exactly, so a key with other casing leaves the field at its default.
     */
    @SerializedName("IsKiosk")
    @Expose
    private boolean isKiosk;
    /**
     * x, y, floorNumber and buildingID fall back to 0 when missing, just as the booleans fall back
     * to false.
     */
    @SerializedName("x")
    @Expose
    private double x;
    @SerializedName("ParentType")
    @Expose
    private String parentType;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("IsAltDestName")
    @Expose
    private boolean isAltDestName;
    @SerializedName("FloorNumber")
    @Expose
    private int floorNumber;
    @SerializedName("y")
    @Expose
    private double y;
    @SerializedName("BuildingID")
    @Expose
    private int buildingID;
    @SerializedName("isWayPoint")
    @Expose
    private boolean isWayPoint;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getName() {
        return name;
    }

    public boolean isWayPoint() {
        return isWayPoint;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isKiosk() {
        return isKiosk;
    }

    public String getParentType() {
        return parentType;
    }

    public int getBuildingID() {
        return buildingID;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public boolean isAltDestName() {
        return isAltDestName;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }
}
