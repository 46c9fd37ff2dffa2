/*
 * Gson model for a request body. Each field is written under the JSON key in its @SerializedName,
 * and @Expose keeps it included when Gson is built to skip unannotated fields. Callers fill
 * specialItem, quickOrder and the orderItem list through setters, while orderId, x_calculateOrder,
 * x_calculationUsage and x_inventoryValidation start with fixed defaults. The class has a
 * no-argument constructor, so Gson runs these initializers when reading JSON, and keys absent from
 * the input keep their defaults.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddProductBarcodeBody {

    @SerializedName("specialItem")
    @Expose
    private String specialItem;
    @SerializedName("orderId")
    @Expose
    private String orderId = ".";
    @SerializedName("quickOrder")
    @Expose
    private String quickOrder;
    @SerializedName("orderItem")
    @Expose
    private List<OrderItem> orderItem = new ArrayList<OrderItem>();
    @SerializedName("x_calculateOrder")
    @Expose
    private String xCalculateOrder = "1";
    @SerializedName("x_calculationUsage")
    @Expose
    private String x_calculationUsage = "-1,-2,-3,-4,-5,-6,-7";


    @SerializedName("x_inventoryValidation")
    @Expose
    private String xInventoryValidation = "1";



    /**
     * 
     * @return
     *     The specialItem
     */
    public String getSpecialItem() {
        return specialItem;
    }

    /**
     * 
     * @param specialItem
     *     The specialItem
     */
    public void setSpecialItem(String specialItem) {
        this.specialItem = specialItem;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 
     * @param orderId
     *     The orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @return
     *     The quickOrder
     */
    public String getQuickOrder() {
        return quickOrder;
    }

    /**
     * 
     * @param quickOrder
     *     The quickOrder
     */
    public void setQuickOrder(String quickOrder) {
        this.quickOrder = quickOrder;
    }

    /**
     * 
     * @return
     *     The orderItem
     */
    public List<OrderItem> getOrderItem() {
        return orderItem;
    }

    /**
     * 
     * @param orderItem
     *     The orderItem
     */
    public void setOrderItem(List<OrderItem> orderItem) {
        this.orderItem = orderItem;
    }


    /**
     * 
     * @return
     *     The xCalculateOrder
     */
    public String getXCalculateOrder() {
        return xCalculateOrder;
    }

    /**
     * 
     * @param xCalculateOrder
     *     The x_calculateOrder
     */
    public void setXCalculateOrder(String xCalculateOrder) {
        this.xCalculateOrder = xCalculateOrder;
    }

    /**
     * 
     * @return
     *     The xInventoryValidation
     */
    public String getXInventoryValidation() {
        return xInventoryValidation;
    }

    /**
     * 
     * @param xInventoryValidation
     *     The x_inventoryValidation
     */
    public void setXInventoryValidation(String xInventoryValidation) {
        this.xInventoryValidation = xInventoryValidation;
    }

 
}
