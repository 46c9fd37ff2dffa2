/*
 * Gson model wrapping the list of orders. The list starts empty, so a missing key gives no orders
 * rather than null.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the order history. The JSON key is capitalized "Order".
 */
public class OrderHistoryResponse {

    @SerializedName("Order")
    @Expose
    private List<Order> order = new ArrayList<Order>();

    public List<Order> getOrder() {
        return order;
    }
}
