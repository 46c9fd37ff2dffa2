/*
 * Gson model of a price with usage, amount and currency. The constructor sets only the amount and
 * currency, so getUsage returns null for a Price built in code; an instance parsed by Gson takes
 * all three from the JSON.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one catalog entry price. usage tells the kind, such as "Display" or "Offer", and
 * value is the amount as a string.
 */
public class Price {

    @SerializedName("usage")
    @Expose
    private String usage;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("currency")
    @Expose
    private String currency;

    public Price(String value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public String getUsage() {
        return usage;
    }

    public String getValue() {
        return value;
    }
}
