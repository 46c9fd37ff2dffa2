/*
 * Gson model of a facet's field name and its selectable entries, both read through getters only;
 * value is null when its key is missing.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one search facet. value names the facet field, for example "mfName_ntk_cs" or
 * "price_AUD". The entry list starts empty, so a new or keyless facet has no entries.
 */
public class FacetView {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("entry")
    @Expose
    private List<Entry> entry = new ArrayList<Entry>();

    public String getValue() {
        return value;
    }

    public List<Entry> getEntry() {
        return entry;
    }
}
