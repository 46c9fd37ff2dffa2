/*
 * Holds a part number and an integer quantity for Gson to write as JSON; the @Expose marks keep
 * both fields when Gson is built to serialize only exposed fields.
 */
package com.pridarex.android.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that adds a product, by part number, to a favourites list.
 */
public class FavoriteUpdateBody {

    @SerializedName("partNumber")
    @Expose
    private String partNumber;
    /**
     * An int here, so it is written as a JSON number.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * Nothing is checked here: a null part number or a zero or negative quantity is stored and
     * sent as given.
     */
    public FavoriteUpdateBody(String partNumber, int quantity) {
        this.partNumber = partNumber;
        this.quantity = quantity;
    }
}
