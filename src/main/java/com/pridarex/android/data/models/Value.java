/*
 * Gson model of two strings, identifier and values; values is a single string, not a list, and
 * either is null when absent.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one attribute value. Specifications show identifier; SKU attributes show values.
 */
public class Value {

    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("values")
    @Expose
    private String values;

    public String getIdentifier() {
        return identifier;
    }

    public String getValues() {
        return values;
    }
}
