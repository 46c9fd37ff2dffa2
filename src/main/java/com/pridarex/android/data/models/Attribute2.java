/*
 * Gson model pairing an attribute name with its list of Value objects. The list starts empty, so a
 * missing key gives an empty list rather than null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one attribute of a catalog entry, shown in the specifications. Like Attribute, the
 * JSON key of the values is capitalized "Values".
 */
public class Attribute2 {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("Values")
    @Expose
    private List<Value> values = new ArrayList<Value>();

    public String getName() {
        return name;
    }

    public List<Value> getValues() {
        return values;
    }
}
