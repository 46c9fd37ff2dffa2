/*
 * Gson request body filled by two setters before sending; setOrderID, with its capitalized D,
 * writes the orderId key.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that sets the comment of the whole order. Null fields are left out of the JSON.
 */
public class AddCommentBody {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderComments")
    @Expose
    private String orderComments;

    public void setOrderID(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderComments(String orderComments) {
        this.orderComments = orderComments;
    }
}
