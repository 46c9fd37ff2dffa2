/*
 * Gson model with six string fields and getters only: the catalog entry id, the item's id within
 * the list, its name, its image, its quantity and its price. Because quantity and price are
 * strings, a caller that needs numbers must parse them and handle null or malformed values.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one item of a favourites list. Quantity and price stay raw strings.
 */
public class OrderItemsResult {

    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    @SerializedName("orderItemId")
    @Expose
    private String orderItemId;
    @SerializedName("orderItemName")
    @Expose
    private String orderItemName;
    @SerializedName("fullImage")
    @Expose
    private String fullImage;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("price")
    @Expose
    private String price;

    public String getCatentryID() {
        return catentryID;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderItemName() {
        return orderItemName;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }
}
