/*
 * Gson model of a favourites list: its id, description and items. Parsed instances take all three
 * from the JSON. The one-argument constructor builds a bare instance with only the id set, leaving
 * description and items null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one favourites list. orderId is the requisition list id used in the list's URLs.
 */
public class RequisitionDataBeansResult {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * No initializer, so it is null when the list comes without items.
     */
    @SerializedName("orderItemsResult")
    @Expose
    private List<OrderItemsResult> orderItemsResult;

    /**
     * Addresses a list by its id alone, such as one just created.
     */
    public RequisitionDataBeansResult(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }

    public List<OrderItemsResult> getOrderItemsResult() {
        return orderItemsResult;
    }
}
