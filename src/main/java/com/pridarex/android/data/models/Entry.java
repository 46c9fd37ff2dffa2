/*
 * Gson model with two strings and getters only; each is null when its key is missing from the
 * facet JSON.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a facet: label is shown, value is sent back as the filter.
 */
public class Entry {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
