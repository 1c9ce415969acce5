/*
 * Wraps one link string from the link key, which LinksAdapter shows as each row's text.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}
