/*
 * Gson model with a list of Entry2 terms. The list starts empty, so a group without an entry key
 * gives no suggestions rather than null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of keyword suggestions, held in its "entry" array.
 */
public class SuggestionView {

    @SerializedName("entry")
    @Expose
    private List<Entry2> entry = new ArrayList<Entry2>();

    public List<Entry2> getEntry() {
        return entry;
    }
}
