/*
 * Gson model with a single term string, null when the key is missing.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested search term.
 */
public class Entry2 {

    @SerializedName("term")
    @Expose
    private String term;

    public String getTerm() {
        return term;
    }
}
