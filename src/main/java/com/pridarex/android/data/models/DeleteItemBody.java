/*
 * Builds the request body for removing one order item. Gson serializes every field under its JSON
 * key, including fixed defaults that have no setter.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteItemBody {

    /**
     * Only orderId and orderItemId can be changed; the other fields are always sent with their
     * initial values.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId = ".";

    @SerializedName("calculateOrder")
    @Expose
    private String calculateOrder = "1";

    /**
     * Sent as one comma-separated string of seven values, not as a JSON array.
     */
    @SerializedName("calculationUsage")
    @Expose
    private String calculationUsage = "-1,-2,-3,-4,-5,-6,-7";

    @SerializedName("check")
    @Expose
    private String check = "n";

    @SerializedName("x_inventoryValidation")
    @Expose
    private String xInventoryValidation = "1";

    /**
     * Has no default, so it stays null until set, and Gson by default leaves null fields out of
     * its output.
     */
    @SerializedName("orderItemId")
    @Expose
    private String orderItemId;

    public String getOrderID() {
        return orderId;
    }

    public void setOrderID(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

}
