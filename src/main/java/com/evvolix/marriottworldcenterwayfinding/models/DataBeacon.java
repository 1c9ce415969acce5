/*
 * Gson-mapped beacon record holding placement, signal, battery and install data, plus getFloor,
 * which turns its fk_mapid string into a floor number. Fields are set only through
 * deserialization, and each plain getter returns its field unchanged. The map id arrives as a
 * String while major, minor and the ids are numeric, so getFloor compares text, not numbers.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataBeacon {

    /**
     * Primitive fields such as active, rssi_entry, battery_level and placed stay 0 when their JSON
     * key is absent, so a real 0 cannot be told apart from a missing value.
     */
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("placement_image")
    @Expose
    private String placement_image;
    @SerializedName("rssi_entry")
    @Expose
    private int rssi_entry;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("install_date")
    @Expose
    private String install_date;
    @SerializedName("battery_level")
    @Expose
    private int battery_level;
    @SerializedName("fk_propertyid")
    @Expose
    private long fk_propertyid;
    /**
     * Held as a String, not a number; getFloor switches on it, so it must be non-null before that
     * call.
     */
    @SerializedName("fk_mapid")
    @Expose
    private String fk_mapid;
    @SerializedName("friendly_name")
    @Expose
    private String friendly_name;

    @SerializedName("accuracy")
    @Expose
    private String accuracy;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * rssi and accuracy are Strings while rssi_entry and rssi_exit are ints, so comparing the two
     * kinds needs a conversion first.
     */
    @SerializedName("rssi")
    @Expose
    private String rssi;
    @SerializedName("default_start")
    @Expose
    private String default_start;
    @SerializedName("rssi_exit")
    @Expose
    private int rssi_exit;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("proximity")
    @Expose
    private String proximity;
    @SerializedName("placement_description")
    @Expose
    private String placement_description;
    /**
     * major and minor are longs, so integer values above the int range still fit.
     */
    @SerializedName("major")
    @Expose
    private long major;
    @SerializedName("minor")
    @Expose
    private long minor;

    @SerializedName("placed")
    @Expose
    private int placed;
    @SerializedName("placement_x")
    @Expose
    private double placement_x;
    @SerializedName("placement_y")
    @Expose
    private double placement_y;
    @SerializedName("beacon_id")
    @Expose
    private long beacon_id;

    public long getMajor() {
        return major;
    }

    public long getMinor() {
        return minor;
    }

    public int getActive() {
        return active;
    }

    public String getPlacement_image() {
        return placement_image;
    }

    public int getRssi_entry() {
        return rssi_entry;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCreated() {
        return created;
    }

    public String getInstall_date() {
        return install_date;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public long getFk_propertyid() {
        return fk_propertyid;
    }

    public String getFk_mapid() {
        return fk_mapid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public double getPlacement_x() {
        return placement_x;
    }

    public double getPlacement_y() {
        return placement_y;
    }

    public long getBeacon_id() {
        return beacon_id;
    }

    public int getPlaced() {
        return placed;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getName() {
        return name;
    }

    public String getRssi() {
        return rssi;
    }

    public String getDefault_start() {
        return default_start;
    }

    public int getRssi_exit() {
        return rssi_exit;
    }

    public String getModified() {
        return modified;
    }

    public String getProximity() {
        return proximity;
    }

    public String getPlacement_description() {
        return placement_description;
    }

    // Maps the beacon's map id to its floor number; unknown maps give 0
    public int getFloor(){
        // The switch matches the exact text, so a value with padding, leading zeros or another
        // form such as "100.0" falls to the default and yields 0.
        int floor;
        // A switch on a String calls hashCode on it, so a null fk_mapid throws
        // NullPointerException and never reaches the default.
        switch(fk_mapid){
            // Several ids share a floor number: "100", "35", "124" and "107" each give 1, and
            // "103", "33", "122" and "109" each give 2, so the result alone does not identify the
            // map.
            case "100":
                floor = 1;
                break;
            case "103":
                floor = 2;
                break;
            case "102":
                floor = 3;
                break;
            case "47":
                floor = 4;
                break;
            case "104":
                floor = 5;
                break;
            case "105":
                floor = 6;
                break;
            // Negative floors come only from "84", which gives -2, and from "36" or "45", which
            // give -1.
            case "84":
                floor = -2;
                break;
            case "36":
                floor = -1;
                break;
            case "35":
                floor = 1;
                break;
            // These four ids fall through to floor 0, the same value the default returns for
            // unlisted ids, so the result cannot tell a listed id from an unlisted one.
            case "101":
            case "34":
            case "123":
            case "108":
                floor = 0;
                break;
            case "33":
                floor = 2;
                break;
            case "37":
                floor = 3;
                break;
            case "51":
                floor = 4;
                break;
            case "70":
                floor = 5;
                break;
            case "67":
                floor = 6;
                break;
            case "66":
                floor = 7;
                break;
            case "69":
                floor = 8;
                break;
            case "56":
                floor = 9;
                break;
            case "57":
                floor = 10;
                break;
            case "49":
                floor = 11;
                break;
            // The highest result is 19, from "89", so results range from -2 to 19.
            case "58":
                floor = 12;
                break;
            case "59":
                floor = 13;
                break;
            case "79":
                floor = 14;
                break;
            case "80":
                floor = 15;
                break;
            case "81":
                floor = 16;
                break;
            case "82":
                floor = 17;
                break;
            case "88":
                floor = 18;
                break;
            case "89":
                floor = 19;
                break;
            case "45":
                floor = -1;
                break;
            case "124":
                floor = 1;
                break;
            case "122":
                floor = 2;
                break;
            case "135":
                floor = 3;
                break;
            case "125":
                floor = 4;
                break;
            case "128":
                floor = 5;
                break;
            case "129":
                floor = 6;
                break;
            case "130":
                floor = 7;
                break;
            case "131":
                floor = 8;
                break;
            case "132":
                floor = 9;
                break;
            case "133":
                floor = 10;
                break;
            case "134":
                floor = 11;
                break;
            // Ids in this run are not in numeric order: "116" gives 8 and "115" gives 9. Check
            // each mapping by its id, not by its place in the list, before adding or editing
            // entries.
            case "107":
                floor = 1;
                break;
            case "109":
                floor = 2;
                break;
            case "110":
                floor = 3;
                break;
            case "111":
                floor = 4;
                break;
            case "112":
                floor = 5;
                break;
            case "113":
                floor = 6;
                break;
            case "114":
                floor = 7;
                break;
            case "116":
                floor = 8;
                break;
            case "115":
                floor = 9;
                break;
            case "117":
                floor = 10;
                break;
            case "118":
                floor = 11;
                break;
            case "106":
                floor = 12;
                break;
            // The default also makes sure floor is always assigned, which Java requires before the
            // return.
            default:
                floor = 0;
        }
        return floor;
    }
}
