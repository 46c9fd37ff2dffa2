/*
 * Gson model of one SKU: its unique id, its price as a raw string, and its attribute list under
 * the capitalized "Attributes" key. The attribute list starts empty, so a SKU without attributes
 * gives an empty list rather than null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one SKU of a catalog entry. The price stays a raw string.
 */
public class Sku {

    @SerializedName("SKUUniqueID")
    @Expose
    private String sKUUniqueID;
    @SerializedName("SKUitemPrice")
    @Expose
    private String sKUitemPrice;
    @SerializedName("Attributes")
    @Expose
    private List<Attribute> attributes = new ArrayList<Attribute>();

    public String getSKUUniqueID() {
        return sKUUniqueID;
    }

    public String getSKUitemPrice() {
        return sKUitemPrice;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
