/*
 * Gson model wrapping a list of PriceList breaks. The list starts empty, so a missing key gives no
 * breaks rather than null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one price range, holding its quantity price breaks.
 */
public class XpriceRangeList {

    /**
     * Gson fills a List field with an ArrayList, which the bulk price table relies on.
     */
    @SerializedName("priceList")
    @Expose
    private List<PriceList> priceList = new ArrayList<PriceList>();

    public List<PriceList> getPriceList() {
        return priceList;
    }
}
