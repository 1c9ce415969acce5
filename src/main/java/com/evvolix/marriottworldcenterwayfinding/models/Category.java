/*
 * Gson-mapped category record read from the categories array of DataCategories; its fields are set
 * only by deserialization and read through getters.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * categoryid and rank are boxed Integer, so a missing or null key comes back as null, and
     * unboxing that into an int throws NullPointerException.
     */
    @SerializedName("categoryid")
    @Expose
    private Integer categoryid;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("slug")
    @Expose
    private String slug;

    public String getCategory() {
        return category;
    }

    public Integer getCategoryid() {
        return categoryid;
    }

    public Integer getRank() {
        return rank;
    }

    public String getIcon() {
        return icon;
    }

    public String getSlug() {
        return slug;
    }
}
