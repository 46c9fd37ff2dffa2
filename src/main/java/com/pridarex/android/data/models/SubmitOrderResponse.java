/*
 * Gson model with only the orderId string, null when the key is missing.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to submitting the cart, holding the id of the placed order.
 */
public class SubmitOrderResponse {

    @SerializedName("orderId")
    @Expose
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
