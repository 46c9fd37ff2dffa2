/*
 * Maps one marketing key and value pair from JSON through Gson, with a plain getter and setter for
 * each.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Property {

    /**
     * Both fields are plain strings and stay null when their keys are missing.
     */
    @SerializedName("baseMarketingKey")
    @Expose
    private java.lang.String baseMarketingKey;
    @SerializedName("baseMarketingValue")
    @Expose
    private java.lang.String baseMarketingValue;

    public java.lang.String getBaseMarketingKey() {
        return baseMarketingKey;
    }

    public void setBaseMarketingKey(java.lang.String baseMarketingKey) {
        this.baseMarketingKey = baseMarketingKey;
    }

    public java.lang.String getBaseMarketingValue() {
        return baseMarketingValue;
    }

    public void setBaseMarketingValue(java.lang.String baseMarketingValue) {
        this.baseMarketingValue = baseMarketingValue;
    }

}
