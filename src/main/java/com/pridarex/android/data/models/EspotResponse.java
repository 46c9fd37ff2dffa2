/*
 * Gson model wrapping the list of MarketingSpotDatum. The list starts empty, so a response without
 * the key gives an empty list rather than null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a marketing spot. The JSON key is capitalized "MarketingSpotData".
 */
public class EspotResponse {

    @SerializedName("MarketingSpotData")
    @Expose
    private List<MarketingSpotDatum> marketingSpotData = new ArrayList<MarketingSpotDatum>();

    public List<MarketingSpotDatum> getMarketingSpotData() {
        return marketingSpotData;
    }
}
