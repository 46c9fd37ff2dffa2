/*
 * Builds, in its constructor, the JSON body for updating one cart line's comments: the order id
 * plus an orderItem list that always holds exactly one item.
 */
package com.pridarex.android.features.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pridarex.android.data.models.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body that sets the comment of one cart line. The line is sent as the only order item,
 * carrying just its id and comments.
 */
public class SpecialCommentRequestBody {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderItem")
    @Expose
    private List<OrderItem> orderItem = new ArrayList<OrderItem>();

    public SpecialCommentRequestBody(String orderId, String comments, String orderItemId) {
        this.orderId = orderId;
        // A fresh OrderItem gets only the id and comments filled in, so every other field is left
        // as the model sets it.
        OrderItem item = new OrderItem();
        item.setOrderItemId(orderItemId);
        item.setComments(comments);
        // Nulled so Gson leaves the empty lists out of the JSON.
        item.setUsableShippingChargePolicy(null);
        item.setAddressLine(null);
        orderItem.add(item);
    }
}
