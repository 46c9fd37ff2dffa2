/*
 * Gson wrapper for a single amount; callers must check for null before unboxing, or a
 * NullPointerException follows.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the minimum order charge. The amount is a boxed Double, null when the key is
 * absent.
 */
public class MinOrderCharges {

    @SerializedName("minimumOrderCharges")
    @Expose
    private Double minimumOrderCharges;

    public Double getMinimumOrderCharges() {
        return minimumOrderCharges;
    }
}
