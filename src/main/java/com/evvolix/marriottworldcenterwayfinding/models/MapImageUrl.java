/*
 * Serializable floor-map record holding a map type, building id, floor number, floor name and
 * image URL, all read through getters.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import java.io.Serializable;

public class MapImageUrl implements Serializable {

    /**
     * No constructor or setter assigns these fields, so they hold null or 0 unless something sets
     * them reflectively, such as deserialization.
     */
    private String MapType;
    private long BuildingId;
    private int FloorNumber;
    private String Url;
    private String FloorName;

    public String getMapType() {
        return MapType;
    }

    public long getBuildingId() {
        return BuildingId;
    }

    public int getFloorNumber() {
        return FloorNumber;
    }

    public String getUrl() {
        return Url;
    }

    public String getFloorName() {
        return FloorName;
    }
}
