/*
 * Holds the catalog entry ID, order item ID and quantity of a favorite-delete request as strings.
 * Gson's SerializedName maps each field to a JSON key spelled exactly like the field, and Expose
 * includes the field when a Gson instance filters on that annotation.
 */
package com.pridarex.android.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteDeleteBody {
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    @SerializedName("orderItemId")
    @Expose
    private String orderItemId;
    /**
     * Quantity is kept as text, so it is written out as a JSON string, not a number.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public FavoriteDeleteBody(String catentryID, String orderItemId, String quantity) {
        this.catentryID = catentryID;
        this.orderItemId = orderItemId;
        this.quantity = quantity;
    }

    public String getCatentryID() {
        return catentryID;
    }

    public void setCatentryID(String catentryID) {
        this.catentryID = catentryID;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
