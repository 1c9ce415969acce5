/*
 * Gson wrapper that reads the categories array into Category objects; getCategories returns null
 * if the key was absent and otherwise the stored list itself.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataCategories {

    @SerializedName("categories")
    @Expose
    private ArrayList<Category> categories = null;

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
